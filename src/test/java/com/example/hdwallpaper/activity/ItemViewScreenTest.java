/*
 * Checks ItemViewActivity. Tapping the photo toggles both bars, and the favourite button flips the
 * saved flag, the icon, the label and the table row. Set as wallpaper sends a chooser carrying a
 * content URI from the app's file provider. The download sheet shows each source's sizes and hands
 * the chosen URL to the download manager. The sheet and download helpers open the sheet with
 * storage permission granted and click a row; each test clears the database singleton first.
 */
package com.example.hdwallpaper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import androidx.lifecycle.Observer;

import com.example.hdwallpaper.data.FavoriteDatabase;
import com.example.hdwallpaper.model.Item;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.liilab.hd_wallpapers.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.listeners.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class ItemViewScreenTest extends ScreenTest {
    /**
     * Granted in sheet and denied in deniedPermissionShowsItsToast to steer the download button.
     */
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        FavoriteDatabase.instance = null;
    }

    static ItemViewActivity open(Intent intent) {
        // setup runs create, start and resume, so the bindings and listeners exist before any
        // click.
        return Robolectric.buildActivity(ItemViewActivity.class, intent).setup().get();
    }

    @Test
    public void tapTogglesBothBars() {
        ItemViewActivity activity = open(photo("unsplash"));
        // Each tap flips both bars together: the first hides the app bar and the bottom layout,
        // the second shows them again.
        activity.binding.ivItemView.performClick();
        assertEquals(View.GONE, activity.binding.cvAppBar.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutBottomItemView.getVisibility());
        activity.binding.ivItemView.performClick();
        assertEquals(View.VISIBLE, activity.binding.cvAppBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.layoutBottomItemView.getVisibility());
    }

    @Test
    public void favouriteThenUnfavouriteFlipsFlagIconLabelAndRow() throws Exception {
        ItemViewActivity activity = open(photo("unsplash"));
        // The one-slot array lets the lambda store the latest list, since a captured local must be
        // effectively final.
        List<Item>[] rows = new List[1];
        // observeForever keeps the LiveData active without a lifecycle owner, so each change to
        // the table lands in rows[0].
        activity.favoriteViewModel.getFavorites().observeForever((Observer<List<Item>>) list -> rows[0] = list);
        activity.binding.layoutFavorite.performClick();
        // The flag, keyed by the photo id tr1-1, is set on the click itself, before the table
        // write finishes.
        assertTrue(activity.sharedPref.getBoolean("tr1-1", false));
        assertEquals(R.drawable.ic_baseline_favorite_red_24, shadowOf(activity.binding.ivFavorite.getDrawable()).getCreatedFromResId());
        assertEquals("Unfavourite", activity.binding.tvFavorite.getText().toString());
        // The table write finishes later, so the test waits for it; the stored row must equal the
        // activity's item.
        waitFor(() -> rows[0] != null && rows[0].size() == 1);
        assertEquals(activity.item, rows[0].get(0));

        activity.binding.layoutFavorite.performClick();
        // With a default of true, this passes only if unfavouriting stores false under the key
        // rather than removing it.
        assertFalse(activity.sharedPref.getBoolean("tr1-1", true));
        assertEquals(R.drawable.ic_baseline_favorite_black_24, shadowOf(activity.binding.ivFavorite.getDrawable()).getCreatedFromResId());
        assertEquals("Favourite", activity.binding.tvFavorite.getText().toString());
        waitFor(() -> rows[0].isEmpty());
    }

    @Test
    public void setAsWallpaperStartsTheChooserWithAContentUri() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ItemViewActivity activity = open(photo("unsplash"));
        waitFor(() -> activity.binding.ivItemView.getDrawable() != null);
        activity.binding.btnSetWallpaper.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Set as:", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps an ATTACH_DATA intent whose data is a content URI under the app's file
        // provider authority, not a file path.
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("content", attach.getData().getScheme());
        assertEquals("com.liilab.hd_wallpapers.fileprovider", attach.getData().getAuthority());
    }

    @Test
    public void aDensityScaledBitmapIsSharedAtItsIntrinsicSize() {
        // The bitmap is 400 by 200 pixels, marked at twice the display density, so its drawable's
        // intrinsic size is half, 200 by 100. The shared bitmap must take that size, not the pixel
        // size.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(2 * app.getResources().getDisplayMetrics().densityDpi);
        Bitmap shared = BitmapUtils.drawableToBitmap(new BitmapDrawable(app.getResources(), bitmap));
        assertEquals(200, shared.getWidth());
        assertEquals(100, shared.getHeight());
    }

    /** Opens the download sheet of the photo, with the storage permission held. */
    ItemViewActivity sheet(String source) {
        // With the permission reported as granted, the click opens the sheet instead of asking for
        // the permission.
        shadowOf(app).grantPermissions(STORAGE);
        ItemViewActivity activity = open(photo(source));
        activity.binding.btnDownload.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        return activity;
    }

    /** Clicks a row and gives the URL that the download manager was handed. */
    String download(ItemViewActivity activity, View row) {
        row.performClick();
        // After a row is clicked, the sheet must be dismissed and the progress bar hidden again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request, so one click queues one download.
        assertEquals(1, shadowOf(manager).getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        // The file goes under Pictures, named by the photo id plus .jpg, for example
        // Pictures/tr1-1.jpg.
        assertTrue(request.getDestination().getPath().endsWith("/Pictures/" + activity.imageId + ".jpg"));
        return request.getUri().toString();
    }

    @Test
    public void unsplashSheetShowsFourSizesAndARowDownloadsIt() {
        ItemViewActivity activity = sheet("unsplash");
        // All three Unsplash sizes keep the same 2:3 shape: 4000 * 6000, 1080 * 1620 and 400 *
        // 600.
        assertEquals("4000 * 6000 pixels", activity.bottomsheetBinding.tvRawResolution.getText().toString());
        assertEquals("1080 * 1620 pixels", activity.bottomsheetBinding.tvRegularResolution.getText().toString());
        assertEquals("400 * 600 pixels", activity.bottomsheetBinding.tvSmallResolution.getText().toString());
        // The small row must download the small URL, and the toast must name the saved file.
        assertEquals(activity.item.getImageSmall(), download(activity, activity.bottomsheetBinding.layoutSmall));
        assertEquals("Downloading tr1-1.jpg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pixabaySheetShowsTwoSizes() {
        ItemViewActivity activity = sheet("pixabay");
        // A Pixabay photo has two sizes, full at 1280 * 1920 and regular at 640 * 960; its raw and
        // small rows are hidden.
        assertEquals("1280 * 1920 pixels", activity.bottomsheetBinding.tvFullResolution.getText().toString());
        assertEquals("640 * 960 pixels", activity.bottomsheetBinding.tvRegularResolution.getText().toString());
        assertEquals(View.GONE, activity.bottomsheetBinding.layoutRaw.getVisibility());
        assertEquals(View.GONE, activity.bottomsheetBinding.layoutSmall.getVisibility());
    }

    @Test
    public void deniedPermissionShowsItsToast() {
        // With the permission denied no sheet is built, so bottomsheetBinding stays null and only
        // the toast is shown.
        shadowOf(app).denyPermissions(STORAGE);
        ItemViewActivity activity = open(photo("unsplash"));
        activity.binding.btnDownload.performClick();
        assertEquals("Permission denied.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.bottomsheetBinding);
    }
}
