package app.content3;

import com.google.android.gms.tasks.OnFailureListener;

/**Default error handler with no action */
public final class SilentErrorHandler implements OnFailureListener {
    /**
     * Shared stateless instance for calls where a failure needs no user feedback.
     */
    public final static SilentErrorHandler instance = new SilentErrorHandler();

    @Override
    public final void onFailure(Exception e) {
        // The failure is ignored.
    }
}
