package android.support.v4.media;

/**
 * Outlined step of a data-class hashCode.
 */
public final class a_2 {
    /**
     * Adds the string's hash (0 for null) to the running value and multiplies the sum.
     */
    public static int b(String s, int acc, int mult) {
        return (acc + (s == null ? 0 : s.hashCode())) * mult;
    }
}
