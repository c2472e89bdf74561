package app.content;

import intrinsics.Kotlin;
import listeners.PlayerListenerAdapter;
import model.ContentItem;
import player.VideoPlayer;

/**
 * Starts the detail item's video when the embedded player is ready.
 */
public final class VideoPlayerListener extends PlayerListenerAdapter {
    @Override
    public final void onReady(VideoPlayer youTubePlayer) {
        Kotlin.checkParameterIsNotNull((Object) youTubePlayer, "youTubePlayer");
        ContentItem content = this.fragment.content;
        // Throws if the fragment's content was never set from its arguments.
        Kotlin.checkNotNull(content);
        String videoUrl = content.getVideoUrl();
        Kotlin.checkExpressionValueIsNotNull((Object) videoUrl, "content!!.videoUrl");
        // Playback starts at 0 seconds each time the player becomes ready.
        youTubePlayer.loadVideo(videoUrl, 0.0F);
    }

    public VideoPlayerListener(ContentDetailFragment arg) {
        this.fragment = arg;
    }

    public final ContentDetailFragment fragment;
}
