package com.zalrolor.wallpaperapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
        // Runs posted work, such as fragment setup, so the lists are filled before the screen is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        // Needs a laid-out view, since createBitmap throws on a width or height of zero.
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(picture))
        FileOutputStream("target/screen.png").use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
