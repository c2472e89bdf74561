// Stand-in for a Play-services internal holder of an r1_2 (b).
package f8;

public final class s1_2 {
	public static final r1_2 b = new r1_2();
}
