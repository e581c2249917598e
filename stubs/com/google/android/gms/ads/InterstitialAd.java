// Stand-in for the AdMob SDK, which no registry here serves: loadAd keeps the request as the
// loaded ad; show() uses it up and tells the listener that the ad was closed, as a closed ad would.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener adListener;
    private AdRequest adRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public boolean isLoaded() {
        return adRequest != null;
    }

    public void show() {
        adRequest = null;
        if (adListener != null) {
            // The SDK calls onAdClosed only when the user dismisses the shown ad, not at once.
            adListener.onAdClosed();
        }
    }
}
