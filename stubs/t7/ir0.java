// Stand-in for a Google Mobile Ads internal consumer.
package t7;

public interface ir0 {
    void d(Object value);
}
