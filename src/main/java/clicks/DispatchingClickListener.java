package clicks;

import android.view.View;

import app.content.SliderFragment;
import app.content3.ContentShareHelper;

/**
 * Click listener for slider card controls chosen by code; code 1 shares the card's item.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final SliderFragment fragment;
    public final int code;

    public DispatchingClickListener(SliderFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    /**
     * Any code other than 1 does nothing.
     */
    @Override
    public final void onClick(View view) {
        // A card without content has nothing to share.
        if (this.code == 1 && this.fragment.content != null) {
            // content is read at tap time, so a card whose content arrives after the listener was
            // set can still share.
            ContentShareHelper.shareItem(this.fragment.requireContext(), this.fragment.content);
        }
    }
}
