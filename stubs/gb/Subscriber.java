// Stand-in for Firebase's event Subscriber: nothing subscribes here, so unsubscribing (a) has nothing to remove.
package gb;

public final class Subscriber {
	public void a(t_2 handler) {
	}
}
