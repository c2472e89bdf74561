// Stand-in for Google Mobile Ads' initialisation-complete hook: marks the SDK initialised and calls the waiting listeners.
package p6;

import java.util.ArrayList;

public class n2_2 implements n6.c_2 {
    private final o2_2 settings;

    public n2_2(o2_2 settings) {
        this.settings = settings;
    }

    @Override
    public void a(n6.b_2 status) {
        ArrayList<n6.c_2> waiting;
        synchronized (settings.a) {
            settings.c = false;
            settings.d = true;
            waiting = new ArrayList<>(settings.b);
            settings.b.clear();
        }
        for (n6.c_2 listener : waiting) {
            listener.a(status);
        }
    }
}
