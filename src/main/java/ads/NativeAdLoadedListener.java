package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native ad loaded listener: queues each loaded ad for the exit confirmation.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * One shared instance, so every ad it receives lands in the same static queue.
     */
    public static final NativeAdLoadedListener INSTANCE = new NativeAdLoadedListener();

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AdsManager.loadedNativeAds.add(ad);
    }
}
