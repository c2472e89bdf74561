// Stand-in for a Google Mobile Ads internal variant holder.
package t7;

public class jl0 {
    public final int variant;

    public jl0(int variant) {
        this.variant = variant;
    }
}
