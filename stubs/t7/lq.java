// Stand-in for Google Mobile Ads' flag type: a named flag with its value.
package t7;

public final class lq {
    public final Object a;

    lq(Object value) {
        this.a = value;
    }
}
