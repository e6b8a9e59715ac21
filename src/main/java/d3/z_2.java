package d3;

import timber.log.Timber;

/** Timber's Forest (the tree that logs), with the calls whose messages were stripped. */
public final class z_2 {
    public static void l(Object... args) {
        Timber.e("%s", java.util.Arrays.toString(args));
    }

    public static void i() {
        Timber.e("load failed");
    }
}
