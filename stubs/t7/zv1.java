// Stand-in for Guava's Futures as shaded in Google Mobile Ads.
package t7;

import java.util.concurrent.Executor;

public class zv1 {
    /** addCallback: waits for the future on the executor and reports a failure to the callback. */
    public static void G(final j12 future, final s90 callback, Executor executor) {
        executor.execute(() -> {
            try {
                future.get();
            } catch (Exception e) {
                // Only failures are reported, as the ExecutionException itself; Guava's
                // addCallback also reports success and passes the unwrapped cause.
                callback.a(e);
            }
        });
    }
}
