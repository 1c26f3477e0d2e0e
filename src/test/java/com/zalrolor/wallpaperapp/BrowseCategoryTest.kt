package com.zalrolor.wallpaperapp

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrolor.wallpaperapp.adapter.WallpaperCategoryAdapter
import com.zalrolor.wallpaperapp.api.PixabayApi
import com.zalrolor.wallpaperapp.api.ServiceBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.PixabayStandIn

@RunWith(RobolectricTestRunner::class)
class BrowseCategoryTest {
    private fun photosOf(grid: RecyclerView) = (grid.adapter as WallpaperCategoryAdapter).hits.map { it.largeImageURL.substringAfterLast('/') }

    @Test
    fun tappingNatureShowsItsPhotos() {
        startHost()
        // Position 3 of the category list is "Nature", per the order CategoriesScreenTest asserts.
        val list = openCategory(3)
        val grid = photoGrid(list)
        assertEquals(listOf("1_1280.png", "2_1280.png", "3_1280.png", "4_1280.png"), photosOf(grid))
        assertEquals(View.GONE, list.findViewById<ProgressBar>(R.id.progress_bar_wallpaper).visibility)
        assertEquals(12, list.findViewById<RecyclerView>(R.id.recyclerviewcolor).adapter!!.itemCount)
    }

    @Test
    fun tappingAColourNarrowsTheSearch() {
        startHost()
        val list = openCategory(3)
        val grid = photoGrid(list)
        val first = grid.adapter
        // The swatch at position 4 is green, as the label check below expects.
        list.findViewById<RecyclerView>(R.id.recyclerviewcolor).tap(4)
        assertEquals("green color Selected", list.findViewById<TextView>(R.id.tvselectedcolor).text.toString())
        // The colour search answers asynchronously and installs a new adapter, so the wait is for
        // a different instance rather than a non-null one.
        idleUntil { grid.adapter !== first }
        assertEquals(listOf("1_1280.png"), photosOf(grid))
    }

    @Test
    fun getAllwallpaperReturnsEveryPhotoUpToPerPage() {
        startHost()
        val api = ServiceBuilder.buildservice(PixabayApi::class.java)
        assertEquals(14, api.getAllwallpaper("key", "photo", 200).execute().body()!!.hits.size)
        assertEquals(3, api.getAllwallpaper("key", "photo", 3).execute().body()!!.hits.size)
    }

    @Test
    fun unreachableServerToastsTheError() {
        startHost()
        PixabayStandIn.stop()
        try {
            openCategory(3)
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"))
        } finally {
            // start reuses the port it had before, so the ServiceBuilder URL set earlier is still
            // valid for later tests.
            PixabayStandIn.start()
        }
    }
}
