// Stand-in for ExoPlayer's AudioFocusManager: focus is left to the app, so it only answers whether to play.
package n4;

public final class e_2 {
	/** The player it answers for; cleared on release. */
	public o0_2 c;

	e_2(o0_2 player) {
		c = player;
	}

	/** 1: play, -1: do not play. */
	public int e(boolean playWhenReady, int playbackState) {
		return playWhenReady ? 1 : -1;
	}

	public void a() {
		c = null;
	}
}
