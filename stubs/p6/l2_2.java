// Stand-in for Google Mobile Ads' second-executor initialisation task.
package p6;

import android.content.Context;

public class l2_2 implements Runnable {
    private final o2_2 settings;
    private final Context context;

    public l2_2(o2_2 settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @Override
    public void run() {
        settings.d(context);
    }
}
