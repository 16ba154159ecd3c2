// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: it only keeps
// the app id it was initialized with.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {

    var appId: String? = null
        private set

    fun initialize(context: Context, applicationCode: String) {
        // Only records the code, whereas the real SDK starts its ad services here.
        appId = applicationCode
    }
}
