/*
 * Logs each banner lifecycle event under the "Ads" tag together with the configured banner unit
 * id, and changes no state. loadBanner attaches a new instance to every banner it loads, and each
 * callback reads AdsManager.config without a null check, relying on initialize having set it.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    @Override
    public final void onAdLoaded() {
        Log.w("Ads", "Banner Loaded - Ad Unit Id: " + AdsManager.config.getBannerId());
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Log.w("Ads", "Banner Failed To Load - Ad Unit Id: " + AdsManager.config.getBannerId());
    }

    @Override
    public final void onAdClicked() {
        Log.w("Ads", "Banner Clicked - Ad Unit Id: " + AdsManager.config.getBannerId());
    }

    @Override
    public final void onAdOpened() {
        Log.w("Ads", "Banner Opened - Ad Unit Id: " + AdsManager.config.getBannerId());
    }

    @Override
    public final void onAdClosed() {
        Log.w("Ads", "Banner Closed - Ad Unit Id: " + AdsManager.config.getBannerId());
    }
}
