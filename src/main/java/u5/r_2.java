package u5;

import java.util.Collections;
import java.util.List;

/** Kotlin's EmptyList. */
public final class r_2 {
    public static final List s = Collections.emptyList();

    private r_2() { }
}
