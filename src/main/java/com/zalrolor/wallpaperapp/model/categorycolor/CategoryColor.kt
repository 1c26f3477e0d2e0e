/*
 * Data holder pairing a name with a color held as text.
 */
package com.zalrolor.wallpaperapp.model.categorycolor

class CategoryColor(val name:String, val color:String) {
}
