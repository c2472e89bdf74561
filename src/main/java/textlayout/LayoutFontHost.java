package textlayout;

import ui.font.FontApplyCallback;

/**
 * Font host whose loaded typefaces go to its layout helper (see FontApplyCallback).
 */
public class LayoutFontHost implements FontApplyCallback.Host {
    /**
     * Fixed at construction, so every typeface reaching this host goes to the same helper.
     */
    public final TextLayoutHelper helper;

    public LayoutFontHost(TextLayoutHelper helper) {
        this.helper = helper;
    }
}
