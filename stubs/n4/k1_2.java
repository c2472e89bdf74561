// Stand-in for ExoPlayer's MediaMetadata: only named as a listener parameter.
package n4;

public final class k1_2 {
}
