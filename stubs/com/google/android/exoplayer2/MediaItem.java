// Stand-in for ExoPlayer's MediaItem: the URI of what to play.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
	public final Uri a;

	MediaItem(Uri uri) {
		a = uri;
	}

	/** MediaItem.Builder: set b, then call build(). */
	public static final class Builder {
		public Uri b;

		public MediaItem build() {
			return new MediaItem(b);
		}
	}
}
