/*
 * Logs each native ad lifecycle event under the "Ads" tag with the configured native unit id,
 * without changing state. initialize attaches one instance to the native ad loader, so these logs
 * cover every native request. Each callback reads AdsManager.config without a null check, which
 * initialize sets before building the loader.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    @Override
    public final void onAdLoaded() {
        Log.w("Ads", "Native Loaded - Ad Unit Id: " + AdsManager.config.getNativeId());
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.w("Ads", "Native Failed To Load - Ad Unit Id: " + AdsManager.config.getNativeId());
    }

    @Override
    public final void onAdImpression() {
        Log.w("Ads", "Native Impression - Ad Unit Id: " + AdsManager.config.getNativeId());
    }

    @Override
    public final void onAdClicked() {
        Log.w("Ads", "Native Clicked - Ad Unit Id: " + AdsManager.config.getNativeId());
    }

    @Override
    public final void onAdOpened() {
        Log.w("Ads", "Native Opened - Ad Unit Id: " + AdsManager.config.getNativeId());
    }

    @Override
    public final void onAdClosed() {
        Log.w("Ads", "Native Closed - Ad Unit Id: " + AdsManager.config.getNativeId());
    }
}
