package com.zalrolor.wallpaperapp.model.wallpaper

/**
 * One page of a Pixabay search; the field names are Pixabay's own JSON names.
 */
class Wallpapercategory(val hits: List<Hit>) {
}
