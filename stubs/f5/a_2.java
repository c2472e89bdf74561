// Stand-in for ExoPlayer's Metadata: only named as a listener parameter.
package f5;

public final class a_2 {
}
