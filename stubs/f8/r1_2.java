// Stand-in for a Play-services internal type: only named as a type.
package f8;

public final class r1_2 {
}
