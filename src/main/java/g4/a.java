package g4;

import java.util.List;

/** Crashlytics/analytics stand-in: named only by StreamTaskCallable kinds 4-9, which nothing constructs. */
public final class a {
    public c_2 b;

    public static void a(List files) {
    }
}
