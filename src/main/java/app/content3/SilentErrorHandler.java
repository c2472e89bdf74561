package app.content3;

import tasks.FailureListener;

/**Default error handler with no action */
public final class SilentErrorHandler implements FailureListener {
    /**
     * Shared stateless instance for calls where a failure needs no user feedback.
     */
    public final static SilentErrorHandler instance = new SilentErrorHandler();

    @Override
    public final void onError(Exception it) {
        // The failure is ignored.
    }
}
