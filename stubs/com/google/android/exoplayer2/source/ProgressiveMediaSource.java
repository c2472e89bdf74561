// Stand-in for ExoPlayer's ProgressiveMediaSource: a media item and the factory that opens it.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

public final class ProgressiveMediaSource {
	public final DefaultDataSource.Factory factory;
	public final MediaItem item;

	ProgressiveMediaSource(DefaultDataSource.Factory factory, MediaItem item) {
		this.factory = factory;
		this.item = item;
	}

	/** ProgressiveMediaSource.Factory. */
	public static final class Factory {
		private final DefaultDataSource.Factory factory;

		public Factory(DefaultDataSource.Factory factory) {
			this.factory = factory;
		}

		public ProgressiveMediaSource createMediaSource(MediaItem item) {
			return new ProgressiveMediaSource(factory, item);
		}
	}
}
