// Stand-in for Google Mobile Ads' executor holder: each task runs on a new thread.
package t7;

import java.util.concurrent.Executor;

public class r90 {
    public static final Executor f = task -> new Thread(task, "ads-f").start();
}
