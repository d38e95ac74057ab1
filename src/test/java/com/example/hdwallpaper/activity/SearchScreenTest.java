/*
 * Drives SearchActivity against the shared photo server. A query is typed into the search field
 * and submitted with the IME search action. The tests then check the results list, the intent a
 * tapped result starts, and what stays on screen when the server cannot be reached. Each test
 * builds its own activity with Robolectric.
 */
package com.example.hdwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.example.hdwallpaper.model.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest extends ScreenTest {

    /**
     * Returns only when the results list is visible and has laid out at least one child, so
     * callers can read the adapter and its children. A query with no results makes waitFor time
     * out.
     */
    static SearchActivity search(String query) throws Exception {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        activity.binding.etSearch.setText(query);
        activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> activity.binding.resultsList.getVisibility() == View.VISIBLE && activity.binding.resultsList.getChildCount() > 0);
        return activity;
    }

    @Test
    public void searchShowsTheQueryResults() throws Exception {
        SearchActivity activity = search("sea sunset");
        assertEquals(View.GONE, activity.binding.statusView.getVisibility());
        // only se2 is tagged both sea and sunset: its 14 photos
        assertEquals(14, activity.adapter.getItemCount());
        assertTrue(activity.resultList.stream().allMatch(i -> i.getImageId().startsWith("se2-") && i.getImageCategoryName().equals("sea sunset")));
    }

    @Test
    public void aCellOpensThePhotoWithItsExtras() throws Exception {
        SearchActivity activity = search("athletics");
        // Clicking the first laid-out child starts the next activity. Its extras are compared with
        // the adapter's first item, and the width arrives as a string.
        activity.binding.resultsList.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Item item = activity.adapter.items.get(0);
        assertEquals(ItemViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(item.getImageId(), next.getStringExtra("imageId"));
        assertEquals(item.getImageRegular(), next.getStringExtra("imageRegular"));
        assertEquals(String.valueOf(item.getImageWidth()), next.getStringExtra("imageWidth"));
    }

    @Test
    public void aSearchThatCannotReachTheServerKeepsTheStatusView() throws Exception {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        // A one-slot array lets the lambda count each value published on the unsplash results. The
        // failed search also publishes one.
        int[] published = {0};
        activity.viewModel.getUnsplashResults().observeForever(result -> published[0]++);
        // Opening and closing a socket on port 0 gives a local port with nothing listening once
        // the try block ends, so the search's connection fails.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("photo.api.base", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            activity.binding.etSearch.setText("sea");
            activity.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The wait is for exactly one publication, not for visible results, because a failed
            // search never shows the list.
            waitFor(() -> published[0] == 1);
        } finally {
            // Restored in finally so later tests in the class still reach the shared server even
            // if the wait times out.
            System.setProperty("photo.api.base", server.baseUrl());
        }
        assertEquals(View.VISIBLE, activity.binding.statusView.getVisibility());
        assertEquals(View.GONE, activity.binding.resultsList.getVisibility());
    }
}
