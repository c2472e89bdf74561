// Stand-in for ExoPlayer's PlaybackException: why playing failed.
package n4;

public final class v1_2 extends Exception {
	public v1_2(String message, Throwable cause) {
		super(message, cause);
	}
}
