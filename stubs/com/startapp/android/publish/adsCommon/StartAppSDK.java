// Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    /**
     * Empty here; StartApp's init sets up its SDK for this app id.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
