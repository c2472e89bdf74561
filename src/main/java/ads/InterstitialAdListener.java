/*
 * Receives the result of an interstitial load started by AdsManager.showInterstitial and writes it
 * into AdsManager.interstitialAd, with a failure clearing it to null. When the load came from the
 * splash screen, either outcome sets ContentShareHelper.dataReady. If a launch is already pending,
 * it also starts MainActivity and finishes the splash activity, so a failed ad never keeps the app
 * from opening.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.sydenex.hablarcondios.activities.MainActivity;

import app.content3.ContentShareHelper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load callback for interstitials; fromSplash decides whether loading ends the splash screen.
 */
public final class InterstitialAdListener extends InterstitialAdLoadCallback {
    private final boolean fromSplash;

    public InterstitialAdListener(boolean fromSplash) {
        super();
        this.fromSplash = fromSplash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field makes onActivityNavigated request a new load on the next navigation
        // instead of showing the old ad.
        AdsManager.interstitialAd = null;
        if (fromSplash) {
            ContentShareHelper.dataReady = true;
            if (ContentShareHelper.launchPending) {
                Activity splashActivity = ContentShareHelper.pendingActivity;
                if (splashActivity != null) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                    throw null;
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The SDK passes the ad as an Object; it is cast and kept as the one pending interstitial,
        // replacing any earlier one.
        InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
        Intrinsics.checkNotNull(AdsManager.config);
        Log.w("Ads", "Interstitial Loaded - Ad Unit Id: " + AdsManager.config.getInterstitialId());
        AdsManager.interstitialAd = interstitialAd;
        if (fromSplash) {
            ContentShareHelper.dataReady = true;
            if (ContentShareHelper.launchPending) {
                Activity splashActivity = ContentShareHelper.pendingActivity;
                if (splashActivity != null) {
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                    splashActivity.finish();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("splashActivity");
                    throw null;
                }
            }
        }
    }
}
