package b4;

import java.io.File;
import java.io.FilenameFilter;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class i implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return false;
    }
}
