/*
 * Reacts to the Yes button of two dialogs. Built with a FavoriteActivity (mode 0), it clears every
 * favourite: it shows the progress bar, sets the preference flag of each listed item to false,
 * launches the view model's delete-all coroutine on the IO dispatcher, then hides the bar and
 * confirms with a toast. Built with a MainActivity (mode 1), it just finishes that activity.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.example.hdwallpaper.activity.FavoriteActivity;
import com.example.hdwallpaper.activity.MainActivity;
import com.example.hdwallpaper.model.Item;

import bindings.FavoriteBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.DeleteAllFavoritesCoroutine;
import viewmodel.FavoritesViewModel;

public final class FavoriteDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Holds either activity type; each constructor pairs one type with its mode, so the casts in
     * onClick match.
     */
    public final Object activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int currentMode = this.mode;
        if (currentMode != 0) {
            MainActivity mainActivity = (MainActivity) this.activity;
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            mainActivity.finish();
            return;
        }
        FavoriteActivity favoriteActivity = (FavoriteActivity) this.activity;
        Intrinsics.checkNotNullParameter(favoriteActivity, "this$0");
        FavoriteBinding favoriteBinding = favoriteActivity.binding;
        if (favoriteBinding != null) {
            favoriteBinding.progressBar.setVisibility(View.VISIBLE);
            // The flags live in the private "myPref" file, keyed by each item's image id.
            SharedPreferences sharedPreferences = favoriteActivity.getSharedPreferences("myPref", Context.MODE_PRIVATE);
            Iterable<Item> list = favoriteActivity.favoriteList;
            if (list != null) {
                // Each item gets its own edit and apply. An empty list changes no flag, but the
                // delete is still launched.
                for (Item item : list) {
                    sharedPreferences.edit().putBoolean(item.getImageId(), false).apply();
                }
                FavoritesViewModel favoritesViewModel = favoriteActivity.favoriteViewModel;
                if (favoritesViewModel != null) {
                    // launch returns at once, so the bar is hidden and the toast is shown without
                    // waiting for the deletion to finish.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(favoritesViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteAllFavoritesCoroutine(favoritesViewModel, null));
                    FavoriteBinding favoriteBinding2 = favoriteActivity.binding;
                    if (favoriteBinding2 != null) {
                        favoriteBinding2.progressBar.setVisibility(View.GONE);
                        Toast.makeText(favoriteActivity, "Successfully removed everything!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A missing list, view model or binding throws
                // UninitializedPropertyAccessException with the name given in the call, after any
                // steps already done, such as showing the progress bar.
                Intrinsics.throwUninitializedPropertyAccessException("favoriteViewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_list");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public FavoriteDialogClickListener(FavoriteActivity activity) {
        this.mode = 0;
        this.activity = activity;
    }

    public FavoriteDialogClickListener(MainActivity activity) {
        this.mode = 1;
        this.activity = activity;
    }
}
