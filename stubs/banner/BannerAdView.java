// Stand-in for Google Mobile Ads' AdView: the banner view.
package banner;

import android.content.Context;

public class BannerAdView extends i6.g_2 {
    public BannerAdView(Context context) {
        super(context);
    }
}
