// Stand-in for Google Mobile Ads' BaseAdView: a banner that "loads" locally and shows a label naming its ad unit.
package i6;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class g_2 extends FrameLayout {
    private String adUnitId;
    private f_2 adSize = f_2.i;
    private c_2 listener;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd: answers on the main thread after this call returns. */
    public void a(e_2 request) {
        final String unit = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unit == null || unit.isEmpty()) {
                if (listener != null) listener.c(new j_2("No ad unit id"));
                return;
            }
            TextView label = new TextView(getContext());
            label.setText("Ad " + unit);
            label.setGravity(Gravity.CENTER);
            label.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(adSize.height * density)));
            if (listener != null) listener.e();
        });
    }
}
