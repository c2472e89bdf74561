// Stand-in for Firebase's FirebaseMessaging: the app it belongs to and its auto-init setting; there is no token server.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Subscriber;

public final class FirebaseMessaging {
	private static FirebaseMessaging instance;
	public final FirebaseApp a;
	public final a_2 g = new a_2();

	private FirebaseMessaging(FirebaseApp app) {
		a = app;
	}

	public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
		if (instance == null || instance.a != app)
			instance = new FirebaseMessaging(app);
		return instance;
	}

	/** startSyncIfNecessary: there is no token server to sync with. */
	public void g() {
	}

	/** AutoInit: whether auto-init is on (d, null while unset). */
	public final class a_2 {
		public final Subscriber a = new Subscriber();
		public EventHandler c;
		public Boolean d;
		private boolean initialized;

		/** Reads the stored setting once. No handler is subscribed (c stays null), as on a device without Play services. */
		public synchronized void a() {
			if (initialized)
				return;
			SharedPreferences prefs = FirebaseMessaging.this.a.a.getSharedPreferences("com.google.firebase.messaging", 0);
			d = prefs.contains("auto_init") ? prefs.getBoolean("auto_init", false) : null;
			initialized = true;
		}
	}
}
