// Stand-in for ExoPlayer's PlaybackInfo: the player's state, the item it loads (b) and its positions in microseconds.
package n4;

import com.google.android.exoplayer2.MediaItem;

public final class w1_2 {
	public final int state;
	public final MediaItem b;
	public long p, q, r;

	w1_2(int state, MediaItem item) {
		this.state = state;
		b = item;
	}

	public w1_2 e(int playbackState) {
		return copy(playbackState, b);
	}

	public w1_2 a(MediaItem item) {
		return copy(state, item);
	}

	private w1_2 copy(int newState, MediaItem item) {
		w1_2 info = new w1_2(newState, item);
		info.p = p;
		info.q = q;
		info.r = r;
		return info;
	}
}
