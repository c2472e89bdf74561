// Stand-in for ExoPlayer's DefaultDataSource: opens a URL with a plain java.net connection.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class DefaultDataSource {
	/** DefaultDataSource.Factory. */
	public static final class Factory {
		public Factory(Context context) {
		}

		/** A connection to uri (an HttpURLConnection for http), not yet connected. */
		public URLConnection a(Uri uri) throws IOException {
			// Unlike the real source, asset and content URIs fail here.
			URLConnection connection = new URL(String.valueOf(uri)).openConnection();
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			return connection;
		}
	}
}
