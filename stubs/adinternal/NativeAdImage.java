// Stand-in for Google Mobile Ads' NativeAd.Image: an image asset of a native ad.
package adinternal;

import android.graphics.drawable.Drawable;

public abstract class NativeAdImage {
    public abstract Drawable getDrawable();
}
