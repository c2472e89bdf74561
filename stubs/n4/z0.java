// Stand-in for ExoPlayer's ExoPlayerLibraryInfo: the registered module names; this player registers none.
package n4;

import java.util.HashSet;

public final class z0 {
	public static final HashSet<String> a = new HashSet<>();
	public static String b = "";
}
