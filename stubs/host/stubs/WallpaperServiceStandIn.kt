// Stand-in for the device's wallpaper service: Robolectric 4.18.1's own WallpaperManager shadow
// names a class that SDK 35 lacks. Registered for every run in robolectric.properties, this shadow
// keeps the bitmap that the app sets as the system wallpaper.
package stubs

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(WallpaperManager::class)
class WallpaperServiceStandIn {
    @Implementation
    fun setBitmap(bitmap: Bitmap?, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        systemWallpaper = bitmap
        // Always returns 1, where WallpaperManager returns the new wallpaper's id.
        return 1
    }

    companion object {
        var systemWallpaper: Bitmap? = null
    }
}
