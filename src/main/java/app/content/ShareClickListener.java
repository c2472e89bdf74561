package app.content;

import android.content.Context;
import android.view.View;

import app.content3.ContentShareHelper;
import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;

/**
 * Shares the slider item through the system share flow.
 */
public final class ShareClickListener implements View.OnClickListener {
    public ShareClickListener(SliderFragment arg) {
        this.fragment = arg;
    }

    @Override
    public final void onClick(View view) {
        int initialPosition = SliderFragment.initialPosition;
        Context context = this.fragment.requireContext();
        SliderFragment sliderFragment = this.fragment;
        ContentItem content = sliderFragment.content;
        // Throws if the slider was created without a "content" argument.
        Intrinsics.checkNotNull(content);
        ContentShareHelper.shareItem(context, content);
    }

    public final SliderFragment fragment;
}
