package app.listeners;

import android.content.DialogInterface;

/**
 * Negative button of the delete-all dialog; it does nothing, and the dialog closes itself.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
