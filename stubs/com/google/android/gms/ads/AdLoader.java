// Stand-in for Google Mobile Ads' AdLoader and its Builder: "loads" a native ad whose texts name the ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final t7.e30 loadedListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    /** loadAd: answers on the main thread after this call returns. */
    public void loadAd(AdRequest request) {
        // The request and its extras are never read, and no ad server is asked; Google Mobile Ads
        // sends the request and can fail for lack of an ad.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                return;
            }
            if (loadedListener != null) loadedListener.b(newAd(adUnitId));
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    /**
     * Builds the ad locally from the unit id, with no icon and no star rating; Google Mobile Ads
     * gives the assets the server returned.
     */
    private static NativeAd newAd(final String unit) {
        return new NativeAd() {
            public String getHeadline() { return "Ad " + unit; }
            public String getBody() { return "Ad unit " + unit; }
            public String getCallToAction() { return "Open"; }
            public NativeAd.Image getIcon() { return null; }
            public String getPrice() { return "Free"; }
            public String getStore() { return "Store"; }
            public Double getStarRating() { return null; }
            public String getAdvertiser() { return "Advertiser of " + unit; }
        };
    }

    /** The loader's option sink (forNativeAd / withNativeAdOptions). */
    public interface AdLoaderBuilder {
        void m3(t7.e30 listener) throws RemoteException;

        void H1(t7.ft options) throws RemoteException;
    }

    public static class Builder {
        final String adUnitId;
        t7.e30 loadedListener;
        AdListener adListener;
        public final AdLoaderBuilder b = new AdLoaderBuilder() {
            public void m3(t7.e30 listener) {
                loadedListener = listener;
            }

            // The options are ignored here, while Google Mobile Ads applies them to the native ads
            // it loads.
            public void H1(t7.ft options) {
            }
        };

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** withAdListener */
        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /** build */
        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
