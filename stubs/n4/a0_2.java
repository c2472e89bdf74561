// Stand-in for ExoPlayer's "release timed out" event: gives a listener the error.
package n4;

public final class a0_2 {
	public static final f6.q_2.Event x = listener -> ((a2_2.b_2) listener).t(new v1_2("Player release timed out", null));
}
