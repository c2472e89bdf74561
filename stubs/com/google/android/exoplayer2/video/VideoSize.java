// Stand-in for ExoPlayer's VideoSize: only named as a listener parameter.
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
