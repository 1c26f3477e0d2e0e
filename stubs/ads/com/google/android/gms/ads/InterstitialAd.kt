// Stand-in for Google Mobile Ads' interstitial (see MobileAds.kt): it is never loaded, so never shown.
package com.google.android.gms.ads

import android.content.Context

class InterstitialAd(context: Context) {
    var adUnitId = ""
    val isLoaded = false

    fun loadAd(request: AdRequest) {}

    fun show() {}
}
