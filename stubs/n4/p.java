// Stand-in for ExoPlayer's DeviceInfo: only named as a listener parameter.
package n4;

public final class p {
}
