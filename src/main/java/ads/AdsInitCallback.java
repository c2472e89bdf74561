package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared no-op listener passed to the SDK initialization in AdsManager.initialize; one instance
 * serves every call.
 */
public final class AdsInitCallback implements OnInitializationCompleteListener {
    public static final AdsInitCallback INSTANCE = new AdsInitCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Nothing to do once the SDK reports its initialization status.
    }
}
