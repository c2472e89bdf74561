// Stand-in for Google Mobile Ads' AdRequest and its Builder: holds the network extras the builder was given.
package i6;

import android.os.Bundle;

public class e_2 {
    /** The extras added with the builder's a(Bundle), e.g. "npa"="1". */
    public final Bundle extras;

    public e_2(a_2 builder) {
        extras = new Bundle(builder.extras);
    }

    public static class a_2 {
        final Bundle extras = new Bundle();

        /** addNetworkExtrasBundle */
        public a_2 a(Bundle bundle) {
            extras.putAll(bundle);
            return this;
        }
    }
}
