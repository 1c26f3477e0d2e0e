/*
 * Follows a photo from the Nature grid to ShowCategoryWallpaper and checks that screen. It covers
 * the full-size image, setting the system wallpaper (kept by WallpaperServiceStandIn), the error
 * before the image loads, sharing through the FileProvider, and back.
 */
package com.zalrolor.wallpaperapp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.Button
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.WallpaperServiceStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShowWallpaperTest {
    /** From the app's start: Nature, then its photo at [position], once Picasso has loaded it if [loaded]. */
    private fun openWallpaper(position: Int = 0, loaded: Boolean = true): ShowCategoryWallpaper {
        startHost()
        val list = openCategory(3)
        photoGrid(list).tap(position)
        val intent = shadowOf(list).nextStartedActivity
        assertTrue(intent.getStringExtra("urlimage")!!.endsWith("/images/${position + 1}_1280.png"))
        val show = Robolectric.buildActivity(ShowCategoryWallpaper::class.java, intent).setup().get()
        // With loaded false, the screen is returned without waiting for Picasso, so a click can
        // come before the drawable is set.
        if (loaded) idleUntil { show.findViewById<ImageView>(R.id.imgshowwallpaper).drawable != null }
        return show
    }

    @Test
    fun tappingAPhotoShowsItFullSize() {
        val image = openWallpaper().findViewById<ImageView>(R.id.imgshowwallpaper)
        assertEquals(1280, (image.drawable as BitmapDrawable).bitmap.width)
    }

    @Test
    fun setWallpaperSetsTheShownImage() {
        openWallpaper().findViewById<Button>(R.id.btnsetwallpaper).performClick()
        val wallpaper = WallpaperServiceStandIn.systemWallpaper!!
        assertEquals(listOf(1280, 853), listOf(wallpaper.width, wallpaper.height))
        assertEquals("WALLLPAPER SET", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setWallpaperBeforeTheImageHasLoadedToastsTheError() {
        val show = openWallpaper(position = 1, loaded = false)
        show.findViewById<Button>(R.id.btnsetwallpaper).performClick()
        // Only that some toast other than the success text appeared is checked; the error's
        // wording is not fixed here.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertNotEquals("WALLLPAPER SET", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSendsTheImageThroughTheFileProvider() {
        val show = openWallpaper()
        show.findViewById<ImageView>(R.id.imgshare).performClick()
        val chooser = shadowOf(show).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Image Via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/*"), listOf(send.action, send.type))
        // The stream URI must carry the app's FileProvider authority, not a plain file path.
        assertEquals("com.zalrolor.wallpaperapp.provider", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // Sharing first writes the image to the external cache as black.png, and the URI points at
        // that file.
        assertTrue(File(show.externalCacheDir, "black.png").exists())
    }

    @Test
    fun backFinishesTheScreen() {
        val show = openWallpaper()
        // Back only needs to finish this screen; nothing is checked about the screen beneath it.
        show.onBackPressed()
        assertTrue(show.isFinishing)
    }
}
