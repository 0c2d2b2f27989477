/*
 * Services are built on the first getCacheInstance call for a key and then kept in a map, locked
 * on itself, so concurrent first calls for one key build just one; the factory itself is a single
 * lazily made object.
 */
package app.web

import com.hnly.cyhk.application.App
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File

// One Retrofit service per key, over an OkHttp client caching responses in the cache dir's folder of that key.
class CacheFactory private constructor() {
    @PublishedApi
    internal val instances = HashMap<String, Any>()

    inline fun <reified T : Any> getCacheInstance(key: String): T =
        synchronized(instances) { instances.getOrPut(key) { create(key, T::class.java) } as T }

    @PublishedApi
    internal fun <T> create(key: String, service: Class<T>): T {
        val client = OkHttpClient.Builder()
            .cache(Cache(File(App.application.cacheDir, key), 10L * 1024 * 1024))
            .build()
        return Retrofit.Builder().baseUrl(ApiHolder.baseUrl).client(client).build().create(service)
    }

    companion object {
        val instance by lazy { CacheFactory() }
    }
}
