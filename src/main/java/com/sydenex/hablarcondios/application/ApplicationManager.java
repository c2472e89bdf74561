/*
 * Sets up the process-wide Application object. It stores itself in the static instance field and
 * gets the FirebaseAnalytics instance. Then, holding a lock on the object in messaging.g, it
 * writes auto_init as true to the private preferences file com.google.firebase.messaging and sets
 * that object's d field to Boolean.TRUE.
 */
package com.sydenex.hablarcondios.application;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.events.EventHandler;

import com.google.firebase.FirebaseApp;

public class ApplicationManager extends Application {
	public static ApplicationManager instance;
	
	@Override
	public final void onCreate() {
		super.onCreate();
		// Set first, since RadioService passes this static to PreferenceManager and would read
		// null before onCreate has run.
		instance = this;
		
		FirebaseAnalytics.getInstance(this);
		
		// enable FCM auto-init and persist the setting
		FirebaseMessaging messaging;
		synchronized (FirebaseMessaging.class) {
			messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
		}
		FirebaseMessaging.a_2 autoInit = messaging.g;
		synchronized (autoInit) {
			autoInit.a();
			EventHandler eventHandler = autoInit.c;
			if (eventHandler != null) {
				autoInit.a.a(eventHandler);
				autoInit.c = null;
			}
			FirebaseApp app = messaging.a;
			app.a();
			SharedPreferences.Editor editor = app.a.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
			editor.putBoolean("auto_init", true);
			editor.apply();
			messaging.g();
			autoInit.d = Boolean.TRUE;
		}
	}
}
