/*
 * Loads each Hit's previewURL into its cell with Picasso. A tap starts ShowCategoryWallpaper with
 * largeImageURL under "urlimage". The grid therefore fetches only thumbnails, and the next screen
 * fetches the full-size image itself.
 */
package com.zalrolor.wallpaperapp.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zalrolor.wallpaperapp.R
import com.zalrolor.wallpaperapp.ShowCategoryWallpaper
import com.zalrolor.wallpaperapp.model.wallpaper.Hit

/**
 * The grid of photo thumbnails; a tap shows that photo full size.
 */
class WallpaperCategoryAdapter(val context: Context, val hits: List<Hit>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val hit = hits[position]
        // The cast requires item_wallpaper's root view to be an ImageView. Picasso loads
        // asynchronously and cancels an earlier request on the same view when a recycled cell is
        // rebound.
        Picasso.get().load(hit.previewURL).into(holder.itemView as ImageView)
        holder.itemView.setOnClickListener {
            // ShowWallpaperTest checks that this extra ends in "/images/<n>_1280.png".
            context.startActivity(Intent(context, ShowCategoryWallpaper::class.java).putExtra("urlimage", hit.largeImageURL))
        }
    }

    override fun getItemCount() = hits.size
}
