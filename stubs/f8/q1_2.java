// Stand-in for a Play-services internal supplier interface.
package f8;

public interface q1_2 {
	Object zza_3();
}
