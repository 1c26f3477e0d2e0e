package com.zalrolor.wallpaperapp.api

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object  ServiceBuilder{
    private val client=OkHttpClient.Builder()
    /**
     * The base URL must end with "/" for Retrofit, and the "." paths in PixabayApi resolve against
     * it. The system property pixabay.url, where set, points it at another server.
     */
    private val builder=Retrofit.Builder().baseUrl(System.getProperty("pixabay.url","https://pixabay.com/api/")).addConverterFactory(GsonConverterFactory.create()).client(client.build())
    val retrofit=builder.build()
    /**
     * Every service built here shares one Retrofit instance and one OkHttp client.
     */
    fun <T> buildservice(service:Class<T>):T{
        return retrofit.create(service)
    }
}
