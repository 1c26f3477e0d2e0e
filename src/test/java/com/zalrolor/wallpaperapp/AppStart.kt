package com.zalrolor.wallpaperapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.squareup.picasso.PicassoProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.PixabayStandIn
import java.io.FileOutputStream

/**
 * The app's start under Robolectric, the Android host here (not one of the tests):
 * `mvn test -Dtest=AppStart` launches MainActivity as the launcher does and writes a picture of
 * the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        startHost()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        FileOutputStream("target/screen.png").use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** The host's part, which a device has before the app starts: Picasso's provider and the Pixabay stand-in. */
fun startHost() {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    PixabayStandIn.start()
}

/** Runs the main looper, as a device does, until [done] holds or ten seconds have passed. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
