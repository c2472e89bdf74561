// Stand-in for Google Mobile Ads' BaseAdView: a banner that "loads" locally and shows a label naming its ad unit.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** loadAd: answers on the main thread after this call returns. */
    public void loadAd(AdRequest request) {
        final String unit = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unit == null || unit.isEmpty()) {
                if (listener != null) listener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                return;
            }
            // Shows a grey text label naming the unit in place of a served banner, and ignores the
            // request.
            TextView label = new TextView(getContext());
            label.setText("Ad " + unit);
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(adSize.height * density)));
            if (listener != null) listener.onAdLoaded();
        });
    }
}
