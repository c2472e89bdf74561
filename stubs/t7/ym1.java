// Stand-in for Google Mobile Ads' ad error factory.
package t7;

public class ym1 {
    public final int code;

    private ym1(int code) {
        this.code = code;
    }

    public static ym1 d(int code, Object cause, Object detail) {
        return new ym1(code);
    }
}
