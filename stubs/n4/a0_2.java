// Stand-in for ExoPlayer's "release timed out" event: gives a listener the error.
package n4;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class a0_2 {
	public static final ListenerSet.Event x = listener -> ((Player.Listener) listener).onPlayerError(new PlaybackException("Player release timed out", null));
}
