// Stand-in for Firebase's event Subscriber: nothing subscribes here, so unsubscribing (a) has nothing to remove.
package com.google.firebase.events;

public final class Subscriber {
	public void a(EventHandler handler) {
	}
}
