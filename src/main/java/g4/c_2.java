package g4;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class c_2 {
    public Object c;
    public Object e;
    public Object f;
    public Object g;

    /** The files as a list; none when the listing failed. */
    public static List e(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
