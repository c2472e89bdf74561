// Stand-in for Guava's ListenableFuture as shaded in Google Mobile Ads.
package t7;

import java.util.concurrent.Future;

public interface j12 extends Future<Object> {
}
