/*
 * Runs a photo search screen. When the keyboard's search action fires, the typed text is trimmed,
 * URL-encoded into a request for page 1 with 30 portrait photos, and handed to the view model.
 * Replies arrive through the view model's LiveData, which a ResultObserver built on this activity
 * watches. The list, adapter and binding are public fields, so that observer and listener can
 * reach them.
 */
package com.example.hdwallpaper.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.hdwallpaper.model.Item;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageAdapter;
import app.listeners.ActivityClickListener;
import app.repository.Repository;
import bindings.SearchBinding;
import observers.ResultObserver;
import viewmodel.MainViewModel;
import viewmodel.ViewModelFactory;

/**
 * Searches the photos for what the user types and shows the results in a grid.
 */
public class SearchActivity extends AppCompatActivity {
    /**
     * The only list the adapter is given: clearing it and setting it again empties the grid before
     * the next request goes out.
     */
    public final List<Item> resultList = new ArrayList<>();
    public final ImageAdapter adapter = new ImageAdapter();
    public SearchBinding binding;
    public MainViewModel viewModel;
    /**
     * Starts empty, so getSearchQuery gives "" before the first search.
     */
    public String searchQuery = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.resultsList.setAdapter(adapter);
        binding.btnBack.setOnClickListener(new ActivityClickListener(this));
        viewModel = new ViewModelProvider(this, new ViewModelFactory(new Repository())).get(MainViewModel.class);
        viewModel.getUnsplashResults().observe(this, new ResultObserver(this));
        binding.etSearch.setOnEditorActionListener((view, actionId, event) -> {
            // Other editor actions, such as done or next, return false so their default handling
            // still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // A new query replaces the results of the last one.
            searchQuery = view.getText().toString().trim();
            resultList.clear();
            adapter.setItems(resultList);
            // Uri.encode escapes spaces and symbols, for example "red car" becomes "red%20car", so
            // a query cannot split into extra request parameters.
            viewModel.getCategoryFromUnsplash("https://api.unsplash.com/search/photos?query=" + Uri.encode(searchQuery) + "&page=1&per_page=30&orientation=portrait&client_id=YOUR_UNSPLASH_ACCESS_KEY&content_filter=high");
            return true;
        });
    }

    public String getSearchQuery() {
        return searchQuery;
    }
}
