package com.zalrolor.wallpaperapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The launcher screen; its layout holds CategoriesFragment.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Tests find the category lists and ad view through this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
