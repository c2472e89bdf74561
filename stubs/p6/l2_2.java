// Stand-in for Google Mobile Ads' second-executor initialisation task: the same work as k2_2.
package p6;

import android.content.Context;

public class l2_2 extends k2_2 {
    public l2_2(o2_2 settings, Context context) {
        super(settings, context);
    }
}
