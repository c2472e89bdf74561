// Stand-in for Google Mobile Ads' InitializationStatus.
package n6;

public class b_2 {
}
