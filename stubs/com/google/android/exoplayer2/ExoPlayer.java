// Stand-in for ExoPlayer's ExoPlayer.Builder: the context, and whether a player was built from it (p).
package com.google.android.exoplayer2;

import android.content.Context;

public interface ExoPlayer {
	final class Builder {
		public final Context a;
		public boolean p;

		public Builder(Context context) {
			a = context;
		}
	}
}
