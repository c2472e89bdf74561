// Stand-in for Google Mobile Ads' initialisation thread flags.
package t7;

public class es {
    /** initialise on the background executor */
    public static final es a = new es(Boolean.FALSE);
    /** initialise on the second executor */
    public static final es b = new es(Boolean.FALSE);

    private final Boolean value;

    private es(Boolean value) {
        this.value = value;
    }

    public Object h() {
        return value;
    }
}
