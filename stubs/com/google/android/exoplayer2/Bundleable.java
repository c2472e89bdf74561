// Stand-in for ExoPlayer's Bundleable.Creator: only named as the type of MediaItem's creator.
package com.google.android.exoplayer2;

public interface Bundleable {
	interface Creator {
	}
}
