// Stand-in for Firebase's FirebaseApp: the default app and its context.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
	private static FirebaseApp instance;
	public final Context a;

	private FirebaseApp(Context context) {
		a = context;
	}

	/** Sets up the default app for context's application (the real SDK does this from a start-up provider). */
	public static synchronized FirebaseApp initializeApp(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		// Unlike the real SDK, a new context replaces the default app.
		if (instance == null || instance.a != app)
			instance = new FirebaseApp(app);
		return instance;
	}

	/** getInstance. */
	public static synchronized FirebaseApp getInstance() {
		if (instance == null)
			throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
		return instance;
	}

	/** checkNotDeleted: this app is never deleted, so the check always passes. */
	public void a() {
	}
}
