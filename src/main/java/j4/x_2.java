package j4;

import ads.AdsManager;
import nativeads.NativeAd;

/**
 * Native ad loaded listener: queues each loaded ad for the exit confirmation.
 */
public final class x_2 implements NativeAd.OnNativeAdLoadedListener {
    public static final x_2 y = new x_2();

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        AdsManager.pendingQueue.add(ad);
    }
}
