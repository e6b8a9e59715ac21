package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;

import d3.N0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Forwards analytics calls to the measurement service, waiting for results where one is needed.
 */
public final class AnalyticsBridge implements N0_2 {

    public final g0_2 service;

    public AnalyticsBridge(g0_2 service) {
        this.service = service;
    }

    @Override
    public final void a(String origin, String name, Bundle params) {
        g0_2 service = this.service;
        // getClass() is a null check: a null service throws here before anything is sent.
        service.getClass();
        service.b(new j0_2(service, origin, name, params, 1));
    }

    @Override
    public final int b(String origin) {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new o0_2(service, origin, receiver));
        // Waits up to 10 seconds. If no Integer arrives in that time, 25 is returned.
        Integer value = (Integer) Q_2.g(receiver.f(10000L), Integer.class);
        return value == null ? 25 : value.intValue();
    }

    @Override
    public final void c(String origin, String name, Bundle params) {
        g0_2 service = this.service;
        service.getClass();
        service.b(new p0_2(service, origin, name, params));
    }

    @Override
    public final void d(Bundle params) {
        g0_2 service = this.service;
        service.getClass();
        service.b(new h0_2(service, params, 0));
    }

    @Override
    public final void e(String name) {
        g0_2 service = this.service;
        service.getClass();
        service.b(new m0_2(service, name, 0));
    }

    @Override
    public final String f() {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new n0_2(service, receiver, 1));
        // Waits up to 500 ms and returns null if nothing arrives.
        return (String) Q_2.g(receiver.f(500L), String.class);
    }

    @Override
    public final long g() {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new n0_2(service, receiver, 3));
        Long value = (Long) Q_2.g(receiver.f(500L), Long.class);
        long id;
        // A missing answer after the 500 ms wait goes to the local fallback, so callers always get
        // a value.
        if (value == null) {
            // No answer from the service: fall back to a locally generated value.
            long nanoTime = System.nanoTime();
            service.b.getClass();
            // Mixes the monotonic and wall clocks so that two seeds taken close together are
            // unlikely to match.
            long seed = nanoTime ^ System.currentTimeMillis();
            // The counter is incremented before the add, so the first fallback adds 1 and the
            // second adds 2. Long addition wraps on overflow without an error.
            id = new Random(seed).nextLong() + ++service.f;
        } else {
            id = value;
        }
        return id;
    }

    @Override
    public final String h() {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new n0_2(service, receiver, 4));
        return (String) Q_2.g(receiver.f(500L), String.class);
    }

    @Override
    public final List i(String origin, String name) {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new j0_2(service, origin, name, receiver, 0));
        // Waits up to 5 seconds; null becomes an empty list, so callers never see null.
        List list = (List) Q_2.g(receiver.f(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void j(String name) {
        g0_2 service = this.service;
        service.getClass();
        service.b(new m0_2(service, name, 1));
    }

    @Override
    public final Map k(String origin, String name, boolean flag) {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new i0_2(service, origin, name, flag, receiver));
        Bundle bundle = receiver.f(5000L);
        Map map;
        // A null or empty bundle yields Collections.emptyMap(), which cannot be modified.
        if (bundle != null && bundle.size() != 0) {
            // Sized to the bundle, but it may end up holding fewer entries after filtering.
            HashMap values = new HashMap<>(bundle.size());
            map = values;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only Double, Long and String values are passed on.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                values.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final String l() {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new n0_2(service, receiver, 0));
        // Waits only 50 ms, the shortest wait in this class, and returns null when nothing arrives
        // in time.
        return (String) Q_2.g(receiver.f(50L), String.class);
    }

    @Override
    public final String m() {
        g0_2 service = this.service;
        service.getClass();
        Q_2 receiver = new Q_2();
        service.b(new n0_2(service, receiver, 2));
        return (String) Q_2.g(receiver.f(500L), String.class);
    }

}
