/*
 * Opens the privacy policy page in a viewer chosen by the system when tapped. If no app handles
 * the link, only the stack trace is printed; unlike MoreAppsClickListener, no toast is shown.
 */
package app.content;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
	public final AboutFragment fragment;

	public PrivacyPolicyClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Fragment aboutFragment = this.fragment;
		Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
		Context context = aboutFragment.getContext();
		// Returns without doing anything when the fragment is no longer attached.
		if (context == null) {
			return;
		}
		Uri policyUri = Uri.parse("https://www.studioapps.example/politicas");
		final Intent intent = new Intent(Intent.ACTION_VIEW, policyUri);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
