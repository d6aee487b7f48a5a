/*
 * Builds a Retrofit client for an IP lookup service at the base URL taken from ResourceStrings,
 * decoding bodies with the supplied Moshi and returning RxJava 2 Observables. The service field is
 * ready once construction finishes, and each call to fetchCountryCode issues one GET that yields a
 * ProIpResponse.
 */
package com.dorravex.android.network

import app.di.ResourceStrings
import io.reactivex.Observable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class ProIPEndpoint(moshi: Moshi, appConstants: ResourceStrings) {

    @JsonClass(generateAdapter = true)
    data class ProIpResponse (
            @JvmField
            @Json(name = "countryCode")
            val countryCode: String
    )

    val service: ProIPRetrofit

    init {
        // Each ProIPEndpoint gets its own OkHttpClient with default settings. Retrofit's baseUrl
        // throws IllegalArgumentException unless ipLookupUrl ends in a slash, so a bad value fails
        // at construction.
        val builder =
                Retrofit
                        .Builder()
                        .client(OkHttpClient())
                        .addConverterFactory(MoshiConverterFactory.create(moshi))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .baseUrl(appConstants.ipLookupUrl)
        service = builder.build().create(ProIPRetrofit::class.java)
    }

    interface ProIPRetrofit {
        /**
         * The path is resolved against the base URL and the key is sent as a query parameter. With
         * RxJava2CallAdapterFactory.create(), the request runs synchronously on whichever thread
         * subscribes.
         */
        @GET("json")
        fun fetchCountryCode(@Query("key") apKey: String): Observable<ProIpResponse>
    }
}
