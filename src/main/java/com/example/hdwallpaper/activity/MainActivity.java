/*
 * Builds the home screen: one empty row for each name in CATEGORIES and a matching category list.
 * It then asks Unsplash for the first category and leaves the replies to ResultObserver. The three
 * navigation buttons share one listener class and are told apart by a code. Pressing back asks for
 * confirmation before closing the app.
 */
package com.example.hdwallpaper.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.hdwallpaper.model.CategoryItem;
import com.example.hdwallpaper.model.MainCategoryItem;
import com.liilab.hd_wallpapers.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CategoryAdapter;
import app.adapter.MainCategoryAdapter;
import app.listeners.EmptyDialogClickListener;
import app.listeners.FavoriteDialogClickListener;
import app.listeners.NavigationClickListener;
import app.repository.Repository;
import bindings.MainBinding;
import observers.ResultObserver;
import viewmodel.MainViewModel;
import viewmodel.ViewModelFactory;

/**
 * Home: a row of photos per category, loaded one category after another, and the navigation to
 * search, favourites and the category list.
 */
public class MainActivity extends AppCompatActivity {
    /** 1 while the home shows its empty layout, else 0. */
    public static int state;

    /** The home rows, in the order they load; the first row decides emptiness. */
    static final String[] CATEGORIES = {"Nature", "Travel", "Animal", "Sea", "Abstract",
            "Architecture", "Interior", "Hill", "Autumn", "Flag", "Cartoon", "Spirituality",
            "Business & Work", "Arts & Culture", "Food & Drink", "Athletics", "Film",
            "Street Photography", "Textures & Patterns", "Fashion"};

    /**
     * Holds one entry per category, each starting with an empty photo list.
     */
    public final List<MainCategoryItem> mainList = new ArrayList<>();
    /**
     * Starts at 0, and onCreate asks for mainList entry 0.
     */
    public int currentIndex;
    public String categoryName;
    public final MainCategoryAdapter mainCategoryAdapter = new MainCategoryAdapter();
    public MainBinding binding;
    public MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        List<CategoryItem> categories = new ArrayList<>();
        for (String name : CATEGORIES) {
            // The 20 names give 20 rows and 20 list entries in the same order, each list entry
            // with the placeholder image.
            mainList.add(new MainCategoryItem(name, new ArrayList<>()));
            categories.add(new CategoryItem(name, R.drawable.category_placeholder));
        }
        binding.rvMain.setAdapter(mainCategoryAdapter);
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        categoryAdapter.items = categories;
        binding.rvCategoryList.setAdapter(categoryAdapter);

        // Code 0 is search, 1 favourites and 2 the category toggle.
        binding.btnSearch.setOnClickListener(new NavigationClickListener(this, 0));
        binding.btnFavorite.setOnClickListener(new NavigationClickListener(this, 1));
        binding.btnCategory.setOnClickListener(new NavigationClickListener(this, 2));
        // The callback is registered with this activity as owner and is enabled from the start, so
        // it replaces the default back action with the dialog.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Exit?")
                        .setMessage("Do you want to close the app?")
                        .setPositiveButton("Yes", new FavoriteDialogClickListener(MainActivity.this))
                        .setNegativeButton("No", EmptyDialogClickListener.INSTANCE)
                        .show();
            }
        });

        viewModel = new ViewModelProvider(this, new ViewModelFactory(new Repository())).get(MainViewModel.class);
        viewModel.getUnsplashResults().observe(this, new ResultObserver(this));
        // ResultObserver asks for each next category when the previous one has answered.
        categoryName = mainList.get(0).getCategoryName();
        // For Nature, the request asks for page 2 of 30 portrait photos. Uri.encode matters for
        // names such as "Business & Work", which are sent as Business%20%26%20Work.
        viewModel.getCategoryFromUnsplash("https://api.unsplash.com/search/photos?query=" + Uri.encode(categoryName) + "&page=2&per_page=30&orientation=portrait&client_id=YOUR_UNSPLASH_ACCESS_KEY&content_filter=high");
    }

    public void setEmptyState(int emptyState) {
        // The value is static, so every instance of this screen shares it, and it outlives
        // recreation for as long as the process lives.
        state = emptyState;
    }

    /** Shows the category list in place of the home rows, or the rows again. */
    public void handleNavigationClick() {
        // Any state other than VISIBLE counts as hidden. From the rows view, a tap shows the list
        // and hides the rows, and the next tap reverses that.
        boolean showList = binding.rvCategoryList.getVisibility() != View.VISIBLE;
        binding.rvCategoryList.setVisibility(showList ? View.VISIBLE : View.GONE);
        binding.rvMain.setVisibility(showList ? View.GONE : View.VISIBLE);
    }
}
