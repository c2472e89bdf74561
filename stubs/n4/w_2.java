// Stand-in for ExoPlayer's ExoPlayer.Builder: the context, and whether a player was built from it (p).
package n4;

import android.content.Context;

public final class w_2 {
	public final Context a;
	public boolean p;

	public w_2(Context context) {
		a = context;
	}
}
