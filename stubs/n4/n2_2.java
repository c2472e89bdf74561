// Stand-in for ExoPlayer's StreamVolumeManager: this player does not follow the device volume, so no receiver is registered (e stays null).
package n4;

import android.content.BroadcastReceiver;
import android.content.Context;

public final class n2_2 {
	public final Context a;
	public b_2 e;

	n2_2(Context context) {
		a = context;
	}

	/** The volume-change receiver type. */
	public abstract static class b_2 extends BroadcastReceiver {
	}
}
