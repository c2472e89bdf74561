// Stand-in for HtmlTextView's OnClickATagListener: true when the tap on a link was handled.
package org.sufficientlysecure.htmltextview;

import android.view.View;

public interface OnClickATagListener {
    boolean onClick(View widget, String spannedText, String href);
}
