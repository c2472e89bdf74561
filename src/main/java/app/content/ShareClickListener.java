package app.content;

import android.content.Context;
import android.view.View;

import helpers.ContentShareHelper;
import intrinsics.Kotlin;
import model.ContentItem;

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
        Context context = this.fragment.c0();
        SliderFragment sliderFragment = this.fragment;
        ContentItem content = sliderFragment.content;
        // Throws if the slider was created without a "content" argument.
        Kotlin.checkNotNull(content);
        ContentShareHelper.share(context, content);
    }

    public final SliderFragment fragment;
}
