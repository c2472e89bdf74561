// Stand-in for ExoPlayer's ExoPlayerLibraryInfo: the registered module names; this player registers none.
package com.google.android.exoplayer2;

import java.util.HashSet;

public final class ExoPlayerLibraryInfo {
	public static final HashSet<String> a = new HashSet<>();
	public static String b = "";
}
