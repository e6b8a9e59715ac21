package B4;

import android.os.Bundle;

/**
 * Stand-in for Firebase Messaging's RemoteMessage (the push SDK is not part of this build): the
 * message's data bundle {@code s} and its notification {@code t}, made on demand.
 */
public final class y_2 {
    public final Bundle s;
    public M2.k_2 t;

    public y_2(Bundle data) {
        this.s = data;
    }
}
