// Stand-in for ExoPlayer's Player: the listener interface and the two value types it names.
package n4;

import java.util.List;

public interface a2_2 {
	/** Player.Listener: every call defaults to doing nothing. */
	interface b_2 {
		default void B(boolean playWhenReady, int reason) { }
		default void M() { }
		default void l(boolean isLoading) { }
		/** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
		default void T(int playbackState) { }
		/** Playing failed. */
		default void t(v1_2 error) { }
		default void J(h1 mediaItem, int reason) { }
		default void c0(y1_2 tracks) { }
		default void f0(k1_2 mediaMetadata) { }
		default void g0(int width, int height) { }
		default void m0(boolean isPlaying) { }
		default void H(int repeatMode) { }
		default void Q(boolean shuffleModeEnabled) { }
		default void p() { }
		default void h0(v1_2 error) { }
		default void U(boolean playWhenReady, int playbackState) { }
		default void f() { }
		default void k() { }
		default void i(s5.c_2 cueGroup) { }
		default void w(f5.a_2 metadata) { }
		default void j() { }
		default void i0(p deviceInfo) { }
		default void l0(int volume, boolean muted) { }
		default void O(s2_2 playbackParameters) { }
		default void A(int reason) { }
		default void V(c_2 oldPosition, c_2 newPosition, int reason) { }
		default void S(float volume) { }
		default void c(g6.r_2 videoSize) { }
		default void G(a_2 availableCommands) { }
		default void n(List<?> cues) { }
	}

	/** Player.PositionInfo. */
	final class c_2 { }

	/** Player.Commands. */
	final class a_2 { }
}
