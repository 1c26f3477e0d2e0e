/*
 * Binds each Category's drawable and name into an item_category row. A tap starts
 * Wallpaper_CategoryList with the category's name under the "name" extra. The list is fixed when
 * the adapter is built, so positions and the item count come straight from it.
 */
package com.zalrolor.wallpaperapp.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.wallpaperapp.R
import com.zalrolor.wallpaperapp.Wallpaper_CategoryList
import com.zalrolor.wallpaperapp.model.category.Category

/**
 * The horizontal category list; a tap opens that category's wallpapers.
 */
class CategoryAdapter(val context: Context, val list: List<Category>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each row is a bare anonymous ViewHolder, so its views are looked up by id again on every
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = list[position]
        holder.itemView.findViewById<ImageView>(R.id.imgcategory).setImageResource(category.img)
        holder.itemView.findViewById<TextView>(R.id.tvcategoryname).text = category.name
        // The listener captures the category bound here, so a recycled row opens whichever
        // category it was last bound to.
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, Wallpaper_CategoryList::class.java).putExtra("name", category.name))
        }
    }

    override fun getItemCount() = list.size
}
