// Stand-in for the StartApp ad SDK, which no registry here serves: it only lets MainActivity's
// call run. No ads are loaded or shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    /**
     * Empty here; the real init sets up StartApp ads for appId.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
