// Stand-in for ExoPlayer's "internal player released" condition, checked while a release waits.
package n4;

public final class w0_2 {
	private final y0_2 internalPlayer;

	public w0_2(y0_2 internalPlayer) {
		this.internalPlayer = internalPlayer;
	}

	public boolean a() {
		return internalPlayer.V;
	}
}
