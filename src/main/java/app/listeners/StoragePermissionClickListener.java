/*
 * Captures an item's details together with its ItemViewActivity. On click it asks the Permissions
 * library to check WRITE_EXTERNAL_STORAGE for that activity. The captured strings go unchanged
 * into a new StoragePermissionHandler, which is passed as the handler of that check.
 */
package app.listeners;

import android.view.View;

import com.example.hdwallpaper.activity.ItemViewActivity;
import com.nabinbhandari.android.permissions.Permissions;

import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final String author;
    public final ItemViewActivity itemView;
    public final String category;
    public final String fileName;
    public final String imageId;
    public final String imageUrl;
    public final String tags;
    public final String title;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ItemViewActivity itemViewActivity = this.itemView;
        String imageId = this.imageId;
        String imageUrl = this.imageUrl;
        String fileName = this.fileName;
        String title = this.title;
        String category = this.category;
        String author = this.author;
        String tags = this.tags;
        Intrinsics.checkNotNullParameter(itemViewActivity, "this$0");
        // The handler takes the seven strings by position, in the same order as this class's
        // constructor, so changing one order without the other silently mixes up the values.
        Permissions.check(itemViewActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null, null, new StoragePermissionHandler(itemViewActivity, imageId, imageUrl, fileName, title, category, author, tags));
    }

    /**
     * Only the activity is null-checked, and only at click time; any string may be null and is
     * forwarded as it is.
     */
    public StoragePermissionClickListener(ItemViewActivity itemViewActivity, String imageId, String imageUrl, String fileName, String title, String category, String author, String tags) {
        this.itemView = itemViewActivity;
        this.imageId = imageId;
        this.imageUrl = imageUrl;
        this.fileName = fileName;
        this.title = title;
        this.category = category;
        this.author = author;
        this.tags = tags;
    }
}
