/*
 * Declares Retrofit calls that GET the base URL itself. Each call sends the key, image_type and
 * per_page query parameters and parses the reply into Wallpapercategory.
 */
package com.zalrolor.wallpaperapp.api

import com.zalrolor.wallpaperapp.model.wallpaper.Wallpapercategory
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PixabayApi {

/**
 * Only this call also sends the search term q.
 */
@GET(".")
fun getwallpapercategory(
    @Query("key") key: String,@Query("q") q: String,@Query("image_type") imagetype: String, @Query("per_page") perpage:Int
) : Call<Wallpapercategory>

    @GET(".")
    fun getAllwallpaper(
        @Query("key") key: String,@Query("image_type") imagetype: String, @Query("per_page") perpage:Int
    ) : Call<Wallpapercategory>

}
