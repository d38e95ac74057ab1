/*
 * Serves as the callback of a runtime storage-permission check. When the permission is granted, it
 * queues a system download of imageUrl into the public Pictures folder under fileName, with a
 * notification titled title. In both outcomes it tells the user with a toast and hides the
 * activity's progress spinner. The eight fields are set once in the constructor.
 */
package app.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.example.hdwallpaper.activity.ItemViewActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.ArrayList;

/**
 * With the storage permission granted, hands the download of imageUrl to the system's
 * DownloadManager, saving it as fileName in the public Pictures folder.
 */
public final class StoragePermissionHandler extends PermissionHandler {
    public final ItemViewActivity activity;
    public final String imageId;
    public final String imageUrl;
    public final String fileName;
    public final String title;
    public final String category;
    public final String author;
    public final String tags;

    public StoragePermissionHandler(ItemViewActivity activity, String imageId, String imageUrl, String fileName, String title, String category, String author, String tags) {
        this.activity = activity;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.title = title;
        this.category = category;
        this.author = author;
        this.tags = tags;
    }

    @Override
    public void onGranted() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(imageUrl));
        request.setTitle(title);
        // For category Sea, author someone and tags wallpaper, the description reads "Sea by
        // someone (wallpaper)".
        request.setDescription(category + " by " + author + " (" + tags + ")");
        // The notification shows while the file downloads and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        Toast.makeText(activity, "Downloading " + fileName, Toast.LENGTH_SHORT).show();
        activity.hideProgress();
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        Toast.makeText(activity, "Permission denied.", Toast.LENGTH_SHORT).show();
        // The denied path hides the spinner too, so the spinner does not stay up after the check
        // whichever way it ends.
        activity.hideProgress();
    }
}
