// Stand-in for Google Mobile Ads' InterstitialAd: "loads" locally; showing it reports shown and then dismissed.
package s6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.u_2;

public class a_2 {
    public final String adUnitId;
    private u_2 callback;

    a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** load: answers on the main thread after this call returns. */
    public static void b(Context context, final String adUnitId, i6.e_2 request, final b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.b(new i6.j_2("No ad unit id"));
            } else {
                loadCallback.c(new a_2(adUnitId));
            }
        });
    }

    /** setFullScreenContentCallback */
    public void c(u_2 callback) {
        this.callback = callback;
    }

    /** show */
    public void e(Activity activity) {
        if (callback != null) {
            callback.f();
            callback.e();
        }
    }
}
