/*
 * Shows one photo full screen, rebuilt as an Item from the intent extras, with a top bar and a
 * bottom bar. The favourite icon and label come from a boolean stored per photo in the myPref
 * preferences. The download button first checks the storage permission and passes the photo's
 * sizes to an ItemViewBottomSheet, which acts as the handler. applyOption starts the download of
 * one chosen URL.
 */
package com.example.hdwallpaper.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.example.hdwallpaper.model.Item;
import com.liilab.hd_wallpapers.R;
import com.nabinbhandari.android.permissions.Permissions;

import app.listeners.ItemViewBottomSheet;
import app.listeners.ItemViewClickListener;
import app.listeners.NoOpClickListener;
import app.listeners.StoragePermissionClickListener;
import bindings.ItemViewBinding;
import databinding.ItemviewBottomsheetBinding;
import viewmodel.FavoritesViewModel;

/**
 * One photo, full screen, with its bars: back, set as wallpaper, favourite and download.
 */
public class ItemViewActivity extends AppCompatActivity {
    public Item item;
    public String imageId;
    public SharedPreferences sharedPref;
    public FavoritesViewModel favoriteViewModel;
    public ItemViewBinding binding;
    public ItemviewBottomsheetBinding bottomsheetBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The eleven extras of ItemClickListener; count, width and height come as strings.
        Intent intent = getIntent();
        imageId = intent.getStringExtra("imageId");
        // Integer.parseInt throws NumberFormatException if any of the three numeric extras is
        // missing or is not a whole number, so the screen needs all three.
        item = new Item(imageId, intent.getStringExtra("imageUser"),
                Integer.parseInt(intent.getStringExtra("imageDownloadCount")), intent.getStringExtra("imageWebsite"),
                intent.getStringExtra("imageFull"), intent.getStringExtra("imageRaw"),
                intent.getStringExtra("imageRegular"), intent.getStringExtra("imageSmall"),
                Integer.parseInt(intent.getStringExtra("imageWidth")), Integer.parseInt(intent.getStringExtra("imageHeight")),
                intent.getStringExtra("imageCategoryName"));
        sharedPref = getSharedPreferences("myPref", MODE_PRIVATE);
        favoriteViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FavoritesViewModel.class);
        binding = ItemViewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // The screen shows the regular size of the photo, not the full one.
        Glide.with(this).load(item.getImageRegular()).into(binding.ivItemView);
        // The preference key is the photo's id; an id that was never stored reads as not a
        // favourite.
        boolean isFavorite = sharedPref.getBoolean(imageId, false);
        binding.ivFavorite.setImageResource(isFavorite ? R.drawable.ic_baseline_favorite_red_24 : R.drawable.ic_baseline_favorite_black_24);
        binding.tvFavorite.setText(isFavorite ? "Unfavourite" : "Favourite");

        // Codes 0 to 3 tell the shared listener which view was tapped: the photo, back, set
        // wallpaper or favourite.
        binding.ivItemView.setOnClickListener(new ItemViewClickListener(this, 0));
        binding.btnBack.setOnClickListener(new ItemViewClickListener(this, 1));
        binding.btnSetWallpaper.setOnClickListener(new ItemViewClickListener(this, 2));
        binding.layoutFavorite.setOnClickListener(new ItemViewClickListener(this, 3));
        // Taps on the bars stay there and do not toggle them through the photo beneath.
        binding.cvAppBar.setOnClickListener(NoOpClickListener.INSTANCE);
        binding.layoutBottomItemView.setOnClickListener(NoOpClickListener.INSTANCE);
        // The check asks for WRITE_EXTERNAL_STORAGE with no rationale and no options. The bottom
        // sheet is the handler; it gets the width and height as strings, plus the website URL and
        // four image URLs.
        binding.btnDownload.setOnClickListener(view -> Permissions.check(this,
                new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, null,
                new ItemViewBottomSheet(this, String.valueOf(item.getImageWidth()), String.valueOf(item.getImageHeight()),
                        item.getImageWebsite(), item.getImageFull(), item.getImageRaw(), item.getImageRegular(), item.getImageSmall())));
    }

    public void showProgress() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // StoragePermissionHandler calls this once the download is queued or the permission is
        // refused.
        binding.progressBar.setVisibility(View.GONE);
    }

    /** Downloads the chosen size (url) of the shown photo, once the storage permission is held. */
    public static void applyOption(ItemViewActivity activity, String url) {
        // For imageId abc the file name is abc.jpg, the title is the app name and the tags are
        // always wallpaper. onClick is called directly with a null view rather than from a tap.
        Item item = activity.item;
        new StoragePermissionClickListener(activity, activity.imageId, url, activity.imageId + ".jpg",
                activity.getString(R.string.app_name), item.getImageCategoryName(), item.getImageUser(), "wallpaper")
                .onClick(null);
    }
}
