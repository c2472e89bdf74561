// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package s6;

public abstract class b_2 {
    public b_2() {
    }

    /** onAdFailedToLoad */
    public void b(i6.j_2 error) {
    }

    /** onAdLoaded, given the loaded s6.a_2 */
    public void c(Object ad) {
    }
}
