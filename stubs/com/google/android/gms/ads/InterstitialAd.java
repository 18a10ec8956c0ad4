/*
 * Stand-in for the ad service, which is not rebuilt here: no ad ever fills.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdRequest.reportNoFill(adListener);
    }

    public boolean isLoaded() {
        // Always false: no ad loads.
        return false;
    }

    public void show() {
    }
}
