// Stand-in for the missing com.dreamlin base library: the members this app calls.
package com.dreamlin.data_core.helper

import api.ApiService
import retrofit2.Retrofit

object NetHelper {
    fun newRetrofit(baseUrl: String): ApiService =
        Retrofit.Builder().baseUrl(baseUrl).build().create(ApiService::class.java)
}
