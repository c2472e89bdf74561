// Stand-in for ExoPlayer's DeviceInfo: only named as a listener parameter.
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
