// Stand-in for Google Mobile Ads' native-ad-loaded listener wrapper: hands loaded ads to the app's listener.
package t7;

import com.google.android.gms.ads.nativead.NativeAd;

public class e30 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public e30(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /** Delivers a loaded ad. */
    public void b(NativeAd ad) {
        listener.onNativeAdLoaded(ad);
    }
}
