// Stand-in for ExoPlayer's PlaybackParameters: only named as a listener parameter.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
