package ui.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a fetched typeface to the paint, then passes the result on. Failures are forwarded
 * unchanged.
 */
public final class PaintFontCallback extends androidx.activity.result.c_2 {
    public final androidx.activity.result.c_2 delegate;
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;

    @Override
    public final void d(int reason) {
        delegate.d(reason);
    }

    @Override
    public final void e(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is updated first, so the delegate already sees it with the new typeface.
        appearance.applyToPaint(context, paint, typeface);
        delegate.e(typeface, fontResolvedSynchronously);
    }

    public PaintFontCallback(TextAppearance appearance, Context context, TextPaint paint, androidx.activity.result.c_2 delegate) {
        super();
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }
}
