// Stand-in for Google Mobile Ads' AdView: the banner view.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends i6.g_2 {
    public AdView(Context context) {
        super(context);
    }
}
