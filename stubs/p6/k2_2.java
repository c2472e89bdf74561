// Stand-in for Google Mobile Ads' background initialisation task.
package p6;

import android.content.Context;

public class k2_2 implements Runnable {
    private final o2_2 settings;
    private final Context context;

    public k2_2(o2_2 settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.d(context);
    }
}
