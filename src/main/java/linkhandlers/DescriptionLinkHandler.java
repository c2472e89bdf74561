package linkhandlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.sufficientlysecure.htmltextview.OnClickATagListener;

/**
 * Opens a link tapped in an HTML description in whatever app views it (usually a browser).
 */
public final class DescriptionLinkHandler implements OnClickATagListener {
    /**
     * One shared instance, since the handler keeps no state.
     */
    public static final OnClickATagListener LINK_LISTENER = new DescriptionLinkHandler();

    @Override
    public final boolean onClick(View widget, String spannedText, String href) {
        // A link without href is left to the view.
        if (href == null) {
            return false;
        }
        try {
            // href is parsed as given. A relative or schemeless link may find no app and end in
            // the catch.
            widget.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(href)));
        } catch (ActivityNotFoundException e) {
            // No app can open the link; the tap is still handled.
            e.printStackTrace();
        }
        // true tells the view the tap was handled, so it does no default handling.
        return true;
    }
}
