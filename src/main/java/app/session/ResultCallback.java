package app.session;

import authapi.Session;
import authinternal.ConsentInfo;

/**
 Receives a session together with the info that belongs to it.
 */
public interface ResultCallback {

	/**
	 * Called once a session and its matching info are both available; the two arguments are meant
	 * to be used together.
	 */
	void onResult(Session session, ConsentInfo info);
}
