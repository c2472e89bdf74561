package textlayout;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Keeps the typeface chosen for a text layout and applies it to the paint on recalculate.
 */
public final class TextLayoutHelper {
    /**
     * Anti-aliased from the start; recalculate only ever changes the typeface on it.
     */
    public final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    public Typeface typeface;

    /**
     * Returns true only when the typeface differs from the one kept, so callers recalculate only
     * then.
     */
    public final boolean setTypeface(Typeface typeface) {
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /**
     * Without force, a paint that already holds the typeface is left as it is.
     */
    public final void recalculate(boolean force) {
        // Compares by reference, as setTypeface does; force reapplies even when the paint already
        // holds that typeface.
        if (force || this.paint.getTypeface() != this.typeface) {
            this.paint.setTypeface(this.typeface);
        }
    }
}
