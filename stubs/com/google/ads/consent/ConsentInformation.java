// Stand-in for the Consent SDK's ConsentInformation: nothing is known, so consent must be asked.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static ConsentInformation instance;

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    /** Answers at once: no stored consent. */
    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
    }

    /** The location is unknown, so it may be in the EEA. */
    public boolean isRequestLocationInEeaOrUnknown() {
        // Fixed here; the SDK answers from its last update.
        return true;
    }
}
