// Stand-in for the Consent SDK's ConsentForm: a plain dialog offering the options the builder recorded.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;
import java.util.ArrayList;

public class ConsentForm {
    private final Builder builder;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /** Nothing to fetch: reports the form loaded at once, or an error without a privacy policy URL. */
    public void load() {
        if (builder.listener == null) return;
        if (builder.privacyUrl == null) {
            builder.listener.onConsentFormError("No privacy policy URL");
        } else {
            builder.listener.onConsentFormLoaded();
        }
    }

    public void show() {
        final ArrayList<ConsentStatus> choices = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        if (builder.personalized) {
            choices.add(ConsentStatus.PERSONALIZED);
            labels.add("Personalised ads");
        }
        if (builder.nonPersonalized) {
            choices.add(ConsentStatus.NON_PERSONALIZED);
            labels.add("Non-personalised ads");
        }
        // Shows a plain list dialog, whereas the Consent SDK shows its form as a web page in a
        // dialog. Picking an item reports opened, then closed with that choice, and
        // userPrefersAdFree is always false.
        new AlertDialog.Builder(builder.context)
                .setTitle("Ads consent")
                .setCancelable(false)
                .setItems(labels.toArray(new String[0]), (dialog, which) -> {
                    if (builder.listener != null) {
                        builder.listener.onConsentFormOpened();
                        builder.listener.onConsentFormClosed(choices.get(which), false);
                    }
                })
                .show();
    }

    public static class Builder {
        final Context context;
        final URL privacyUrl;
        ConsentFormListener listener;
        boolean personalized;
        boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        /** withPersonalizedAdsOption */
        public Builder i() {
            personalized = true;
            return this;
        }

        /** withNonPersonalizedAdsOption */
        public Builder h() {
            nonPersonalized = true;
            return this;
        }
    }
}
