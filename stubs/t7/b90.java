// Stand-in for Google Mobile Ads' client utility holder.
package t7;

public class b90 {
    public static final qt1 b = new qt1();
}
