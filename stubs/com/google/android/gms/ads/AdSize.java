// Stand-in for Google Mobile Ads' AdSize: a width and height in dp.
package com.google.android.gms.ads;

public class AdSize {
    /** BANNER */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** INVALID */
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
