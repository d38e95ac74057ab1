/*
 * Shared stateless dialog click handler: whatever button is pressed, onClick only reads
 * MainActivity.state into a local and takes no other action.
 */
package app.listeners;

import android.content.DialogInterface;

import com.example.hdwallpaper.activity.MainActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int state = MainActivity.state;
    }
}
