/*
 * Runs the actions of the single-item screen's buttons against one ItemViewActivity, reading its
 * binding, shared preferences, image id, item and favourites view model at click time. The
 * wallpaper path turns the shown drawable into a bitmap with BitmapUtils, saves it as a PNG in the
 * cache, exposes it through a FileProvider URI and opens a chooser of apps that accept an image to
 * attach. The favourite toggle keeps a per-image boolean preference in step with the favourites
 * store, which it changes through add and remove coroutines launched on the IO dispatcher.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelKt;

import com.example.hdwallpaper.activity.ItemViewActivity;
import com.example.hdwallpaper.model.Item;
import com.liilab.hd_wallpapers.R;

import java.io.File;

import bindings.ItemViewBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.AddFavoriteCoroutine;
import viewmodel.FavoritesViewModel;
import viewmodel.RemoveFavoriteCoroutine;

/**
 * Click handler for the single-item screen; mode 0 shows or hides the bars, 1 goes back, 2
 * offers the image as a wallpaper, and any other mode toggles the favourite.
 */
public final class ItemViewClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value from 3 up takes the favourite branch.
     */
    public final int mode;
    /**
     * Its properties are null-checked before each use, so a click that arrives before the activity
     * has set them throws UninitializedPropertyAccessException.
     */
    public final ItemViewActivity itemView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ItemViewActivity itemView2 = this.itemView;
                Intrinsics.checkNotNullParameter(itemView2, "this$0");
                // Goes through the back-press dispatcher rather than calling finish(), so any
                // registered back callbacks get the press first.
                itemView2.getOnBackPressedDispatcher().onBackPressed();
            } else if (i == 2) {
                ItemViewActivity itemView3 = this.itemView;
                Intrinsics.checkNotNullParameter(itemView3, "this$0");
                // Only a "mounted" external storage state lets the save go ahead, even though the
                // file itself is written under the app's cache directory.
                if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
                    // Any failure while saving or sharing, including a missing binding, is printed
                    // and told to the user in a toast.
                    try {
                        ItemViewBinding binding = itemView3.binding;
                        if (binding != null) {
                            // An ImageView with no drawable yet fails the null check here, and the
                            // catch below turns that into the toast.
                            Drawable drawable = binding.ivItemView.getDrawable();
                            Intrinsics.checkNotNullExpressionValue(drawable, "binding.ivItemView.drawable");
                            // Each tap writes a fresh PNG named after the current time.
                            File file = new File(BitmapUtils.saveBitmapToCache(itemView3, BitmapUtils.drawableToBitmap(drawable)));
                            // The authority string must match a FileProvider declared for the app,
                            // or getUriForFile throws and the catch shows the toast.
                            Uri uri = FileProvider.getUriForFile(itemView3, "com.liilab.hd_wallpapers.fileprovider", file);
                            Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setDataAndType(uri, "image/*");
                            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                            // chosen app read the content URI.
                            intent.addFlags(1);
                            // createChooser shows the picker titled "Set as:" every time instead
                            // of going straight to a default app.
                            itemView3.startActivity(Intent.createChooser(intent, "Set as:"));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        // printStackTrace only writes to standard error; the user just sees a
                        // generic message.
                        Toast.makeText(itemView3, "Unable to set the wallpaper", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(itemView3, "Unable to access the storage", Toast.LENGTH_SHORT).show();
                }
            } else {
                ItemViewActivity itemView5 = this.itemView;
                Intrinsics.checkNotNullParameter(itemView5, "this$0");
                SharedPreferences sharedPreferences = itemView5.sharedPref;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                String imageId = itemView5.imageId;
                if (imageId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageId");
                    throw null;
                }
                // The stored flag, false when absent, decides the direction. False adds the item
                // and stores true; true removes it and stores false.
                boolean isFavorite = sharedPreferences.getBoolean(imageId, false);
                SharedPreferences sharedPreferences2 = itemView5.sharedPref;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences2.edit();
                TextView favoriteText;
                String label;
                if (!isFavorite) {
                    FavoritesViewModel favoritesViewModel = itemView5.favoriteViewModel;
                    if (favoritesViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoriteViewModel");
                        throw null;
                    }
                    Item item = itemView5.item;
                    if (item == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    // The store change runs on the IO dispatcher in the view model's scope, while
                    // the preference, icon and label below change at once without waiting for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(favoritesViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddFavoriteCoroutine(favoritesViewModel, item, null));
                    String imageId2 = itemView5.imageId;
                    if (imageId2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageId");
                        throw null;
                    }
                    edit.putBoolean(imageId2, true).apply();
                    ItemViewBinding binding2 = itemView5.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Traced from a flag of false: the add is launched, the flag is set to true,
                    // the icon turns red, and the label becomes "Unfavourite", which names what
                    // the next tap will do.
                    binding2.ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_red_24);
                    ItemViewBinding binding3 = itemView5.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoriteText = binding3.tvFavorite;
                    label = "Unfavourite";
                } else {
                    FavoritesViewModel favoritesViewModel2 = itemView5.favoriteViewModel;
                    if (favoritesViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("favoriteViewModel");
                        throw null;
                    }
                    Item item2 = itemView5.item;
                    if (item2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    // Removing mirrors adding: the flag goes back to false, the icon turns black
                    // and the label becomes "Favourite".
                    BuildersKt.launch(ViewModelKt.getViewModelScope(favoritesViewModel2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemoveFavoriteCoroutine(favoritesViewModel2, item2, null));
                    String imageId3 = itemView5.imageId;
                    if (imageId3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageId");
                        throw null;
                    }
                    edit.putBoolean(imageId3, false).apply();
                    ItemViewBinding binding4 = itemView5.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.ivFavorite.setImageResource(R.drawable.ic_baseline_favorite_black_24);
                    ItemViewBinding binding5 = itemView5.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    favoriteText = binding5.tvFavorite;
                    label = "Favourite";
                }
                // One setText serves both branches, which only chose the view and the label.
                favoriteText.setText(label);
            }
        } else {
            ItemViewActivity itemView4 = this.itemView;
            Intrinsics.checkNotNullParameter(itemView4, "this$0");
            ItemViewBinding binding6 = itemView4.binding;
            if (binding6 != null) {
                // Any state other than VISIBLE, INVISIBLE included, flips to VISIBLE, and VISIBLE
                // flips to GONE.
                View view2 = binding6.cvAppBar;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.cvAppBar");
                // Each bar flips on its own, so the two can drift out of step if something else
                // changes one of them.
                view2.setVisibility(view2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ItemViewBinding binding7 = itemView4.binding;
                if (binding7 != null) {
                    // The bottom layout flips by the same rule after the app bar, with the binding
                    // read again first.
                    View view3 = binding7.layoutBottomItemView;
                    Intrinsics.checkNotNullExpressionValue(view3, "binding.layoutBottomItemView");
                    view3.setVisibility(view3.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Any int is accepted; 0, 1 and 2 have their own branches and every other value toggles the
     * favourite.
     */
    public ItemViewClickListener(ItemViewActivity itemViewActivity, int i) {
        this.mode = i;
        this.itemView = itemViewActivity;
    }
}
