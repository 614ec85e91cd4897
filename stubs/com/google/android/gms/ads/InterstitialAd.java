// Stand-in for Google Mobile Ads (not served here): the members the app calls; it never serves an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        // Always false here, unlike the library, which returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
