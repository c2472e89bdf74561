// Stand-in for ExoPlayer's ListenerSet: the player's listeners, called on the thread that sends each event.
package com.google.android.exoplayer2.util;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerSet {
	/** One call to make on a listener. */
	public interface Event {
		void a(Object listener);
	}

	/** Told, per listener, which events a round of calls carried. */
	public interface IterationFinishedEvent {
		void b(Object listener, Set<Integer> events);
	}

	public final CopyOnWriteArraySet<c_2> d = new CopyOnWriteArraySet<>();
	public final IterationFinishedEvent c;

	public ListenerSet(IterationFinishedEvent iterationFinished) {
		c = iterationFinished;
	}

	public void a(Object listener) {
		d.add(new c_2(listener));
	}

	/** Makes the call on every listener not released, then reports the round to each. */
	public void d(int eventId, Event event) {
		for (c_2 holder : d) {
			if (!holder.d) {
				holder.b.events.add(eventId);
				holder.c = true;
				event.a(holder.a);
			}
		}
		for (c_2 holder : d) {
			if (!holder.d && holder.c) {
				holder.c = false;
				c.b(holder.a, holder.b.b());
				holder.b.events.clear();
			}
		}
	}

	/** Releases and forgets every listener. */
	public void c() {
		for (c_2 holder : d) {
			holder.d = true;
			if (holder.c)
				c.b(holder.a, holder.b.b());
		}
		d.clear();
	}

	/** One listener: a, its events since the last report (b), whether one is due (c), released (d). */
	public static final class c_2 {
		public final Object a;
		public final Flags b = new Flags();
		public boolean c;
		public boolean d;

		c_2(Object listener) {
			a = listener;
		}
	}

	/** Event ids; b() gives a copy. */
	public static final class Flags {
		final Set<Integer> events = new HashSet<>();

		public Set<Integer> b() {
			return new HashSet<>(events);
		}
	}
}
