// Stand-in for ExoPlayer's ExoPlayerImplInternal: the thread that opens the media item's URL and reads it.
package n4;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

public final class y0_2 implements Runnable {
	public final Thread E = new Thread(this, "Player:Reader");
	public final Sender D = new Sender();
	/** Set by the thread when it has ended. */
	public boolean V;
	/** How long a release waits for the thread, in ms. */
	public long R = 500;
	private final o0_2 player;
	private ProgressiveMediaSource source;
	private int run;
	private boolean quit;

	y0_2(o0_2 player) {
		this.player = player;
		E.setDaemon(true);
		E.start();
	}

	/** Makes the thread read next (null: nothing); the read in progress ends at its next chunk. Returns the new read's number. */
	synchronized int a(ProgressiveMediaSource next) {
		source = next;
		run++;
		notifyAll();
		return run;
	}

	/** Waits, holding this lock, until condition holds or timeoutMs have passed. */
	public synchronized void n0(w0_2 condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		for (long left = timeoutMs; !condition.a() && left > 0; left = end - System.currentTimeMillis()) {
			try {
				wait(left);
			} catch (InterruptedException e) {
				// Unlike ExoPlayer's uninterruptible wait, which keeps waiting and re-interrupts
				// afterwards, this returns as soon as it is interrupted.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	@Override
	public void run() {
		byte[] buffer = new byte[16384];
		while (true) {
			ProgressiveMediaSource next;
			int n;
			synchronized (this) {
				while (!quit && source == null) {
					try {
						wait();
					} catch (InterruptedException e) {
						quit = true;
					}
				}
				if (quit)
					break;
				next = source;
				source = null;
				n = run;
			}
			read(next, n, buffer);
		}
		synchronized (this) {
			V = true;
			notifyAll();
		}
	}

	private void read(ProgressiveMediaSource next, int n, byte[] buffer) {
		URLConnection c = null;
		try {
			c = next.factory.a(next.item.a);
			try (InputStream in = c.getInputStream()) {
				boolean first = true;
				for (int count; (count = in.read(buffer)) != -1 && current(n); ) {
					if (first && count > 0) {
						first = false;
						player.reached(n, 3, null);
					}
				}
			}
			if (current(n))
				player.reached(n, 4, null);
		} catch (Exception e) {
			if (current(n))
				player.reached(n, 1, e);
		} finally {
			if (c instanceof HttpURLConnection)
				((HttpURLConnection) c).disconnect();
		}
	}

	private synchronized boolean current(int n) {
		return n == run && !quit;
	}

	/** Messages to the reading thread; 7 asks it to end. */
	public final class Sender {
		public void e(int what) {
			synchronized (y0_2.this) {
				if (what == 7) {
					quit = true;
					y0_2.this.notifyAll();
				}
			}
		}
	}
}
