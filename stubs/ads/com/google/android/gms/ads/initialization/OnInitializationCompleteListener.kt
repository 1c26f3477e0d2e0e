// Stand-in for Google Mobile Ads' initialization callback (see MobileAds.kt).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete()
}
