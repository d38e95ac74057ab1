package app.network

import app.suspension.ApiResult
import com.example.hdwallpaper.UnsplashJSON.UnsplashDataItem
import com.example.hdwallpaper.pixabayJson.PixabayDataItem
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The app's HTTP clients. Every request carries its whole URL. When the system property
 * photo.api.base is set (e.g. http://127.0.0.1:8089), requests for the photo API hosts go to that
 * base instead; unset, the real hosts are asked.
 */
object ApiClient {

    /**
     * Only these hosts are redirected; a request to any other host goes out unchanged.
     */
    private val API_HOSTS = setOf("api.unsplash.com", "pixabay.com")

    @JvmField
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            // Read on every request, so the property can be set or cleared while running. A value
            // that does not parse as an HTTP URL counts as unset.
            val base = System.getProperty("photo.api.base")?.toHttpUrlOrNull()
            if (base == null || request.url.host !in API_HOSTS) {
                chain.proceed(request)
            } else {
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        .build()

    interface UnsplashService {
        @GET
        suspend fun getCategory(@Url url: String): Response<UnsplashDataItem>
    }

    interface PixabayService {
        @GET
        suspend fun getCategory(@Url url: String): Response<PixabayDataItem>
    }

    private val retrofit = Retrofit.Builder()
        .baseUrl("https://api.unsplash.com/")
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val API_UNSPLASH: UnsplashService = retrofit.create(UnsplashService::class.java)

    /**
     * Both services share this Retrofit, and so the same client and Gson converter.
     */
    private val pixabay: PixabayService = retrofit.create(PixabayService::class.java)

    // url is the whole Pixabay request (https://pixabay.com/api/?key=..&q=..&...).
    object API_PIXABAY {
        suspend fun getCategory(url: String): ApiResult<PixabayDataItem> = ApiResult(pixabay.getCategory(url))
    }
}
