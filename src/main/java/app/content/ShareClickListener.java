/*
 * Shares the slider fragment's current item through ContentShareHelper when tapped.
 */
package app.content;

import android.content.Context;
import android.view.View;

import app.content3.ContentShareHelper;
import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

public final class ShareClickListener implements View.OnClickListener {
    public ShareClickListener(SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws if the fragment is detached.
        Context context = this.fragment.requireContext();
        ContentItem content = this.fragment.content;
        // Throws when the slider has no item loaded yet.
        Intrinsics.checkNotNull(content);
        ContentShareHelper.shareItem(context, content);
    }

    public final SliderFragment fragment;
}
