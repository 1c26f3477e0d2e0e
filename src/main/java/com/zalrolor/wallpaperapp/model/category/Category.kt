/*
 * Data holder pairing a drawable resource id with a name.
 */
package com.zalrolor.wallpaperapp.model.category

class Category(val img:Int, val name:String) {
}
