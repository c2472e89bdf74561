// Stand-in for ExoPlayer's ProgressiveMediaSource: a media item and the factory that opens it.
package o5;

public final class a0_2 {
	public final e6.q_2.a_2 factory;
	public final n4.h1 item;

	a0_2(e6.q_2.a_2 factory, n4.h1 item) {
		this.factory = factory;
		this.item = item;
	}

	/** ProgressiveMediaSource.Factory. */
	public static final class b_2 {
		private final e6.q_2.a_2 factory;

		public b_2(e6.q_2.a_2 factory) {
			this.factory = factory;
		}

		public a0_2 a(n4.h1 item) {
			return new a0_2(factory, item);
		}
	}
}
