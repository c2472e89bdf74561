/*
 * Wraps another font callback so that an asynchronously loaded font is first applied to a
 * TextPaint through its TextAppearance and then forwarded. TextAppearance.applyFont installs this
 * wrapper when the font has to be fetched.
 */
package ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class PaintFontCallback extends com.google.android.material.resources.TextAppearanceFontCallback {
    public final com.google.android.material.resources.TextAppearanceFontCallback delegate;
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // On failure the paint keeps whatever typeface it already had; only the delegate is told.
        delegate.onFontRetrievalFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        appearance.applyToPaint(context, paint, typeface);
        delegate.onFontRetrieved(typeface, fontResolvedSynchronously);
    }

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, com.google.android.material.resources.TextAppearanceFontCallback delegate) {
        super();
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }
}
