/*
 * Shares the content item currently shown by ContentDetailFragment through ContentShareHelper. It
 * does the same thing as ShareButtonClickListener.
 */
package app.content;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.content2.ContentItem;
import app.content3.ContentShareHelper;

public final class ShareIconClickListener implements View.OnClickListener {
	public final ContentDetailFragment fragment;

	public ShareIconClickListener(ContentDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		ContentDetailFragment detailFragment = this.fragment;
		Intrinsics.checkNotNullParameter(detailFragment, "this$0");
		Context context = detailFragment.requireContext();
		// Throws if the detail fragment's content is null, so the listener needs the content set
		// before a tap.
		ContentItem visibleContentItem = detailFragment.content;
		Intrinsics.checkNotNull(visibleContentItem);
		ContentShareHelper.shareItem(context, visibleContentItem);
	}
}
