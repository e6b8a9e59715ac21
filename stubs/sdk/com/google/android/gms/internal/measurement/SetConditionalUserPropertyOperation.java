package com.google.android.gms.internal.measurement;

import android.os.Bundle;

/**
 * Stand-in for the Firebase Analytics measurement SDK's set-conditional-user-property operation (a Google SDK that
 * is not part of this build): MeasurementClient drops it.
 */
public final class SetConditionalUserPropertyOperation {
    public SetConditionalUserPropertyOperation(MeasurementClient service, Bundle params, int kind) {
    }
}
