package viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block that FavoriteDialogClickListener launches to delete all favourites: empties
 * favorite_table through the view model's favoritesSource. It never suspends, so it runs at once
 * on the dispatcher it is launched on.
 * The completion argument (callers pass null) is not used.
 */
public final class DeleteAllFavoritesCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final FavoritesViewModel viewModel;

    /**
     * completion is not kept; the block's only state is the view model.
     */
    public DeleteAllFavoritesCoroutine(FavoritesViewModel viewModel, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.getFavoritesSource().deleteAll();
        // Returning Unit instead of COROUTINE_SUSPENDED marks the block as finished synchronously.
        return Unit.INSTANCE;
    }
}
