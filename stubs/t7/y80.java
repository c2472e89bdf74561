// Stand-in for Google Mobile Ads' executors: each task runs on a new thread.
package t7;

import java.util.concurrent.Executor;

public class y80 {
    public static final Executor a = task -> new Thread(task, "ads-a").start();
    public static final Executor b = task -> new Thread(task, "ads-b").start();
}
