// Stand-in for ExoPlayer's PlaybackException: why playing failed.
package com.google.android.exoplayer2;

public final class PlaybackException extends Exception {
	public PlaybackException(String message, Throwable cause) {
		super(message, cause);
	}
}
