// Stand-in for Google Mobile Ads' AdRequest and its Builder: holds the network extras the builder was given.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    /** The extras added with the builder's addNetworkExtrasBundle(Bundle), e.g. "npa"="1". */
    public final Bundle extras;

    public AdRequest(Builder builder) {
        extras = new Bundle(builder.extras);
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        /** addNetworkExtrasBundle */
        public Builder addNetworkExtrasBundle(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
