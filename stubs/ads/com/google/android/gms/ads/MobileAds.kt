// Stand-in for Google Mobile Ads, which is not served here: only the members the app calls.
// It serves no ads: initialization completes at once and no ad is ever loaded.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context?, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete()
    }
}
