/*
 * Reacts to the consent form's lifecycle for AboutFragment. On load, it shows the form stored on
 * the fragment. On close, it records whether ads may be personalized and then has AdsManager build
 * its ad request. Errors and opening are ignored.
 */
package app.content;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

import ads.AdsManager;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormCallback extends ConsentFormListener {
	public final AboutFragment fragment;

	public ConsentFormCallback(AboutFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
		userPrefersAdFree.booleanValue();
		Intrinsics.checkNotNullParameter(consentStatus, "consentStatus");
		AdsManager adsManager = AdsManager.instance;
		// Only PERSONALIZED sets the static flag to true; any other status sets it to false.
		AdsManager.personalizedAds = consentStatus == ConsentStatus.PERSONALIZED;
		// Runs after the flag is updated, so the build sees the new choice.
		adsManager.buildAdRequest();
	}

	@Override
	public final void onConsentFormError(String errorDescription) {
		// An error is dropped, so the form is never shown and the stored preference is left
		// unchanged.
		Intrinsics.checkNotNullParameter(errorDescription, "errorDescription");
	}

	@Override
	public final void onConsentFormLoaded() {
		// This relies on ConsentFormOpener assigning the form before calling load; a null here
		// throws.
		final ConsentForm consentForm = this.fragment.consentForm;
		Intrinsics.checkNotNull(consentForm);
		consentForm.show();
	}

	@Override
	public final void onConsentFormOpened() {}
}
