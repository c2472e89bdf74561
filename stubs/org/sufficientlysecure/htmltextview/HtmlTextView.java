// Stand-in for HtmlTextView: shows HTML as styled text with tappable links that go to an a-tag listener.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

public class HtmlTextView extends AppCompatTextView {
    private OnClickATagListener aTagListener;

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setHtml(html, null);
    }

    /** Shows the HTML with its images from the getter. */
    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // This stub passes no tag handler, so tags the library's own handler renders (such as
        // lists and tables) fall back to Android's defaults. It also keeps the trailing whitespace
        // that the library trims by default.
        SpannableStringBuilder text = new SpannableStringBuilder(
                HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span), end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ATagSpan(span.getURL(), text.subSequence(start, end).toString()), start, end,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickATagListener(OnClickATagListener listener) {
        this.aTagListener = listener;
    }

    private final class ATagSpan extends URLSpan {
        private final String spannedText;

        ATagSpan(String href, String spannedText) {
            super(href);
            this.spannedText = spannedText;
        }

        @Override
        public void onClick(View widget) {
            // A link the listener does not handle opens as a plain URL.
            if (aTagListener == null || !aTagListener.onClick(widget, spannedText, getURL())) {
                super.onClick(widget);
            }
        }
    }
}
