// Stand-in for Google Mobile Ads' AdListener: the ad lifecycle callbacks, all empty by default.
package i6;

public abstract class c_2 {
    public c_2() {
    }

    /** onAdLoaded */
    public void e() {
    }

    /** onAdFailedToLoad */
    public void c(j_2 error) {
    }

    /** onAdImpression */
    public void d() {
    }

    /** onAdClicked */
    public void M() {
    }

    /** onAdOpened */
    public void f() {
    }

    /** onAdClosed */
    public void b() {
    }
}
