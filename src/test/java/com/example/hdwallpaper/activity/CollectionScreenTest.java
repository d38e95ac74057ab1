/*
 * Drives AllCollectionActivity, which takes the collection name from its CollectionName extra. One
 * test waits until three pages are counted and Pixabay photos have arrived. It then checks the
 * grid size, the hidden progress bar, and the featured entry saved as Gson JSON in shared
 * preferences. The other test starts with no network and checks the retry layout. It then restores
 * a Wi-Fi connection and retries until photos load.
 */
package com.example.hdwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.example.hdwallpaper.model.Item;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CollectionScreenTest extends ScreenTest {

    static Intent collection(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), AllCollectionActivity.class).putExtra("CollectionName", name);
    }

    @Test
    public void gridFillsFromBothSourcesAndSavesAFeaturedEntry() throws Exception {
        AllCollectionActivity activity = Robolectric.buildActivity(AllCollectionActivity.class, collection("Travel")).setup().get();
        // Waits for both conditions, since items from the two sources arrive separately.
        waitFor(() -> activity.pageCount == 3 && activity.dataList.stream().anyMatch(i -> i.getImageWebsite().contains("pixabay")));
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // page 2 of 30: 12 of the 42 travel photos from each source
        assertEquals(24, activity.adapter.getItemCount());
        // The featured entry is stored as Item JSON under featured5. Finding the decoded copy in
        // dataList relies on Item's data-class equality.
        Item featured = new Gson().fromJson(activity.sharedPref.getString("featured5", null), Item.class);
        assertTrue(activity.dataList.contains(featured));
        Item pixabay = activity.dataList.stream().filter(i -> i.getImageWebsite().contains("pixabay")).findFirst().get();
        // Pixabay items must use the 1280-wide image as full and the 640-wide image as regular.
        assertTrue(pixabay.getImageFull().endsWith("/1280.png") && pixabay.getImageRegular().endsWith("/640.png"));
    }

    @Test
    public void retryAfterNoConnectionLoads() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the activity starts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AllCollectionActivity activity = Robolectric.buildActivity(AllCollectionActivity.class, collection("Sea")).setup().get();
        // Offline, the retry layout shows and the grid is hidden.
        assertEquals(View.VISIBLE, activity.binding.linearLayout.getVisibility());
        assertEquals(View.GONE, activity.binding.recyclerView.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.binding.btnRetry.performClick();
        // The retry click hides the retry layout at once; loading then runs until pageCount
        // reaches 3.
        assertEquals(View.GONE, activity.binding.linearLayout.getVisibility());
        waitFor(() -> activity.pageCount == 3);
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
        assertTrue(activity.adapter.getItemCount() > 0);
    }
}
