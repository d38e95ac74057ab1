/*
 * Checks MainActivity's home screen. A row for each entry of CATEGORIES fills in turn. A row's
 * More link and the category list both open AllCollectionActivity with the chosen name. Back asks
 * for confirmation before the activity finishes.
 */
package com.example.hdwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.liilab.hd_wallpapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ScreenTest {

    @Test
    public void rowsFillFromTheServerAndMoreOpensTheCollection() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // every category is asked in turn, and the reply for the last one ends the chain
        waitFor(() -> !activity.mainList.get(19).getRvList().isEmpty());
        // currentIndex stays at 19, the last category row, once the chain has ended.
        assertEquals(19, activity.currentIndex);
        assertEquals(MainActivity.CATEGORIES.length, activity.binding.rvMain.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyLayout.getVisibility());
        assertEquals(0, MainActivity.state);
        // The first row, Nature, must hold 10 photos.
        assertEquals(10, activity.mainList.get(0).getRvList().size());
        assertTrue(activity.mainList.get(16).getRvList().isEmpty()); // Film has no photos

        // The first laid-out row is Nature, so the started intent must carry "Nature".
        activity.binding.rvMain.getChildAt(0).findViewById(R.id.tvMainCategoryMore).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllCollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Nature", next.getStringExtra("CollectionName"));
    }

    @Test
    public void categoryListOpensACollection() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The category button replaces the rows with the category list; the wait lasts until its
        // items are laid out.
        activity.binding.btnCategory.performClick();
        waitFor(() -> activity.binding.rvCategoryList.getChildCount() > 0);
        assertEquals(View.GONE, activity.binding.rvMain.getVisibility());

        // The second item of the category list is Travel.
        activity.binding.rvCategoryList.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllCollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Travel", next.getStringExtra("CollectionName"));
    }

    @Test
    public void backAsksAndYesFinishes() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back only shows the dialog; the activity keeps running until the positive button is
        // clicked.
        assertTrue(!activity.isFinishing());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing may happen after the click returns, so it is polled.
        waitFor(activity::isFinishing);
    }
}
