// Stand-in for Google Mobile Ads (not served here): the members the app calls; it never serves an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
