/*
 * Data holder for an image resource, a name and a size string.
 */
package com.zalrolor.wallpaperapp.model

class RecommededCategory(val img: Int, val name: String, val size: String) {
}
