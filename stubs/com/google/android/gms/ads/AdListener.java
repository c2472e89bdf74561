// Stand-in for Google Mobile Ads' AdListener: the ad lifecycle callbacks, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public AdListener() {
    }

    /** onAdLoaded */
    public void onAdLoaded() {
    }

    /** onAdFailedToLoad */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** onAdImpression */
    public void onAdImpression() {
    }

    /** onAdClicked */
    public void onAdClicked() {
    }

    /** onAdOpened */
    public void onAdOpened() {
    }

    /** onAdClosed */
    public void onAdClosed() {
    }
}
