// Stand-in for a Google Mobile Ads internal variant holder.
package t7;

public class zh0 {
    public final int variant;

    public zh0(int variant) {
        this.variant = variant;
    }
}
