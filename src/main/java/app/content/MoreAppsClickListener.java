/*
 * Opens the web page on tap through an ACTION_VIEW intent, so the system chooses the app that
 * handles it. If no app can handle the link, the user sees a long toast and the stack trace is
 * printed.
 */
package app.content;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.sydenex.hablarcondios.R;

import kotlin.jvm.internal.Intrinsics;

public final class MoreAppsClickListener implements View.OnClickListener {
	public final AboutFragment fragment;

	public MoreAppsClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		Fragment aboutFragment = this.fragment;
		Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
		Context context = aboutFragment.getContext();
		// A detached fragment has no context, so the tap does nothing.
		if (context == null) {
			return;
		}
		Uri moreAppsUri = Uri.parse("https://www.studioapps.example");
		final Intent intent = new Intent(Intent.ACTION_VIEW, moreAppsUri);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			final Toast toast = Toast.makeText(context, context.getString(R.string.more_apps_error), Toast.LENGTH_LONG);
			toast.show();
			e.printStackTrace();
		}
	}
}
