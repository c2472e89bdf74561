// Stand-in for ExoPlayer's Bundleable.Creator: only named as the type of MediaItem's creator.
package j4;

public interface p {
}
