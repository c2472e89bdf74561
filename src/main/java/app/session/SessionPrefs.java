package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 Access to the shared preferences that hold browser sign-in session data
 */
public final class SessionPrefs {

	public static final SessionPrefs instance = new SessionPrefs();

	/**
	 Removes all the stored key-value pairs
	 */
	public static void clearAll(SharedPreferences prefs) {
		// Removes each existing key one by one through a single editor, so all removals land in
		// one apply.
		final SharedPreferences.Editor editor = prefs.edit();
		for (String key : prefs.getAll().keySet()) {
			editor.remove(key);
		}
		// apply writes asynchronously; a read right after may still see old values in other
		// processes.
		editor.apply();
	}

	/**
	 * The store name is appended to a fixed prefix, so each distinct name maps to its own private
	 * preferences file.
	 */
	public static final SharedPreferences getSessionPreferences(Context context, String storeName) {
		SharedPreferences preferences = context.getSharedPreferences(
				String.format("com.google.firebase.auth.internal.browserSignInSessionStore.%s", storeName),
				Context.MODE_PRIVATE);
		return preferences;
	}
}
