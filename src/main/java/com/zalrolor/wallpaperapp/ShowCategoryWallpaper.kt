/*
 * Shows one wallpaper whose URL arrives in the "urlimage" intent extra and lets the user set it as
 * the wallpaper or share it. onCreate loads the image with Picasso, starts loading an interstitial
 * ad and wires the two buttons. Setting the wallpaper converts the ImageView's current drawable to
 * a bitmap for WallpaperManager. Sharing renders the ImageView onto a canvas, writes it to the
 * external cache and sends it through a FileProvider URI. The ad is shown after each wallpaper
 * attempt and on back press, but only once it has finished loading.
 */
package com.zalrolor.wallpaperapp

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream

class ShowCategoryWallpaper : AppCompatActivity() {
    /**
     * Written only by the set-wallpaper handler and read right after it there, so it holds the
     * last bitmap that was applied.
     */
    var bitmapimage: Bitmap? = null
    /**
     * Assigned in onCreate; the click handler and onBackPressed read it, which would throw if
     * either ran before onCreate.
     */
    private lateinit var mInterstitialAd: InterstitialAd
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        // The framework requires window features to be requested before setContentView, which is
        // why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_show_category_wallpaper)
        // initilise  interstitial adds
        MobileAds.initialize(this) {}
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "YOUR_AD_UNIT_ID"
        // Loading is asynchronous, so the isLoaded checks later may still be false shortly after
        // the screen opens.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        var url=intent.getStringExtra("urlimage")
        // Picasso fills the view asynchronously, yet the progress bar is hidden at once, so the
        // buttons can be tapped before the image appears.
        Picasso.get().load(url).into(findViewById<ImageView>(R.id.imgshowwallpaper))
        findViewById<ProgressBar>(R.id.progress_bar_show).visibility=View.GONE
        findViewById<RelativeLayout>(R.id.relshow).visibility=View.VISIBLE
        findViewById<ImageView>(R.id.imgshare).setOnClickListener ()
        {
            shareimage()
        }
        findViewById<Button>(R.id.btnsetwallpaper).setOnClickListener (){

             val wallpapermanager=WallpaperManager.getInstance(this.applicationContext)
            try {
                // Converts whatever the ImageView currently shows, so the wallpaper is at the
                // displayed resolution, not the source file's; throws while it has no drawable yet.
                bitmapimage=findViewById<ImageView>(R.id.imgshowwallpaper).drawable.toBitmap();
                // Below API 24 only the whole wallpaper can be set, without choosing the system one.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A null crop hint uses the whole bitmap, true allows backup, and FLAG_SYSTEM
                    // targets the home screen rather than the lock screen.
                    wallpapermanager.setBitmap(bitmapimage,null,true,WallpaperManager.FLAG_SYSTEM);
                } else {
                    wallpapermanager.setBitmap(bitmapimage)
                }
                Toast.makeText(this,"WALLLPAPER SET",Toast.LENGTH_LONG).show()
            }
            catch(e:Exception)
            {
                // When the exception has no message, toString turns the null into the text "null".
                Toast.makeText(this,e.message.toString(),Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
            //show adds
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("showwallpaper", "The interstitial wasn't loaded yet.")
            }
        }
        
    }
    // method toshare the image
    private fun shareimage() {
        // Captures what is drawn on screen at the view's pixel size, not the downloaded file.
        var bitmap=getbitmapfromview(findViewById<ImageView>(R.id.imgshowwallpaper))
        try{
            // The same cache file name is reused, so each share overwrites the previous image.
            val file= File(externalCacheDir,"black.png")
            val fooutstrem= FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,fooutstrem)
            fooutstrem.flush()
            fooutstrem.close()
            file.setReadable(true,false)
            val shareintent=Intent(Intent.ACTION_SEND)
            shareintent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
            // The authority string must match a FileProvider declared for the app, otherwise
            // getUriForFile throws and the share is silently dropped.
            val photourl=FileProvider.getUriForFile(this,"com.zalrolor.wallpaperapp.provider",file)
            shareintent.putExtra(Intent.EXTRA_STREAM,photourl)
            shareintent.type="image/*"
            startActivity(Intent.createChooser(shareintent,"Share Image Via"))
        }
        catch (e:Exception)
        {
            // sharing failures are ignored
        }
    }
    // method to render the view into a bitmap
    private fun getbitmapfromview(view: View?): Bitmap {

        // ARGB_8888 uses 4 bytes per pixel, so a 1080×1920 view needs about 8.3 MB; a view with
        // zero width or height makes createBitmap throw.
        val returbitmap= Bitmap.createBitmap(view!!.width,view.height,Bitmap.Config.ARGB_8888)
        val canvas= Canvas(returbitmap)
        val background= view.background

        // Painting the background, or white, first means areas the image leaves transparent get a
        // colour before the JPEG encoding, which has no alpha.
        if(background!=null)
        {
            background.draw(canvas)
        }
        else{
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returbitmap
    }

    override fun onBackPressed() {
        // The activity is already finishing when the ad is shown.
        super.onBackPressed()
        //show adds
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("showwallpaper", "The interstitial wasn't loaded yet.")
        }
    }






}
