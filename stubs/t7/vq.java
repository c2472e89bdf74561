// Stand-in for Google Mobile Ads' flag registry.
package t7;

import android.content.Context;

public class vq {
    /** Whether initialisation may leave the calling thread: off, so it runs on the calling thread. */
    public static final lq Y7 = new lq(Boolean.FALSE);

    /** Loads the flags; the stand-in's flags are fixed. */
    public static void c(Context context) {
    }
}
