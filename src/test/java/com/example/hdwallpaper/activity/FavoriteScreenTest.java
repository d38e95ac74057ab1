/*
 * Checks FavoriteActivity against the favourites table. A photo favourited in ItemViewActivity
 * must appear in the list. Delete all asks through a dialog, then empties both the list and the
 * photo's favourite flag. With nothing stored, Delete all only shows a toast.
 */
package com.example.hdwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.hdwallpaper.data.FavoriteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteScreenTest extends ScreenTest {

    @Before
    public void freshDatabase() {
        // Clearing the singleton makes the next access open the database again for this test,
        // instead of reusing an instance from an earlier test.
        FavoriteDatabase.instance = null;
    }

    @Test
    public void favouritedPhotoIsListedAndDeleteAllAsksAndEmptiesTheList() throws Exception {
        ItemViewActivity photo = Robolectric.buildActivity(ItemViewActivity.class, photo("pixabay")).setup().get();
        photo.binding.layoutFavorite.performClick();

        FavoriteActivity activity = Robolectric.setupActivity(FavoriteActivity.class);
        // The write happens after the click returns, so the test waits until exactly one row, the
        // photo just favourited, is shown.
        waitFor(() -> activity.binding.contentView.getChildCount() == 1);
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
        assertEquals(photo.item, activity.adapter.items.get(0));

        activity.binding.btnDeleteAll.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.contentView.getVisibility());
        // The flag is kept under the photo id "1". Reading it with a default of true means a
        // missing key also fails, so delete all must store false.
        assertFalse(photo.sharedPref.getBoolean("1", true));
    }

    @Test
    public void nothingToDeleteGivesItsToast() throws Exception {
        FavoriteActivity activity = Robolectric.setupActivity(FavoriteActivity.class);
        // Waits for loading to end so the click sees the empty table, not a load still running.
        waitFor(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        activity.binding.btnDeleteAll.performClick();
        assertEquals("Nothing to delete!", ShadowToast.getTextOfLatestToast());
        // No dialog may open when there is nothing to delete.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}
