// Stand-in for ExoPlayer's Assertions.
package f6;

public final class a_2 {
	/** checkState. */
	public static void d(boolean expression) {
		if (!expression)
			throw new IllegalStateException();
	}
}
