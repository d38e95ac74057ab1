/*
 * Exercises FavoritesViewModel against the Room-backed favorites database under Robolectric.
 * Writes run as coroutine blocks launched on the view model's scope with the IO dispatcher. The
 * tests then poll the observed favourites LiveData until it shows the expected rows. Two further
 * tests check that a pre-existing table of another shape makes the first write fail, and that
 * writing through the source on the main thread throws.
 */
package viewmodel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.ViewModelKt;

import com.example.hdwallpaper.data.FavoriteDatabase;
import com.example.hdwallpaper.model.Item;

import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Robolectric gives each test a fresh application, so this field differs from one test to the
     * next.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FavoritesViewModel vm;

    @Before
    public void setUp() {
        // Each test has a new app and files; the shared database must be built anew on them.
        FavoriteDatabase.instance = null;
    }

    private void open() {
        vm = new FavoritesViewModel(app);
        // The no-op observer keeps the LiveData active so it loads and updates its value; without
        // an observer, getValue() would stay null.
        vm.getFavorites().observeForever(items -> { });
    }

    private static Item item(String id, String user) {
        // Apart from id and user, every field is fixed; id and user are the only parts await
        // compares.
        return new Item(id, user, 7, "site", "full", "raw", "regular", "small", 640, 480, "Nature");
    }

    // As the listeners launch the blocks
    private Job launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        // The job is returned so a caller can wait on it and read why it failed.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    // Idles the main looper until the observed favourites read expected ("id:user" each, in list order).
    private void await(String expected) throws InterruptedException {
        String seen = null;
        // 250 rounds of 20 ms give about five seconds. The last string seen is asserted, so a
        // timeout reports what the list last showed. An empty list reads as "", while a list not
        // yet loaded leaves seen null.
        for (int i = 0; i < 250; i++) {
            shadowOf(getMainLooper()).idle();
            List<Item> items = vm.getFavorites().getValue();
            if (items != null) {
                seen = items.stream().map(it -> it.getImageId() + ":" + it.getImageUser()).collect(Collectors.joining(","));
                if (seen.equals(expected)) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        assertEquals(expected, seen);
    }

    @Test
    public void favouritesAreListedInIdOrderUntilRemoved() throws Exception {
        open();
        await("");
        // b is added before a, and a then appears first, which shows the list is ordered by id
        // rather than by insertion.
        launch(new AddFavoriteCoroutine(vm, item("b", "bob"), null));
        await("b:bob");
        launch(new AddFavoriteCoroutine(vm, item("a", "ann"), null));
        await("a:ann,b:bob");
        launch(new RemoveFavoriteCoroutine(vm, item("b", "bob"), null));
        await("a:ann");
    }

    @Test
    public void favouritingAnIdAgainReplacesItsRow() throws Exception {
        open();
        launch(new AddFavoriteCoroutine(vm, item("a", "ann"), null));
        await("a:ann");
        // Same id with another user: the list still holds one row for a, now carrying the new
        // user.
        launch(new AddFavoriteCoroutine(vm, item("a", "amy"), null));
        await("a:amy");
    }

    @Test
    public void deleteAllEmptiesTheList() throws Exception {
        open();
        launch(new AddFavoriteCoroutine(vm, item("a", "ann"), null));
        // Launched back to back, the two adds may finish in either order; the await accepts only
        // the state where both rows are present.
        launch(new AddFavoriteCoroutine(vm, item("b", "bob"), null));
        await("a:ann,b:bob");
        launch(new DeleteAllFavoritesCoroutine(vm, null));
        await("");
    }

    @Test
    public void aFavoriteTableOfAnotherShapeFailsToOpen() throws Exception {
        // Mode 0 is private. The table is created by hand under the app's database name before the
        // view model opens it, with an index the app's schema does not declare.
        SQLiteDatabase db = app.openOrCreateDatabase("favorite_database", 0, null);
        db.execSQL("CREATE TABLE favorite_table (imageId TEXT NOT NULL PRIMARY KEY, imageUser TEXT)");
        db.execSQL("CREATE INDEX user_index ON favorite_table (imageUser)");
        db.close();
        vm = new FavoritesViewModel(app);
        Job job = launch(new AddFavoriteCoroutine(vm, item("a", "ann"), null));
        // Polls for about five seconds at most, stopping early once the job completes.
        for (int i = 0; i < 250 && !job.isCompleted(); i++) {
            Thread.sleep(20);
        }
        // A failed job's cancellation exception carries the thrown error as its cause. Room's
        // schema check raises IllegalStateException, giving both the expected and the found table
        // info.
        Throwable failure = job.getCancellationException().getCause();
        assertTrue(String.valueOf(failure), failure instanceof IllegalStateException);
        String message = failure.getMessage();
        assertTrue(message, message.startsWith("favorite_table(com.example.hdwallpaper.model.Item).\n Expected:\nTableInfo{"));
        assertTrue(message, message.contains("Found:\nTableInfo{name='favorite_table'"));
        // The found info lists the hand-made index on imageUser.
        assertTrue(message, message.contains("indices=[Index{name='user_index', unique=false, columns=[imageUser]}]"));
    }

    @Test
    public void aWriteOnTheMainThreadThrows() {
        vm = new FavoritesViewModel(app);
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> vm.getFavoritesSource().add(item("a", "ann")));
        assertTrue(e.getMessage().startsWith("Cannot access database on the main thread"));
    }
}
