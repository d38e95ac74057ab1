package app.listeners;

import android.content.DialogInterface;

import com.example.hdwallpaper.activity.FavoriteActivity;

/**
 * Negative button of the delete-all dialog; it only touches FavoriteActivity's class, and the
 * dialog closes itself.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int init = FavoriteActivity.CLASS_INIT;
    }
}
