/*
 * Binds each RecommededCategory's drawable, name and size text into an item_recommended_category
 * cell. A tap starts Wallpaper_CategoryList with the name under "name", the same extra key
 * CategoryAdapter uses, so both lists open that screen the same way.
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
import com.zalrolor.wallpaperapp.model.RecommededCategory

/**
 * The grid of recommended categories with their sizes; a tap opens that category's wallpapers.
 */
class RecommendedCategoryAdapter(val context: Context, val list: List<RecommededCategory>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommended_category, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = list[position]
        holder.itemView.findViewById<ImageView>(R.id.imgrecommended).setImageResource(category.img)
        holder.itemView.findViewById<TextView>(R.id.tvrecommendedname).text = category.name
        // size is already a string and is shown as given, with no formatting here.
        holder.itemView.findViewById<TextView>(R.id.tvrecommendedsize).text = category.size
        holder.itemView.setOnClickListener {
            // Only the name travels in the intent; the drawable and size stay on this screen.
            context.startActivity(Intent(context, Wallpaper_CategoryList::class.java).putExtra("name", category.name))
        }
    }

    /**
     * CategoriesScreenTest expects 12 items in this grid.
     */
    override fun getItemCount() = list.size
}
