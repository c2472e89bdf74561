package ads;

import android.util.Log;

import i6.c_2;
import i6.j_2;

/**
 * Logs banner lifecycle events; every callback requires AdsManager.config to be set.
 */
public final class BannerAdListener extends c_2 {
    @Override
    public final void e() {
        Log.w("Ads", "Banner Loaded - Ad Unit Id: " + AdsManager.instance.config.getBannerId());
    }

    @Override
    public final void c(j_2 error) {
        Log.w("Ads", "Banner Failed To Load - Ad Unit Id: " + AdsManager.instance.config.getBannerId());
    }

    @Override
    public final void M() {
        Log.w("Ads", "Banner Clicked - Ad Unit Id: " + AdsManager.instance.config.getBannerId());
    }

    @Override
    public final void f() {
        Log.w("Ads", "Banner Opened - Ad Unit Id: " + AdsManager.instance.config.getBannerId());
    }

    @Override
    public final void b() {
        Log.w("Ads", "Banner Closed - Ad Unit Id: " + AdsManager.instance.config.getBannerId());
    }
}
