/*
 * Reacts to observed values for one of four screens: each constructor stores its activity with a
 * kind code, and onChanged switches on that code to cast both the target and the value. Unsplash
 * search results become Item objects added to the screen's list. The main screen keeps at most ten
 * per category and requests each next category in turn. The collection screen also saves one
 * random item as JSON in shared preferences. The favorites screen toggles between its content and
 * empty views.
 */
package observers;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import com.example.hdwallpaper.UnsplashJSON.Result;
import com.example.hdwallpaper.UnsplashJSON.UnsplashDataItem;
import com.example.hdwallpaper.activity.AllCollectionActivity;
import com.example.hdwallpaper.activity.FavoriteActivity;
import com.example.hdwallpaper.activity.MainActivity;
import com.example.hdwallpaper.activity.SearchActivity;
import com.example.hdwallpaper.model.Item;
import com.google.gson.Gson;
import com.google.gson.stream.JsonWriter;

import network.Resource;

import java.io.StringWriter;
import java.util.Collections;
import java.util.List;

public final class ResultObserver implements Observer {

    /**
     * Cast in onChanged according to kind, so each constructor must pair its activity with the
     * matching code.
     */
    public final Object target;
    public final int kind;

    /**
     * Kind 3 has no case label, so MainActivity updates reach the default branch.
     */
    public ResultObserver(MainActivity activity) {
        kind = 3;
        target = activity;
    }

    public ResultObserver(SearchActivity activity) {
        kind = 4;
        target = activity;
    }

    public ResultObserver(AllCollectionActivity activity) {
        kind = 1;
        target = activity;
    }

    public ResultObserver(FavoriteActivity activity) {
        kind = 2;
        target = activity;
    }

