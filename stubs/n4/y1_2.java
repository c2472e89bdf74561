// Stand-in for ExoPlayer's Tracks: only named as a listener parameter.
package n4;

public final class y1_2 {
}
