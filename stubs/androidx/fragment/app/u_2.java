// Stand-in for Google Mobile Ads' FullScreenContentCallback (the build moved it into this package).
package androidx.fragment.app;

public abstract class u_2 {
    public u_2() {
    }

    /** onAdDismissedFullScreenContent */
    public void e() {
    }

    /** onAdShowedFullScreenContent */
    public void f() {
    }
}
