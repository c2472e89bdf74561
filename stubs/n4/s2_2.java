// Stand-in for ExoPlayer's PlaybackParameters: only named as a listener parameter.
package n4;

public final class s2_2 {
}
