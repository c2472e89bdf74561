// Stand-in for Firebase's FirebaseAnalytics: one instance that records nothing; getting it sets up the default app.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		FirebaseApp.initializeApp(context);
		if (instance == null)
			instance = new FirebaseAnalytics();
		return instance;
	}
}
