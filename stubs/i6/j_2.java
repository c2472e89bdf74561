// Stand-in for Google Mobile Ads' LoadAdError: why a load failed.
package i6;

public class j_2 {
    private final String message;

    public j_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
