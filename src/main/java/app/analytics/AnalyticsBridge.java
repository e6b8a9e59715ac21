/*
 * Implements MeasurementApi by wrapping each call in an operation object and handing it to
 * MeasurementClient.submit. Calls that only send data (events, conditional user properties, ad
 * unit exposure) return as soon as the operation is submitted. Query calls also create a
 * BundleReceiver and pass it into the operation. They then block on receiver.getBundle with a
 * per-call limit (50, 500, 5000 or 10000), convert the reply with BundleReceiver.getResult, and
 * substitute a default where the reply is null.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.AdUnitExposureOperation;
import com.google.android.gms.internal.measurement.AppInformationOperation;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.ConditionalUserPropertyOperation;
import com.google.android.gms.internal.measurement.LogEventOperation;
import com.google.android.gms.internal.measurement.MaxUserPropertiesOperation;
import com.google.android.gms.internal.measurement.MeasurementApi;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetConditionalUserPropertyOperation;
import com.google.android.gms.internal.measurement.UserPropertiesOperation;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Forwards analytics calls to the measurement service, waiting for results where one is needed.
 */
public final class AnalyticsBridge implements MeasurementApi {

    /**
     * The single client that every method submits to; generateEventId also reads its clock and
     * localEventIdCount fields.
     */
    public final MeasurementClient service;

    public AnalyticsBridge(MeasurementClient service) {
        this.service = service;
    }

    @Override
    public final void clearConditionalUserProperty(String origin, String name, Bundle params) {
        MeasurementClient service = this.service;
        // getClass() is used only to throw NullPointerException when service is null, before any
        // operation is built; each method repeats this check.
        service.getClass();
        // The same operation class, given a receiver and flag 0, serves
        // getConditionalUserProperties; here it gets the params bundle and flag 1, and nothing is
        // read back.
        service.submit(new ConditionalUserPropertyOperation(service, origin, name, params, 1));
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        service.submit(new MaxUserPropertiesOperation(service, origin, receiver));
        // This call uses the largest limit here, 10000; getResult casts the reply to Integer, and
        // a missing reply yields null.
        Integer value = (Integer) BundleReceiver.getResult(receiver.getBundle(10000L), Integer.class);
        // Example: if no bundle arrives, value is null and 25 is returned instead of a count.
        return value == null ? 25 : value.intValue();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        MeasurementClient service = this.service;
        service.getClass();
        service.submit(new LogEventOperation(service, origin, name, params));
    }

    @Override
    public final void setConditionalUserProperty(Bundle params) {
        MeasurementClient service = this.service;
        service.getClass();
        service.submit(new SetConditionalUserPropertyOperation(service, params, 0));
    }

    @Override
    public final void beginAdUnitExposure(String name) {
        MeasurementClient service = this.service;
        service.getClass();
        // Flag 0 is passed here, while endAdUnitExposure submits the same class with 1.
        service.submit(new AdUnitExposureOperation(service, name, 0));
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        // The third argument picks the item asked for: 0 in getAppInstanceId, 1 here, 2 in
        // getCurrentScreenClass, 3 in generateEventId and 4 in getGmpAppId.
        service.submit(new AppInformationOperation(service, receiver, 1));
        // A null result is passed straight to the caller; there is no default for the screen name.
        return (String) BundleReceiver.getResult(receiver.getBundle(500L), String.class);
    }

    @Override
    public final long generateEventId() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        service.submit(new AppInformationOperation(service, receiver, 3));
        Long value = (Long) BundleReceiver.getResult(receiver.getBundle(500L), Long.class);
        long id;
        if (value == null) {
            // No answer from the service: fall back to a locally generated value.
            long nanoTime = System.nanoTime();
            // clock is only null-checked here; its value does not enter the seed.
            service.clock.getClass();
            long seed = nanoTime ^ System.currentTimeMillis();
            // The counter is incremented before it is added, so the first fallback adds 1 and the
            // second adds 2; the long sum wraps on overflow.
            id = new Random(seed).nextLong() + ++service.localEventIdCount;
        } else {
            id = value;
        }
        return id;
    }

    @Override
    public final String getGmpAppId() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        service.submit(new AppInformationOperation(service, receiver, 4));
        return (String) BundleReceiver.getResult(receiver.getBundle(500L), String.class);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String name) {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        service.submit(new ConditionalUserPropertyOperation(service, origin, name, receiver, 0));
        List list = (List) BundleReceiver.getResult(receiver.getBundle(5000L), List.class);
        // A null reply becomes the immutable empty list, so callers never get null from this
        // method.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void endAdUnitExposure(String name) {
        MeasurementClient service = this.service;
        service.getClass();
        service.submit(new AdUnitExposureOperation(service, name, 1));
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        service.submit(new UserPropertiesOperation(service, origin, name, includeInternal, receiver));
        // The bundle is read directly rather than through getResult, because every key is wanted.
        Bundle bundle = receiver.getBundle(5000L);
        Map map;
        // Both a null bundle and an empty bundle give the immutable empty map.
        if (bundle != null && bundle.size() != 0) {
            HashMap values = new HashMap<>(bundle.size());
            map = values;
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only Double, Long and String values are passed on.
                if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                    continue;
                }
                // Example: a bundle {a: 1L, b: true} gives the map {a: 1}, because the boolean is
                // skipped.
                values.put(key, value);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        service.submit(new AppInformationOperation(service, receiver, 0));
        // This query uses the smallest limit, 50, and a null reply is returned as is.
        return (String) BundleReceiver.getResult(receiver.getBundle(50L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementClient service = this.service;
        service.getClass();
        BundleReceiver receiver = new BundleReceiver();
        service.submit(new AppInformationOperation(service, receiver, 2));
        return (String) BundleReceiver.getResult(receiver.getBundle(500L), String.class);
    }

}
