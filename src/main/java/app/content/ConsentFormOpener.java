/*
 * On a tap, builds the consent form with the privacy policy URL and a ConsentFormCallback
 * listener. It stores the form on the fragment and then starts loading it; the callback shows the
 * form once it has loaded.
 */
package app.content;

import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormOpener implements View.OnClickListener {
	public final AboutFragment fragment;

	public ConsentFormOpener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		AboutFragment aboutFragment = this.fragment;
		Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
		URL privacyUrl = null;
		try {
			privacyUrl = new URL("https://www.studioapps.example/politicas");
		} catch (MalformedURLException e) {
			// the URL stays null
		}
		ConsentForm.Builder consentFormBuilder = new ConsentForm.Builder(aboutFragment.getContext(), privacyUrl);
		ConsentFormListener formListener = new ConsentFormCallback(aboutFragment);
		consentFormBuilder.withListener(formListener);
		consentFormBuilder.i();
		consentFormBuilder.h();
		// This must be assigned before load(), because onConsentFormLoaded reads the form back
		// from this field.
		aboutFragment.consentForm = new ConsentForm(consentFormBuilder);
		aboutFragment.consentForm.load();
	}
}
