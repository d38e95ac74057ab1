package viewmodel;

import com.example.hdwallpaper.model.Item;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that ItemViewClickListener launches to unfavourite a photo: deletes the row of item's
 * imageId through the view model's favoritesSource. It never suspends, so it runs at once on the
 * dispatcher it is launched on.
 * The completion argument (callers pass null) is not used.
 */
public final class RemoveFavoriteCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FavoritesViewModel viewModel;
    public final Item item;

    /**
     * completion is not kept; the only state is viewModel and item.
     */
    public RemoveFavoriteCoroutine(FavoritesViewModel viewModel, Item item, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Rows match by imageId, so an Item with other fields changed still removes the stored
        // row.
        viewModel.getFavoritesSource().remove(item);
        return Unit.INSTANCE;
    }
}
