/*
 * Holds the app's network entry points, each built lazily on first access and reused afterwards:
 * the cache-backed ApiService, the API base URL chosen by the test-environment flag, and a client
 * built from that URL.
 */
package app.web

import api.ApiService
import com.dreamlin.data_core.helper.NetHelper
import config.AppConfig

object ApiHolder {
    val assetBaseUrl =
        "file:////android_asset/web/"

    private val httpBaseUrl =
        "https://pages.example/cyhk"

    private val lazyCache = lazy { CacheFactory.instance }

    private val lazyService =
        lazy { lazyCache.value.getCacheInstance<ApiService>("Vcoh${2 + 2 + 2 + 2}Pu") }

    // Test environment uses the plain-http test server
    val baseUrl by lazy {
        if (AppConfig.isTestEnvironment()) "http://api-test.example/shua-cyhk/" else "https://api.example/shua-cyhk/"
    }

    /**
     * Reading baseUrl here means the environment check runs before the client is built.
     */
    private val lazyRetrofit = lazy { NetHelper.newRetrofit(baseUrl) }

    val service: ApiService
        get() = lazyService.value

    val retrofit: ApiService
        get() = lazyRetrofit.value
}
