// Stand-in for ExoPlayer's CueGroup: this player shows no captions, so only the empty group (w) exists.
package com.google.android.exoplayer2.text;

public final class CueGroup {
	public static final CueGroup w = new CueGroup();
}
