// Stand-in for ExoPlayer's Metadata: only named as a listener parameter.
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
