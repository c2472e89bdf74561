// Stand-in for Google Mobile Ads' client singleton: reads flag values.
package p6;

public class p {
    public static final p d = new p();

    public final Flags c = new Flags();

    public static class Flags {
        public Object a(t7.lq flag) {
            return flag.a;
        }
    }
}
