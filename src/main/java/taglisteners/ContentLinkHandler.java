package taglisteners;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

import linkhandlers.DescriptionLinkHandler;

/**
 * Link listener of the slider card's description: the same one the detail screen uses.
 */
public final class ContentLinkHandler {
    public static final OnClickATagListener LINK_LISTENER = DescriptionLinkHandler.LINK_LISTENER;
}
