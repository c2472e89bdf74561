// Stand-in for ExoPlayer's CueGroup: this player shows no captions, so only the empty group (w) exists.
package s5;

public final class c_2 {
	public static final c_2 w = new c_2();
}
