package com.zalrolor.wallpaperapp.model.wallpaper

/**
 * One Pixabay photo: previewURL is its thumbnail, largeImageURL the image shown full size.
 */
class Hit(val previewURL: String, val largeImageURL: String) {
}
