/*
 * Paints each CategoryColor's swatch from its colour string and labels it with its name. Taps go
 * to the OnColorClickListner passed in, so the screen that owns the strip decides what a chosen
 * colour does.
 */
package com.zalrolor.wallpaperapp.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.wallpaperapp.R
import com.zalrolor.wallpaperapp.model.categorycolor.CategoryColor

/**
 * The strip of colour swatches; a tap hands the colour's name to the listener.
 */
class CategoryColorAdapter(val context: Context, val listener: OnColorClickListner, val list: List<CategoryColor>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The callback receives the colour's name, not its colour string, plus the position it was
     * bound at.
     */
    interface OnColorClickListner {
        fun oncolorclick(color: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_color, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val categorycolor = list[position]
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known colour name and throws
        // IllegalArgumentException for anything else, so a malformed entry fails the bind.
        holder.itemView.findViewById<View>(R.id.viewcolor).setBackgroundColor(Color.parseColor(categorycolor.color))
        holder.itemView.findViewById<TextView>(R.id.tvcolorname).text = categorycolor.name
        // position is captured at bind time.
        holder.itemView.setOnClickListener { listener.oncolorclick(categorycolor.name, position) }
    }

    override fun getItemCount() = list.size
}
