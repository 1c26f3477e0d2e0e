package com.zalrolor.wallpaperapp

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.PixabayStandIn
import java.time.Duration

/** The host's part, which a device has before the app starts: Picasso's provider and the Pixabay stand-in. */
fun startHost() {
    // Picasso.get() takes its context from this provider and throws without it.
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    // start() returns at once if the server already runs, so every test may call startHost.
    PixabayStandIn.start()
}

/** Lets the device's clock and main looper run until [done] holds or ten seconds have passed. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // The sleep gives Retrofit's and Picasso's background threads time to answer. Idling then
        // runs the callbacks they posted.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}

/** Taps the item at [position], scrolled into view first as a user would. */
fun RecyclerView.tap(position: Int) {
    scrollToPosition(position)
    shadowOf(Looper.getMainLooper()).idle()
    // The !! fails if the item is still not laid out after the scroll.
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** From the app's start, taps the category at [position] and opens the screen that the tap starts. */
fun openCategory(position: Int): Wallpaper_CategoryList {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    main.findViewById<RecyclerView>(R.id.recyclerviewcatgory).tap(position)
    // Under Robolectric the tap only records the intent, so the next screen is built from it here.
    return Robolectric.buildActivity(Wallpaper_CategoryList::class.java, shadowOf(main).nextStartedActivity).setup().get()
}

/** The list screen's photo grid, once the search has answered. */
fun photoGrid(list: Wallpaper_CategoryList): RecyclerView {
    val grid = list.findViewById<RecyclerView>(R.id.recyclerviewcatgoryWallpaper)
    idleUntil { grid.adapter != null }
    return grid
}
