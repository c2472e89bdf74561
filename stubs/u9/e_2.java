// Stand-in for Firebase's FirebaseApp: the default app and its context.
package u9;

import android.content.Context;

public final class e_2 {
	private static e_2 instance;
	public final Context a;

	private e_2(Context context) {
		a = context;
	}

	/** Sets up the default app for context's application (the real SDK does this from a start-up provider). */
	public static synchronized e_2 initializeApp(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		if (instance == null || instance.a != app)
			instance = new e_2(app);
		return instance;
	}

	/** getInstance. */
	public static synchronized e_2 d() {
		if (instance == null)
			throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
		return instance;
	}

	/** checkNotDeleted: this app is never deleted, so the check always passes. */
	public void a() {
	}
}
