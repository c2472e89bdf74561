/*
 * Material font callback that pushes a typeface into the host's TextLayoutHelper. It triggers a
 * layout recalculation only when the helper reports a change. On retrieval failure, the typeface
 * given at construction is applied instead.
 */
package ui.font;

import android.graphics.Typeface;

import textlayout.LayoutFontHost;
import textlayout.TextLayoutHelper;

public final class FontApplyCallback extends com.google.android.material.resources.TextAppearanceFontCallback {
    public final Typeface typeface;
    public boolean applied;

    public final void applyTypeface(Typeface typeface) {
        if (!applied) {
            // The host must also be a LayoutFontHost, or this cast throws ClassCastException.
            TextLayoutHelper helper = ((LayoutFontHost) host).helper;
                if (helper.setTypeface(typeface)) {
                    helper.recalculate(false);
                }
        }
    }

    public interface Host {
        // Marker interface
    }

    public FontApplyCallback(Host host, Typeface typeface) {

        this.typeface = typeface;
        this.host = host;

    }

    public final Host host;

    @Override
    public final void onFontRetrievalFailed(int reason) {
        applyTypeface(typeface);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        applyTypeface(typeface);
    }
}
