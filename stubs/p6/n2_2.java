// Stand-in for Google Mobile Ads' initialisation-complete hook: marks the SDK initialised and calls the waiting listeners.
package p6;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public class n2_2 implements OnInitializationCompleteListener {
    private final o2_2 settings;

    public n2_2(o2_2 settings) {
        this.settings = settings;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        ArrayList<OnInitializationCompleteListener> waiting;
        synchronized (settings.a) {
            settings.c = false;
            settings.d = true;
            waiting = new ArrayList<>(settings.b);
            settings.b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete(status);
        }
    }
}
