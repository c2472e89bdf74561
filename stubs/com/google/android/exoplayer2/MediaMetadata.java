// Stand-in for ExoPlayer's MediaMetadata: only named as a listener parameter.
package com.google.android.exoplayer2;

public final class MediaMetadata {
}
