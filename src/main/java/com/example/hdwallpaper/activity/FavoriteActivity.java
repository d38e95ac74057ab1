/*
 * Shows the favourite photos in a grid. The view model's live favourites are observed through
 * ResultObserver for as long as this activity lives. The two buttons share one listener class and
 * are told apart by a code.
 */
package com.example.hdwallpaper.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.hdwallpaper.model.Item;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageAdapter;
import app.listeners.DeleteAllClickListener;
import bindings.FavoriteBinding;
import observers.ResultObserver;
import viewmodel.FavoritesViewModel;

/**
 * The favourite photos, live from the database, with delete-all.
 */
public class FavoriteActivity extends AppCompatActivity {
    public FavoriteBinding binding;
    public FavoritesViewModel favoriteViewModel;
    public List<Item> favoriteList = new ArrayList<>();
    public boolean hasFavorites;
    public final ImageAdapter adapter = new ImageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.contentView.setAdapter(adapter);
        // Code 0 marks the back button and 1 the delete-all button.
        binding.btnBack.setOnClickListener(new DeleteAllClickListener(this, 0));
        binding.btnDeleteAll.setOnClickListener(new DeleteAllClickListener(this, 1));
        // AndroidViewModelFactory gives the application to the view model, and the same instance
        // survives rotation.
        favoriteViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(FavoritesViewModel.class);
        // Because this activity is the owner, updates stop once it is destroyed.
        favoriteViewModel.getFavorites().observe(this, new ResultObserver(this));
    }
}
