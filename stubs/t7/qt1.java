// Stand-in for Google Mobile Ads' client utility.
package t7;

public class qt1 {
}
