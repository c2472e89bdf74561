// Stand-in for ExoPlayer's VideoSize: only named as a listener parameter.
package g6;

public final class r_2 {
}
