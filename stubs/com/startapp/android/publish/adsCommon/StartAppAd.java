// Stand-in for the StartApp ad SDK, which no registry here serves: it shows no ads.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    /**
     * Empty here; StartApp's onBackPressed shows an ad when back is pressed.
     */
    public static void onBackPressed(Activity activity) {
    }
}
