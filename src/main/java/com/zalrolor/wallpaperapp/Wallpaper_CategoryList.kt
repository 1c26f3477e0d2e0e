/*
 * Lists Pixabay photos for the category named in the "name" extra and lets a horizontal colour
 * strip narrow the search. onCreate loads a banner ad, builds the colour list with this activity
 * as its click listener, and enqueues a Retrofit request for the plain category. oncolorclick
 * sends the same request with the colour appended to the query. Each successful response builds a
 * new WallpaperCategoryAdapter and installs it in a three-column grid, replacing what was shown.
 * Failed or non-2xx responses only show a toast and leave the grid as it was. The field name, set
 * once in onCreate, is the shared state that the colour searches build on.
 */
package com.zalrolor.wallpaperapp

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.zalrolor.wallpaperapp.adapter.CategoryColorAdapter
import com.zalrolor.wallpaperapp.adapter.WallpaperCategoryAdapter
import com.zalrolor.wallpaperapp.api.PixabayApi
import com.zalrolor.wallpaperapp.api.ServiceBuilder
import com.zalrolor.wallpaperapp.model.categorycolor.CategoryColor
import com.zalrolor.wallpaperapp.model.wallpaper.Wallpapercategory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implementing the listener lets CategoryColorAdapter report taps back through oncolorclick.
 */
class Wallpaper_CategoryList : AppCompatActivity(),
    CategoryColorAdapter.OnColorClickListner {
    lateinit var mAdView : AdView
    /**
     * Set in onCreate and reused by every colour search.
     */
    var name = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper__category_list)
        //initilize ads
        name=intent?.getStringExtra("name").toString()
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // Twelve fixed entries, each a colour name paired with a hex code.
        var categorycolor= arrayListOf<CategoryColor>(
                CategoryColor("grayscale","#9E9E9E"),
                CategoryColor("red","#F44336"),
                CategoryColor("orange","#FF5722"),

                CategoryColor("yellow","#FFEB3B"),
                CategoryColor("green","#4CAF50"),

                CategoryColor("turquoise","#009688"),
                CategoryColor("blue","#03A9F4"),

                CategoryColor("pink","#E91E63"),
                CategoryColor("grey","#BDBDBD"),
                CategoryColor("black","#000000"),
                CategoryColor("brown","#795548"),

                CategoryColor("White","#FFFFFF")
                )

        // The activity is passed twice, once as the context and once as the OnColorClickListner.
        val colorcategory=CategoryColorAdapter(this,this,categorycolor)
        val layoutmanager= LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        findViewById<RecyclerView>(R.id.recyclerviewcolor).layoutManager=layoutmanager
        findViewById<RecyclerView>(R.id.recyclerviewcolor).adapter=colorcategory

        val pixabayapi=ServiceBuilder.buildservice(PixabayApi::class.java)
        val requestcall=pixabayapi.getwallpapercategory("YOUR_PIXABAY_API_KEY",name,"photo",200)
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views.
        requestcall.enqueue(object : Callback<Wallpapercategory> {
            override fun onFailure(call: Call<Wallpapercategory>, t: Throwable) {
                Toast.makeText(this@Wallpaper_CategoryList,t.message.toString(),Toast.LENGTH_LONG).show()
            }
            override fun onResponse(call: Call<Wallpapercategory>, response: Response<Wallpapercategory>) {
                // isSuccessful is true only for 2xx status codes.
                if(response.isSuccessful) {
                    findViewById<ProgressBar>(R.id.progress_bar_wallpaper).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recyclerviewcatgoryWallpaper).visibility =
                        View.VISIBLE
                    // The !! throws if a 2xx response arrives with no body.
                    var wallpaperlist = response.body()!!.hits
                    val wallpaperadapter = WallpaperCategoryAdapter(this@Wallpaper_CategoryList,wallpaperlist)
                    // Three columns, so for example 10 hits fill 4 rows with a single item in the
                    // last.
                    val gridlayout =GridLayoutManager(this@Wallpaper_CategoryList,3)
                    findViewById<RecyclerView>(R.id.recyclerviewcatgoryWallpaper).layoutManager =gridlayout
                    findViewById<RecyclerView>(R.id.recyclerviewcatgoryWallpaper).adapter =wallpaperadapter
                } else {
                    // The spinner is hidden on error too, and the grid stays hidden, so only the
                    // toast remains.
                    findViewById<ProgressBar>(R.id.progress_bar_wallpaper).visibility = View.GONE
                    Toast.makeText(this@Wallpaper_CategoryList,"${response.code()} ${response.message()}",Toast.LENGTH_LONG).show()
                }
            }

        })
            }

    /**
     * Each tap searches for the category name joined to the colour with "+", for example "nature"
     * and "red" give "nature+red".
     */
    override fun oncolorclick(color: String,position: Int) {
        val pixabayapi=ServiceBuilder.buildservice(PixabayApi::class.java)
        // The label changes before the request finishes, so it names the colour even if that
        // search later fails.
        findViewById<TextView>(R.id.tvselectedcolor).text="${color} color Selected"
            val requestcall= pixabayapi.getwallpapercategory("YOUR_PIXABAY_API_KEY",name + "+" + color,"photo",200)
        requestcall.enqueue(object : Callback<Wallpapercategory> {
            // On failure the previous grid stays on screen, now under the new colour label.
            override fun onFailure(call: Call<Wallpapercategory>, t: Throwable) {
                Toast.makeText(this@Wallpaper_CategoryList,t.message.toString(),Toast.LENGTH_LONG).show()
            }

            override fun onResponse(call: Call<Wallpapercategory>, response: Response<Wallpapercategory>) {
                if(response.isSuccessful) {
                    findViewById<ProgressBar>(R.id.progress_bar_wallpaper).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.recyclerviewcatgoryWallpaper).visibility =
                        View.VISIBLE
                    var wallpaperlist = response.body()!!.hits
                    // A fresh adapter per response replaces the earlier results instead of adding
                    // to them.
                    val wallpaperadapter = WallpaperCategoryAdapter(this@Wallpaper_CategoryList,wallpaperlist)
                    val gridlayout =GridLayoutManager(this@Wallpaper_CategoryList,3)
                    findViewById<RecyclerView>(R.id.recyclerviewcatgoryWallpaper).layoutManager =gridlayout
                    findViewById<RecyclerView>(R.id.recyclerviewcatgoryWallpaper).adapter =wallpaperadapter
                    wallpaperadapter.notifyDataSetChanged()
                } else {
                    // Unlike the first load, the grid may already be visible here, so the earlier
                    // results remain under the toast.
                    findViewById<ProgressBar>(R.id.progress_bar_wallpaper).visibility = View.GONE
                    Toast.makeText(this@Wallpaper_CategoryList,"${response.code()} ${response.message()}",Toast.LENGTH_LONG).show()
                }
            }

        })

    }


}
