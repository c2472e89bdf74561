// Stand-in for Google Mobile Ads' adapter registry (the stand-in has no adapters).
package t7;

public class n00 {
}
