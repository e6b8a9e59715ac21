package d3;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Analytics measurement SDK's analytics-interop interface (obfuscated
 * internals of a Google SDK that can't be had): the calls app.analytics.AnalyticsBridge answers.
 */
public interface N0_2 {
    void a(String origin, String name, Bundle params);

    int b(String origin);

    void c(String origin, String name, Bundle params);

    void d(Bundle params);

    void e(String name);

    String f();

    long g();

    String h();

    List i(String origin, String name);

    void j(String name);

    Map k(String origin, String name, boolean flag);

    String l();

    String m();
}
