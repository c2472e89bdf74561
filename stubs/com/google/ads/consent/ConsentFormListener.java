// Stand-in for the Consent SDK's ConsentFormListener: the form's callbacks, all empty by default.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public ConsentFormListener() {
    }

    public void onConsentFormLoaded() {
    }

    public void onConsentFormOpened() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }

    public void onConsentFormError(String reason) {
    }
}
