// Stand-in for Google Mobile Ads' NativeAdOptionsParcel: native ad options, which the stand-in loader ignores.
package t7;

public class ft {
    public ft(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio) {
    }
}
