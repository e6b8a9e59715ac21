package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Analytics measurement SDK's interface to the measurement client (a
 * Google SDK that is not part of this build): the calls app.analytics.AnalyticsBridge answers,
 * named as AppMeasurementSdk names them.
 */
public interface MeasurementApi {
    void clearConditionalUserProperty(String origin, String name, Bundle params);

    int getMaxUserProperties(String origin);

    void logEvent(String origin, String name, Bundle params);

    void setConditionalUserProperty(Bundle params);

    void beginAdUnitExposure(String name);

    String getCurrentScreenName();

    long generateEventId();

    String getGmpAppId();

    List getConditionalUserProperties(String origin, String name);

    void endAdUnitExposure(String name);

    Map getUserProperties(String origin, String name, boolean flag);

    String getAppInstanceId();

    String getCurrentScreenClass();
}
