package ads;

import android.util.Log;

import i6.c_2;
import i6.j_2;

/**
 * Logs native ad lifecycle events; every callback requires AdsManager.config to be set.
 */
public final class NativeAdListener extends c_2 {
    @Override
    public final void e() {
        Log.w("Ads", "Native Loaded - Ad Unit Id: " + AdsManager.instance.config.getNativeId());
    }

    /**
     * Failure is only logged; no new load is requested here.
     */
    @Override
    public final void c(j_2 error) {
        Log.w("Ads", "Native Failed To Load - Ad Unit Id: " + AdsManager.instance.config.getNativeId());
    }

    @Override
    public final void d() {
        Log.w("Ads", "Native Impression - Ad Unit Id: " + AdsManager.instance.config.getNativeId());
    }

    @Override
    public final void M() {
        Log.w("Ads", "Native Clicked - Ad Unit Id: " + AdsManager.instance.config.getNativeId());
    }

    @Override
    public final void f() {
        Log.w("Ads", "Native Opened - Ad Unit Id: " + AdsManager.instance.config.getNativeId());
    }

    @Override
    public final void b() {
        Log.w("Ads", "Native Closed - Ad Unit Id: " + AdsManager.instance.config.getNativeId());
    }
}
