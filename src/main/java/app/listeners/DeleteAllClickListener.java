/*
 * Handles the back and delete-all buttons of FavoriteActivity. For delete-all it reads the
 * activity's hasFavorites flag and either opens a Yes/No dialog or shows a toast. Yes hands the
 * work to FavoriteDialogClickListener in its FavoriteActivity mode, and No goes to the do-nothing
 * DismissDialogListener.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.hdwallpaper.activity.FavoriteActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 goes back from the favourites screen; any other mode asks for confirmation before
 * deleting all.
 */
public final class DeleteAllClickListener implements View.OnClickListener {
    public final int mode;
    public final FavoriteActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            FavoriteActivity favoriteActivity = this.activity;
            Intrinsics.checkNotNullParameter(favoriteActivity, "this$0");
            // When hasFavorites is false no dialog is built and the user only sees a short toast.
            if (favoriteActivity.hasFavorites) {
                AlertDialog.Builder builder = new AlertDialog.Builder(favoriteActivity);
                // The one-argument constructor fixes mode 0, which is the branch that clears the
                // favourites.
                builder.setPositiveButton("Yes", new FavoriteDialogClickListener(favoriteActivity));
                builder.setNegativeButton("No", DismissDialogListener.INSTANCE);
                builder.setTitle("Delete Everything?");
                builder.setMessage("Are you sure want to delete all ?");
                builder.show();
                return;
            }
            Toast.makeText(favoriteActivity, "Nothing to delete!", Toast.LENGTH_SHORT).show();
            return;
        }
        FavoriteActivity favoriteActivity2 = this.activity;
        Intrinsics.checkNotNullParameter(favoriteActivity2, "this$0");
        favoriteActivity2.getOnBackPressedDispatcher().onBackPressed();
    }

    public DeleteAllClickListener(FavoriteActivity favoriteActivity, int i) {
        this.mode = i;
        this.activity = favoriteActivity;
    }
}
