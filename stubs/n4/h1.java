// Stand-in for ExoPlayer's MediaItem: the URI of what to play.
package n4;

import android.net.Uri;

public final class h1 {
	public static final j4.p C = new j4.p() { };
	public final Uri a;

	h1(Uri uri) {
		a = uri;
	}

	/** MediaItem.Builder: set b, then build with a(). */
	public static final class b_2 {
		public Uri b;

		public h1 a() {
			return new h1(b);
		}
	}
}
