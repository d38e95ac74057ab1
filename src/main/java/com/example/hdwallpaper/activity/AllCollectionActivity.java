/*
 * Shows one category's photos in a grid that grows as the user scrolls down. On create it checks
 * the network. When online, it asks the view model for a page from Unsplash and from Pixabay and
 * observes both replies; when offline, it shows a retry panel instead. Unsplash replies go to
 * ResultObserver, while Pixabay hits are turned into Items here and appended to dataList, which
 * the adapter shows.
 */
package com.example.hdwallpaper.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hdwallpaper.model.Item;
import com.example.hdwallpaper.pixabayJson.Hit;
import com.example.hdwallpaper.pixabayJson.PixabayDataItem;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AllCollectionAdapter;
import app.listeners.ActivityClickListener;
import app.repository.Repository;
import app.suspension.ApiResult;
import bindings.AllCollectionBinding;
import observers.ResultObserver;
import viewmodel.AllCollectionViewModel;
import viewmodel.ViewModelFactory;

/**
 * The photos of one category (extra "CollectionName") from both sources, a page at a time.
 */
public class AllCollectionActivity extends AppCompatActivity {
    /**
     * Grows with each Pixabay page and is handed to the adapter as the same list object every
     * time.
     */
    public final List<Item> dataList = new ArrayList<>();
    public final AllCollectionAdapter adapter = new AllCollectionAdapter();
    /** The next page to ask for; the first asked is page 2, as on the home screen. */
    public int pageCount = 2;
    public SharedPreferences sharedPref;
    public AllCollectionBinding binding;
    public AllCollectionViewModel viewModel;
    public String collectionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectionName = getIntent().getStringExtra("CollectionName");
        sharedPref = getSharedPreferences("myPref", MODE_PRIVATE);
        binding = AllCollectionBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A list that is idle and cannot scroll further down means the user has reached
                // the last row; only then is another load asked for.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    loadCollection(getCollectionKey());
                }
            }
        });
        // The code tells the shared listener class which button it serves: 0 for back, 1 for
        // retry.
        binding.btnBack.setOnClickListener(new ActivityClickListener(this, 0));
        binding.btnRetry.setOnClickListener(new ActivityClickListener(this, 1));
        // The factory passes a new Repository to the view model, and the provider keeps the same
        // view model across rotation.
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new Repository())).get(AllCollectionViewModel.class);

        // getActiveNetworkInfo returns null when there is no network, so the offline branch covers
        // that case as well.
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            loadCollection(getCollectionKey());
            observeCollection(getCollectionKey());
        } else {
            // The retry button loads and observes once the user asks again.
            binding.linearLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    public String getCategoryName() {
        return collectionName;
    }

    /** The collection is keyed on its category name. */
    public String getCollectionKey() {
        return collectionName;
    }

    /** Asks both sources for page pageCount of the category. */
    public void loadCollection(String key) {
        // Uri.encode escapes the name, so "Food & Drink" is sent as Food%20%26%20Drink and its
        // ampersand does not split the query. Both requests ask for 30 photos of page pageCount.
        viewModel.getCategoryFromUnsplash("https://api.unsplash.com/search/photos?query=" + Uri.encode(key) + "&page=" + pageCount + "&per_page=30&orientation=portrait&client_id=YOUR_UNSPLASH_ACCESS_KEY&content_filter=high");
        viewModel.getCategoryFromPixabay("https://pixabay.com/api/?key=YOUR_PIXABAY_API_KEY&q=" + Uri.encode(key) + "&image_type=photo&per_page=30&page=" + pageCount);
    }

    /** Observes both sources afresh, so a retry does not add a second observer. */
    public void observeCollection(String key) {
        // removeObservers(this) removes only this activity's observers, and then the new one is
        // added.
        viewModel.getUnsplashResults().removeObservers(this);
        viewModel.getUnsplashResults().observe(this, new ResultObserver(this));
        viewModel.getPixabayResults().removeObservers(this);
        viewModel.getPixabayResults().observe(this, this::addPixabayHits);
    }

    /** Adds the Pixabay hits to the grid as Items: the 1280 px URL full, the 640 px one regular. */
    private void addPixabayHits(ApiResult<PixabayDataItem> result) {
        // A result that is null, has no data or failed leaves the grid as it is.
        if (result == null || result.data == null || !result.isSuccess()) {
            return;
        }
        for (Hit hit : result.data.getHits()) {
            // The large URL fills both full and raw, the preview URL fills small and the likes
            // fill the count slot; every hit is tagged with this category.
            dataList.add(new Item(String.valueOf(hit.getId()), hit.getUser(), hit.getLikes(), hit.getPageURL(),
                    hit.getLargeImageURL(), hit.getLargeImageURL(), hit.getWebformatURL(), hit.getPreviewURL(),
                    hit.getImageWidth(), hit.getImageHeight(), collectionName));
        }
        // setItems redraws the whole grid, including the hits that were already shown.
        adapter.setItems(dataList);
    }
}
