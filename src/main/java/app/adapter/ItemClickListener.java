/*
 * One click handler is shared by five adapters. Each constructor records a type code from 0 to 4
 * for its adapter kind, keeps the adapter as an untyped owner, and stores the bound position.
 * onClick switches on that code, casts the owner back and starts an activity. The image branches
 * (codes 0, 3 and default) copy every field of the clicked Item into extras for ItemViewActivity,
 * turning the numbers into strings. The category branches (1 and 2) pass only the category name to
 * AllCollectionActivity under "CollectionName".
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.image.ImageAdapter;

import com.example.hdwallpaper.activity.AllCollectionActivity;
import com.example.hdwallpaper.activity.ItemViewActivity;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Context used to build the intent and call startActivity.
     */
    public final Context context;
    /**
     * Holds one of the five adapter kinds. Its runtime class must match type, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object owner;
    /**
     * Position captured at bind time. If the owner's list shrinks before the click,
     * items.get(position) throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * Set by the constructor overload: 0 all-collection, 1 category, 2 main category, 3 top picks,
     * 4 image adapter.
     */
    public final int type;

    public ItemClickListener(Context context, AllCollectionAdapter allCollectionAdapter, int position) {
        this.type = 0;
        this.context = context;
        this.owner = allCollectionAdapter;
        this.position = position;
    }

    public ItemClickListener(Context context, CategoryAdapter categoryAdapter, int position) {
        this.type = 1;
        this.context = context;
        this.owner = categoryAdapter;
        this.position = position;
    }

    public ItemClickListener(Context context, MainCategoryAdapter mainCategoryAdapter, int position) {
        this.type = 2;
        this.context = context;
        this.owner = mainCategoryAdapter;
        this.position = position;
    }

    public ItemClickListener(Context context, TopPicksAdapter topPicksAdapter, int position) {
        this.type = 3;
        this.context = context;
        this.owner = topPicksAdapter;
        this.position = position;
    }

    public ItemClickListener(Context context, ImageAdapter imageAdapter, int position) {
        this.type = 4;
        this.context = context;
        this.owner = imageAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Code 4 has no case label and is handled by default. Since only the constructors set
        // type, default is reached only for ImageAdapter.
        switch (this.type) {
            case 0:
                Context context = this.context;
                AllCollectionAdapter allCollectionAdapter = (AllCollectionAdapter) this.owner;
                int itemIndex = this.position;
                // Unlike the other four branches, this one sets no launch flags on the intent.
                Intent intent = new Intent(context, ItemViewActivity.class);
                // Each extra reads the owner's items list again at click time, not a copy taken at
                // bind.
                intent.putExtra("imageId", allCollectionAdapter.items.get(itemIndex).getImageId());
                intent.putExtra("imageUser", allCollectionAdapter.items.get(itemIndex).getImageUser());
                // Download count, width and height pass through String.valueOf, so the receiver
                // gets strings. For example, a width of 1080 arrives as "1080".
                intent.putExtra("imageDownloadCount", String.valueOf(allCollectionAdapter.items.get(itemIndex).getImageDownloadCount()));
                intent.putExtra("imageWebsite", allCollectionAdapter.items.get(itemIndex).getImageWebsite());
                intent.putExtra("imageFull", allCollectionAdapter.items.get(itemIndex).getImageFull());
                intent.putExtra("imageRegular", allCollectionAdapter.items.get(itemIndex).getImageRegular());
                intent.putExtra("imageRaw", allCollectionAdapter.items.get(itemIndex).getImageRaw());
                intent.putExtra("imageSmall", allCollectionAdapter.items.get(itemIndex).getImageSmall());
                intent.putExtra("imageWidth", String.valueOf(allCollectionAdapter.items.get(itemIndex).getImageWidth()));
                intent.putExtra("imageHeight", String.valueOf(allCollectionAdapter.items.get(itemIndex).getImageHeight()));
                intent.putExtra("imageCategoryName", allCollectionAdapter.items.get(itemIndex).getImageCategoryName());
                context.startActivity(intent);
                return;
            case 1:
                Context context2 = this.context;
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                int categoryIndex = this.position;
                Intent intent2 = new Intent(context2, AllCollectionActivity.class);
                // Same flag value as the top-picks and image branches. Here it is set before the
                // extra and in case 2 after it, which makes no difference to the intent.
                intent2.setFlags(536870912);
                // Only the category name is passed; no item data goes with it.
                intent2.putExtra("CollectionName", categoryAdapter.items.get(categoryIndex).getCategoryName());
                context2.startActivity(intent2);
                return;
            case 2:
                Context context3 = this.context;
                MainCategoryAdapter mainCategoryAdapter = (MainCategoryAdapter) this.owner;
                int mainCategoryIndex = this.position;
                Intent intent3 = new Intent(context3, AllCollectionActivity.class);
                // Same extra key as case 1. The position here is the section row whose More label
                // was tapped in MainCategoryAdapter.
                intent3.putExtra("CollectionName", mainCategoryAdapter.items.get(mainCategoryIndex).getCategoryName());
                intent3.setFlags(536870912);
                context3.startActivity(intent3);
                return;
            case 3:
                Context context4 = this.context;
                TopPicksAdapter topPicksAdapter = (TopPicksAdapter) this.owner;
                int topPickIndex = this.position;
                // Same eleven extras as case 0, read from the top-picks adapter's items, which
                // MainCategoryAdapter fills with a shuffled rvList.
                Intent intent4 = new Intent(context4, ItemViewActivity.class);
                intent4.setFlags(536870912);
                intent4.putExtra("imageId", topPicksAdapter.items.get(topPickIndex).getImageId());
                intent4.putExtra("imageUser", topPicksAdapter.items.get(topPickIndex).getImageUser());
                intent4.putExtra("imageDownloadCount", String.valueOf(topPicksAdapter.items.get(topPickIndex).getImageDownloadCount()));
                intent4.putExtra("imageWebsite", topPicksAdapter.items.get(topPickIndex).getImageWebsite());
                intent4.putExtra("imageFull", topPicksAdapter.items.get(topPickIndex).getImageFull());
                intent4.putExtra("imageRegular", topPicksAdapter.items.get(topPickIndex).getImageRegular());
                intent4.putExtra("imageRaw", topPicksAdapter.items.get(topPickIndex).getImageRaw());
                intent4.putExtra("imageSmall", topPicksAdapter.items.get(topPickIndex).getImageSmall());
                intent4.putExtra("imageWidth", String.valueOf(topPicksAdapter.items.get(topPickIndex).getImageWidth()));
                intent4.putExtra("imageHeight", String.valueOf(topPicksAdapter.items.get(topPickIndex).getImageHeight()));
                intent4.putExtra("imageCategoryName", topPicksAdapter.items.get(topPickIndex).getImageCategoryName());
                context4.startActivity(intent4);
                return;
            default:
                // Reached for code 4. ImageAdapter must expose a public items list whose elements
                // have the same getters as Item for this to compile.
                Context context5 = this.context;
                ImageAdapter imageAdapter = (ImageAdapter) this.owner;
                int imageIndex = this.position;
                Intent intent5 = new Intent(context5, ItemViewActivity.class);
                intent5.setFlags(536870912);
                intent5.putExtra("imageId", imageAdapter.items.get(imageIndex).getImageId());
                intent5.putExtra("imageUser", imageAdapter.items.get(imageIndex).getImageUser());
                intent5.putExtra("imageDownloadCount", String.valueOf(imageAdapter.items.get(imageIndex).getImageDownloadCount()));
                intent5.putExtra("imageWebsite", imageAdapter.items.get(imageIndex).getImageWebsite());
                intent5.putExtra("imageFull", imageAdapter.items.get(imageIndex).getImageFull());
                intent5.putExtra("imageRegular", imageAdapter.items.get(imageIndex).getImageRegular());
                intent5.putExtra("imageRaw", imageAdapter.items.get(imageIndex).getImageRaw());
                intent5.putExtra("imageSmall", imageAdapter.items.get(imageIndex).getImageSmall());
                intent5.putExtra("imageWidth", String.valueOf(imageAdapter.items.get(imageIndex).getImageWidth()));
                intent5.putExtra("imageHeight", String.valueOf(imageAdapter.items.get(imageIndex).getImageHeight()));
                intent5.putExtra("imageCategoryName", imageAdapter.items.get(imageIndex).getImageCategoryName());
                context5.startActivity(intent5);
                return;
        }
    }
}
