package app.random;

import id.s_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class DefaultHandle extends cd.a_2 {
    @Override
    public Random b() {
        // ThreadLocalRandom belongs to the calling thread, so the returned Random should not be
        // passed to other threads.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        s_2.g(current, "current()");
        return current;
    }
}
