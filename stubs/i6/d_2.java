// Stand-in for Google Mobile Ads' AdLoader and its Builder: "loads" a native ad whose texts name the ad unit.
package i6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public class d_2 {
    private final String adUnitId;
    private final t7.e30 loadedListener;
    private final c_2 adListener;

    d_2(a_2 builder) {
        adUnitId = builder.adUnitId;
        loadedListener = builder.loadedListener;
        adListener = builder.adListener;
    }

    /** loadAd: answers on the main thread after this call returns. */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.c(new j_2("No ad unit id"));
                return;
            }
            if (loadedListener != null) loadedListener.b(newAd(adUnitId));
            if (adListener != null) adListener.e();
        });
    }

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

    public static class a_2 {
        final String adUnitId;
        t7.e30 loadedListener;
        c_2 adListener;
        public final AdLoaderBuilder b = new AdLoaderBuilder() {
            public void m3(t7.e30 listener) {
                loadedListener = listener;
            }

            public void H1(t7.ft options) {
            }
        };

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** withAdListener */
        public a_2 b(c_2 listener) {
            adListener = listener;
            return this;
        }

        /** build */
        public d_2 a() {
            return new d_2(this);
        }
    }
}
