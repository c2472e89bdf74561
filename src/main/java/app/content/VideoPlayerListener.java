/*
 * Starts playback of the detail screen's item once the YouTube player reports that it is ready. It
 * reads the fragment's content field at that moment and passes the item's video URL string to
 * loadVideo with a start time of 0 seconds.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import app.content2.ContentItem;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

public final class VideoPlayerListener extends AbstractYouTubePlayerListener {
    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        Intrinsics.checkParameterIsNotNull(youTubePlayer, "youTubePlayer");
        ContentItem content = this.fragment.content;
        // Throws when the fragment has no item; the check on the next step throws when the item's
        // video URL is null.
        Intrinsics.checkNotNull(content);
        String videoUrl = content.getVideoUrl();
        Intrinsics.checkExpressionValueIsNotNull(videoUrl, "content!!.videoUrl");
        youTubePlayer.loadVideo(videoUrl, 0.0F);
    }

    public VideoPlayerListener(ContentDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final ContentDetailFragment fragment;
}