    /**
     * The type of arg depends on kind: a Resource for kinds 1, 3 and 4, and a List of Item for
     * kind 2.
     */
    @Override
    public void onChanged(Object arg) {
        switch (kind) {
            // Handles kind 3, the only code set by a constructor that no case matches; its
            // position first in the switch does not change matching.
            default: {
                MainActivity activity = (MainActivity) target;
                Resource result = (Resource) arg;
                // Only a successful reply carrying data adds items and continues the chain;
                // anything else goes to the else branch.
                if (result != null && result.data != null && result.isSuccess()) {
                    for (Result data : ((UnsplashDataItem) result.data).getResults()) {
                        String imageId = data.getId();
                        int imageDownloadCount = data.getLikes();
                        String imageUser = data.getUser().getUsername();
                        String imageWebsite = data.getUrls().getFull();
                        String imageFull = data.getUrls().getFull();
                        String imageRaw = data.getUrls().getRaw();
                        String imageRegular = data.getUrls().getRegular();
                        String imageSmall = data.getUrls().getSmall();
                        int imageWidth = data.getWidth();
                        int imageHeight = data.getHeight();

                        // Caps each category row at ten items; with 7 already present and 30
                        // results, only the first 3 are added and the rest are dropped.
                        if (activity.mainList.get(activity.currentIndex).getRvList().size() < 10) {
                            activity.mainList.get(activity.currentIndex).getRvList().add(new Item(
                                    imageId,
                                    imageUser,
                                    imageDownloadCount,
                                    imageWebsite,
                                    imageFull,
                                    imageRaw,
                                    imageRegular,
                                    imageSmall,
                                    imageWidth,
                                    imageHeight,
                                    activity.categoryName
                            ));
                        }
                    }

                    // The adapter receives the whole category list, and notifyDataSetChanged
                    // redraws every row.
                    activity.mainCategoryAdapter.items = activity.mainList;
                    activity.mainCategoryAdapter.notifyDataSetChanged();
                    // The reply for the last category ends the chain, as there is no next one.
                    if (activity.currentIndex == activity.mainList.size() - 1) return;
                    // Advancing the index and categoryName before the request matters because new
                    // Items take their label from activity.categoryName, so the next reply's items
                    // are tagged with the next category.
                    activity.currentIndex++;
                    activity.categoryName = activity.mainList.get(activity.currentIndex).getCategoryName();
                    // Once the index reaches the last category, loading ends before that
                    // category's reply arrives, and emptiness is judged only by the first
                    // category's list.
                    if (activity.currentIndex == activity.mainList.size() - 1) {
                        activity.binding.progressBar.setVisibility(View.GONE);
                        if (activity.mainList.get(0).getRvList().isEmpty()) {
                            activity.setEmptyState(1);
                            activity.binding.emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            activity.setEmptyState(0);
                            activity.binding.emptyLayout.setVisibility(View.GONE);
                        }
                    }
                    // Uri.encode keeps spaces and ampersands in names such as "Food & Drink"
                    // inside the query value instead of splitting the URL.
                    activity.viewModel.getCategoryFromUnsplash("https://api.unsplash.com/search/photos?query=" + Uri.encode(activity.mainList.get(activity.currentIndex).getCategoryName()) + "&page=2&per_page=30&orientation=portrait&client_id=YOUR_UNSPLASH_ACCESS_KEY&content_filter=high");
                } else {
                    // A failed or empty reply makes no further request, so the chain stops here
                    // with the empty state set from the first category's list.
                    activity.binding.progressBar.setVisibility(View.GONE);
                    if (activity.mainList.get(0).getRvList().isEmpty()) {
                        activity.setEmptyState(1);
                        activity.binding.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.setEmptyState(0);
                        activity.binding.emptyLayout.setVisibility(View.GONE);
                    }
                }

                return;
            }
            case 2: {
                FavoriteActivity activity = (FavoriteActivity) target;
                // The unchecked cast trusts the observed value to be a list of Item; a null list
                // would throw at isEmpty.
                List<Item> response = (List<Item>) arg;
                if (response.isEmpty()) {
                    activity.hasFavorites = false;
                    activity.binding.emptyView.setVisibility(View.VISIBLE);
                    activity.binding.contentView.setVisibility(View.GONE);
                } else {
                    activity.hasFavorites = true;
                    activity.binding.emptyView.setVisibility(View.GONE);
                    activity.binding.contentView.setVisibility(View.VISIBLE);
                }
                activity.binding.loadingView.setVisibility(View.GONE);
                // The same list object is stored on the activity and handed to the adapter.
                activity.favoriteList = response;
                activity.adapter.setItems(response);
                return;
            }
            // Kind 1: results from each successful reply are appended to dataList with no cap, so
            // later pages add to earlier ones.
            case 1: {
                AllCollectionActivity activity = (AllCollectionActivity) target;
                Resource result = (Resource) arg;
                if (result != null && result.data != null && result.isSuccess()) {
                    for (Result data : ((UnsplashDataItem) result.data).getResults()) {
                        String imageId = data.getId();
                        int imageDownloadCount = data.getLikes();
                        String imageUser = data.getUser().getUsername();
                        String imageWebsite = data.getUrls().getFull();
                        String imageFull = data.getUrls().getFull();
                        String imageRaw = data.getUrls().getRaw();
                        String imageRegular = data.getUrls().getRegular();
                        String imageSmall = data.getUrls().getSmall();
                        int imageWidth = data.getWidth();
                        int imageHeight = data.getHeight();

                        activity.dataList.add(new Item(
                                imageId,
                                imageUser,
                                imageDownloadCount,
                                imageWebsite,
                                imageFull,
                                imageRaw,
                                imageRegular,
                                imageSmall,
                                imageWidth,
                                imageHeight,
                                activity.getCategoryName()));
                    }

                    // Read once and used as the switch key that picks the preferences slot below.
                    String categoryName = activity.getCategoryName();

                    // a random item of the list becomes the featured image of its category
                    int lastIndex = activity.dataList.size() - 1;
                    // Reached only if a successful reply has no results and dataList was already
                    // empty; the exception then leaves this observer.
                    if (lastIndex < 0) {
                        throw new IllegalArgumentException("Illegal Argument");
                    }
                    // Math.random is in [0, 1), so the index spans 0 to size minus 1; with 30
                    // items and 0.5 it is 15.
                    int randomIndex = (int) (Math.random() * (lastIndex + 1));
                    Item imageItem = activity.dataList.get(randomIndex);

                    SharedPreferences.Editor sharedEditor = activity.sharedPref.edit();
                    Gson mapper = new Gson();

                    // The chosen item's fields are copied into a new Item, which is then
                    // serialized rather than the list element.
                    int imageWidth = imageItem.getImageWidth();
                    int imageDownloadCount = imageItem.getImageDownloadCount();
                    String imageCategoryName = imageItem.getImageCategoryName();
                    String imageFull = imageItem.getImageFull();
                    int imageHeight = imageItem.getImageHeight();
                    String imageId = imageItem.getImageId();
                    String imageRaw = imageItem.getImageRaw();
                    String imageRegular = imageItem.getImageRegular();
                    String imageSmall = imageItem.getImageSmall();
                    String imageUser = imageItem.getImageUser();
                    String imageWebsite = imageItem.getImageWebsite();

                    Item featuredItem = new Item(
                            imageId,
                            imageUser,
                            imageDownloadCount,
                            imageWebsite,
                            imageFull,
                            imageRaw,
                            imageRegular,
                            imageSmall,
                            imageWidth,
                            imageHeight,
                            imageCategoryName);
                    StringWriter writer = new StringWriter();
                    JsonWriter jsonWriter = new JsonWriter(writer);
                    // Fields that are null are left out of the JSON instead of written as null.
                    jsonWriter.setSerializeNulls(false);
                    mapper.toJson(featuredItem, Item.class, jsonWriter);
                    String json = writer.toString();

                    // The category name picks one of five keys, featured1 to featured5; several
                    // categories share a key, so the latest write to it replaces the previous one,
                    // and names not listed save nothing; apply writes asynchronously.
                    switch (categoryName) {
                        case "Travel":
                            sharedEditor.putString("featured5", json).apply();
                            break;
                        case "Spirituality":
                            sharedEditor.putString("featured2", json).apply();
                            break;
                        case "Interior":
                            sharedEditor.putString("featured4", json).apply();
                            break;
                        case "Hill":
                            sharedEditor.putString("featured3", json).apply();
                            break;
                        case "Abstract":
                            sharedEditor.putString("featured1", json).apply();
                            break;
                        case "Business & Work":
                            sharedEditor.putString("featured2", json).apply();
                            break;
                        case "Arts & Culture":
                            sharedEditor.putString("featured4", json).apply();
                            break;
                        case "Flag":
                            sharedEditor.putString("featured1", json).apply();
                            break;
                        case "Food & Drink":
                            sharedEditor.putString("featured2", json).apply();
                            break;
                        case "Cartoon":
                            sharedEditor.putString("featured3", json).apply();
                            break;
                        case "Animal":
                            sharedEditor.putString("featured2", json).apply();
                            break;
                        case "Sea":
                            sharedEditor.putString("featured1", json).apply();
                            break;
                        case "Nature":
                            sharedEditor.putString("featured5", json).apply();
                            break;
                        case "Autumn":
                            sharedEditor.putString("featured1", json).apply();
                            break;
                        case "Athletics":
                            sharedEditor.putString("featured5", json).apply();
                            break;
                        case "Film":
                            sharedEditor.putString("featured5", json).apply();
                            break;
                        case "Street Photography":
                            sharedEditor.putString("featured3", json).apply();
                            break;
                        case "Architecture":
                            sharedEditor.putString("featured3", json).apply();
                            break;
                        case "Textures & Patterns":
                            sharedEditor.putString("featured4", json).apply();
                            break;
                        case "Fashion":
                            sharedEditor.putString("featured4", json).apply();
                            break;
                    }

                    // The list is shuffled only on the reply handled while pageCount is 2;
                    // pageCount rises after every successful reply.
                    if (activity.pageCount == 2) {
                        Collections.shuffle(activity.dataList);
                    }

                    // The adapter gets the full accumulated list, not just this reply's items.
                    activity.adapter.setItems(activity.dataList);
                    activity.pageCount++;

                    // The progress bar is hidden only after success; a failed reply leaves it as
                    // it was.
                    activity.binding.progressBar.setVisibility(View.GONE);
                }
                return;
            }
            // Kind 4: search results are appended to resultList, tagged with the current search
            // query.
            case 4: {
                SearchActivity activity = (SearchActivity) target;
                Resource result = (Resource) arg;

                // A null result is a failed request, as in the other branches, and changes
                // nothing.
                if (result != null && result.isSuccess()) {
                    // A successful reply with null data adds nothing and leaves the views as they
                    // were.
                    if (result.data != null) {
                        for (final Result data : ((UnsplashDataItem) result.data).getResults()) {
                            String imageId = data.getId();
                            int imageDownloadCount = data.getLikes();
                            String imageUser = data.getUser().getUsername();
                            String imageWebsite = data.getUrls().getFull();
                            String imageFull = data.getUrls().getFull();
                            String imageRaw = data.getUrls().getRaw();
                            String imageRegular = data.getUrls().getRegular();
                            String imageSmall = data.getUrls().getSmall();
                            int imageWidth = data.getWidth();
                            int imageHeight = data.getHeight();

                            activity.resultList.add(new Item(
                                    imageId,
                                    imageUser,
                                    imageDownloadCount,
                                    imageWebsite,
                                    imageFull,
                                    imageRaw,
                                    imageRegular,
                                    imageSmall,
                                    imageWidth,
                                    imageHeight,
                                    activity.getSearchQuery()));
                        }

                        // With an empty result list the status view stays visible and the results
                        // list is not shown.
                        if (!activity.resultList.isEmpty()) {
                            activity.adapter.setItems(activity.resultList);
                            activity.binding.statusView.setVisibility(View.GONE);
                            activity.binding.resultsList.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }
}
