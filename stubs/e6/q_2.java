// Stand-in for ExoPlayer's DefaultDataSource: opens a URL with a plain java.net connection.
package e6;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class q_2 {
	/** DefaultDataSource.Factory. */
	public static final class a_2 {
		public a_2(Context context) {
		}

		/** A connection to uri (an HttpURLConnection for http), not yet connected. */
		public URLConnection a(Uri uri) throws IOException {
			URLConnection connection = new URL(String.valueOf(uri)).openConnection();
			connection.setConnectTimeout(8000);
			connection.setReadTimeout(8000);
			return connection;
		}
	}
}
