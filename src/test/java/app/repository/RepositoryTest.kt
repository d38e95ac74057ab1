/*
 * Runs Repository, MainViewModel and the Pixabay client against a PhotoServer started once for the
 * class. Before each test the photo.api.base system property is set to the server, so requests
 * naming the public API hosts are expected to land there; the property is cleared when the class
 * ends. The tests cover paging, an empty result, an HTTP error, an unreachable server and Pixabay
 * hits.
 */
package app.repository

import android.os.Looper
import app.network.ApiClient
import app.suspension.ApiResult
import com.example.hdwallpaper.UnsplashJSON.UnsplashDataItem
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photoserver.PhotoServer
import viewmodel.MainViewModel
import viewmodel.ViewModelFactory
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class RepositoryTest {

    companion object {
        lateinit var server: PhotoServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the system choose a free port; baseUrl then gives the address to use.
            server = PhotoServer.start(0)
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("photo.api.base")
        }
    }

    @Before
    fun pointAtServer() {
        // Set before every test because the unreachable-server test overwrites it with a closed
        // port. Resetting it keeps the other tests on the server whatever order they run in.
        System.setProperty("photo.api.base", server.baseUrl())
    }

    // the request as ResultObserver builds it, the category name not encoded
    private fun url(query: String, page: Int) = "https://api.unsplash.com/search/photos?query=" + query +
        "&page=$page&per_page=30&orientation=portrait&client_id=YOUR_UNSPLASH_ACCESS_KEY&content_filter=high"

    /**
     * runBlocking waits for the suspend call, so each test reads the reply directly.
     */
    private fun search(url: String) = runBlocking { Repository().getCategory(url) }

    @Test
    fun categoryPagesHoldDifferentPhotosWithTheFieldsTheObserverReads() {
        val first = search(url("Food & Drink", 1))
        val second = search(url("Food & Drink", 2))
        assertTrue(first.isSuccess && second.isSuccess)
        val firstIds = first.data.results.map { it.id }
        val secondIds = second.data.results.map { it.id }
        // Page 1 must hold the full per_page of 30, and page 2 must share no id with it, so paging
        // moves on through the results instead of repeating them.
        assertEquals(30, firstIds.size)
        assertFalse(secondIds.isEmpty())
        assertTrue(firstIds.intersect(secondIds.toSet()).isEmpty())
        for (photo in first.data.results + second.data.results) {
            // Every photo on both pages needs a positive size, a non-negative like count, a user
            // name and four non-empty image URLs.
            assertTrue(photo.width > 0 && photo.height > 0 && photo.likes >= 0)
            assertFalse(photo.user.username.isEmpty())
            for (image in listOf(photo.urls.full, photo.urls.raw, photo.urls.regular, photo.urls.small)) {
                assertFalse(image.isEmpty())
            }
        }
    }

    @Test
    fun queryWithoutMatchIsAnEmptySuccess() {
        // Film is expected to match nothing, which must come back as a success with an empty
        // results list rather than as an error.
        val result = search(url("Film", 1))
        assertTrue(result.isSuccess)
        assertTrue(result.data.results.isEmpty())
    }

    @Test
    fun httpErrorStatusIsNoSuccess() {
        // the search API answers a request without a query with 400
        val result = search("https://api.unsplash.com/search/photos?page=1&per_page=30")
        // A 400 gives a Resource with null data and a code outside 200 to 299, so isSuccess is
        // false.
        assertFalse(result.isSuccess)
        assertNull(result.data)
    }

    @Test
    fun mainViewModelPublishesNullWhenTheServerCannotBeReached() {
        // Opening and closing a ServerSocket on port 0 gives a port with no listener, so
        // connecting to it is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("photo.api.base", "http://127.0.0.1:$closedPort")
        val viewModel = ViewModelFactory(Repository()).create(MainViewModel::class.java)
        val published = mutableListOf<ApiResult<UnsplashDataItem>?>()
        // observeForever needs no lifecycle owner, so every value the LiveData sets is recorded.
        viewModel.unsplashResults.observeForever { published.add(it) }
        viewModel.getCategoryFromUnsplash(url("Sea", 2))
        val end = System.currentTimeMillis() + 10_000
        // Idles the main looper for up to 10 seconds so a value posted from the background reaches
        // the observer. The loop ends as soon as one value arrives.
        while (published.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // A failed connection must publish null, exactly once, rather than a Resource with an
        // error code.
        assertEquals(listOf(null), published)
    }

    @Test
    fun pixabayReturnsTheHitsOfAQuery() {
        val result = runBlocking {
            ApiClient.API_PIXABAY.getCategory("https://pixabay.com/api/?key=KEY&q=Cat&image_type=photo&per_page=5")
        }
        assertTrue(result.isSuccess)
        val hits = result.data.hits
        // per_page=5 must give exactly five hits.
        assertEquals(5, hits.size)
        assertTrue(hits.all { it.largeImageURL.isNotEmpty() && it.webformatURL.isNotEmpty() })
    }
}
