// Stand-in for a Play-services flag holder: x.zza() gives the flags, which stay at their defaults (off).
package a8;

public final class ma_2 {
	public static final ma_2 x = new ma_2();
	private final Flags flags = new Flags();

	public Flags zza() {
		return flags;
	}

	public static final class Flags {
		public Object o() {
			return Boolean.FALSE;
		}

		public Object p() {
			return Boolean.FALSE;
		}
	}
}
