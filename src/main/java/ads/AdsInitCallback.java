package ads;

import n6.c_2;

/**
 * Shared no-op listener passed to the SDK initialization in AdsManager.initialize; one instance
 * serves every call.
 */
public final class AdsInitCallback implements c_2 {
    public static final AdsInitCallback INSTANCE = new AdsInitCallback();

    @Override
    public final void a(n6.b_2 status) {
        // Nothing to do once the SDK reports its initialization status.
    }
}
