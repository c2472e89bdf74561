// Stand-in for ExoPlayer's Player: the listener interface and the two value types it names.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * PositionInfo and Commands are empty in this stub, while ExoPlayer's carry position fields and
 * the set of available commands.
 */
public interface Player {
	/** Player.Listener: every call defaults to doing nothing. */
	interface Listener {
		default void B(boolean playWhenReady, int reason) { }
		default void M() { }
		default void l(boolean isLoading) { }
		/** The playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
		default void onPlaybackStateChanged(int playbackState) { }
		/** Playing failed. */
		default void onPlayerError(PlaybackException error) { }
		default void onMediaItemTransition(MediaItem mediaItem, int reason) { }
		default void onTracksChanged(Tracks tracks) { }
		default void f0(MediaMetadata mediaMetadata) { }
		default void onSurfaceSizeChanged(int width, int height) { }
		default void m0(boolean isPlaying) { }
		default void H(int repeatMode) { }
		default void Q(boolean shuffleModeEnabled) { }
		default void p() { }
		default void onPlayerErrorChanged(PlaybackException error) { }
		default void U(boolean playWhenReady, int playbackState) { }
		default void f() { }
		default void k() { }
		default void onCues(CueGroup cueGroup) { }
		default void onMetadata(Metadata metadata) { }
		default void j() { }
		default void onDeviceInfoChanged(DeviceInfo deviceInfo) { }
		default void onDeviceVolumeChanged(int volume, boolean muted) { }
		default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) { }
		default void A(int reason) { }
		default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) { }
		default void onVolumeChanged(float volume) { }
		default void onVideoSizeChanged(VideoSize videoSize) { }
		default void onAvailableCommandsChanged(Commands availableCommands) { }
		default void onCues(List<?> cues) { }
	}

	/** Player.PositionInfo. */
	final class PositionInfo { }

	/** Player.Commands. */
	final class Commands { }
}
