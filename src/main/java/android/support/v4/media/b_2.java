package android.support.v4.media;

/**
 * Outlined start of a data-class toString.
 */
public final class b_2 {
    public static StringBuilder d(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }
}
