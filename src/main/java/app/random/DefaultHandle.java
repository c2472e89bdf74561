/*
 * Kotlin Random backed by the calling thread's ThreadLocalRandom, which is fetched again on every
 * getImpl call rather than cached.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class DefaultHandle extends kotlin.random.AbstractPlatformRandom {
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }
}
