// Stand-in for ExoPlayer's ExoPlayerImpl: reads the item's stream on a thread (y0_2) and reports states to listeners on the main thread.
package n4;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.util.ListenerSet;

public final class o0_2 {
	public final y0_2 k = new y0_2(this);
	public final ListenerSet l = new ListenerSet((listener, events) -> { });
	public final Poster i = new Poster();
	public final e_2 y = new e_2(this);
	public final n2_2 z;
	public final Part x = new Part(), A = new Part(), B = new Part(), h = new Part(), r = new Part(), t = new Part();
	/** State, loaded item and position (r, in microseconds, up to the last time reading stopped). */
	public w1_2 Z = new w1_2(1, null);
	public AudioTrack L;
	public Surface N;
	/** What setVolume last set; nothing is played aloud, so it is only kept. */
	public float volume = 1f;
	private ProgressiveMediaSource source;
	private boolean playWhenReady;
	/** Number of the read in progress, or -1. */
	private int run = -1;
	/** When the current read got its first bytes, or -1. */
	private long since = -1;

	public o0_2(ExoPlayer.Builder builder) {
		z = new n2_2(builder.a);
	}

	public void addListener(Player.Listener listener) {
		l.a(listener);
	}

	public boolean getPlayWhenReady() {
		return playWhenReady;
	}

	/** Sets the source and, as the real player does, resets the position to the start. */
	public void setMediaSource(ProgressiveMediaSource mediaSource) {
		stopReading();
		source = mediaSource;
		Z = Z.a(mediaSource.item);
		Z.r = 0;
	}

	public void prepare() {
		if (source == null)
			return;
		stopReading();
		state(2);
		if (playWhenReady)
			run = k.a(source);
	}

	public void setPlayWhenReady(boolean play) {
		playWhenReady = play;
		if (!play)
			stopReading();
		else if ((Z.state == 2 || Z.state == 3) && run < 0)
			run = k.a(source);
	}

	public long getCurrentPosition() {
		return Z.r / 1000 + (since >= 0 ? SystemClock.elapsedRealtime() - since : 0);
	}

	public void seekTo(long positionMs) {
		// Unlike the real player, the position is not limited to the duration and no discontinuity
		// is reported.
		Z.r = positionMs * 1000;
		if (since >= 0)
			since = SystemClock.elapsedRealtime();
	}

	/**
	 * Unlike the real player, the value is not clamped to 0..1.
	 */
	public void setVolume(float v) {
		volume = v;
	}

	public void Q() {
		if (Looper.myLooper() != Looper.getMainLooper())
			throw new IllegalStateException("Player is accessed on the wrong thread");
	}

	/** Stops reading and goes idle, telling the listeners of error first if there is one. */
	public void L(PlaybackException error) {
		stopReading();
		if (error != null)
			l.d(10, listener -> ((Player.Listener) listener).onPlayerError(error));
		state(1);
	}

	/** From the reading thread: read number n got its first bytes (3), reached its end (4) or failed. */
	void reached(int n, int newState, Exception failure) {
		i.post(() -> {
			if (n != run)
				return;
			if (failure != null) {
				L(new PlaybackException("Source error: " + failure, failure));
			} else if (newState == 4) {
				stopReading();
				state(4);
			} else {
				since = SystemClock.elapsedRealtime();
				state(3);
			}
		});
	}

	private void stopReading() {
		if (run >= 0)
			k.a(null);
		run = -1;
		if (since >= 0)
			Z.r += (SystemClock.elapsedRealtime() - since) * 1000;
		since = -1;
	}

	private void state(int newState) {
		if (Z.state == newState)
			return;
		Z = Z.e(newState);
		l.d(4, listener -> ((Player.Listener) listener).onPlaybackStateChanged(newState));
	}

	/** Posts to the main thread; a() drops what is still pending. */
	public static final class Poster extends Handler {
		Poster() {
			super(Looper.getMainLooper());
		}

		public void a() {
			removeCallbacksAndMessages(null);
		}
	}

	/** A part of the real player this one does without (noisy-audio handling, wake and Wi-Fi locks, analytics, bandwidth meter, track selection): releasing it only switches it off. */
	public static final class Part {
		public boolean b;

		public void a() {
			b = false;
		}

		public void b() {
			b = false;
		}

		public void e(Part listener) {
			listener.b = false;
		}
	}
}
