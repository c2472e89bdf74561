// Stand-in for ExoPlayer's Assertions.
package com.google.android.exoplayer2.util;

public final class Assertions {
	/** checkState. */
	public static void checkState(boolean expression) {
		if (!expression)
			throw new IllegalStateException();
	}
}
