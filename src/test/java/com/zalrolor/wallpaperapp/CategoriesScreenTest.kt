/*
 * Launches MainActivity as the launcher would and checks the first screen. It covers an empty
 * action bar title, the banner view, the category names in display order, and the size of the
 * recommended grid.
 */
package com.zalrolor.wallpaperapp

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.zalrolor.wallpaperapp.adapter.CategoryAdapter
import com.zalrolor.wallpaperapp.adapter.RecommendedCategoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoriesScreenTest {
    @Test
    fun startShowsTheCategoriesAndTheRecommendedGrid() {
        startHost()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", activity.supportActionBar!!.title)
        assertTrue(activity.findViewById<AdView>(R.id.adView) is AdView)
        val categories = activity.findViewById<RecyclerView>(R.id.recyclerviewcatgory).adapter as CategoryAdapter
        // The order matters: other tests open categories by position, and position 3 must stay
        // "Nature".
        assertEquals(listOf("Flowers", "Background", "Fashion", "Nature", "Ocean", "Feeling", "Places", "Science",
            "Sports", "Computer", "Education", "Birds", "Music", "Animals", "Buildings", "Car", "Celebration",
            "drinks", "Health", "Industry", "Religion", "Transportation", "Travel"), categories.list.map { it.name })
        val recommended = activity.findViewById<RecyclerView>(R.id.recyclerviewrecommended).adapter as RecommendedCategoryAdapter
        // A count check only; the recommended entries themselves are not compared.
        assertEquals(12, recommended.itemCount)
    }
}
