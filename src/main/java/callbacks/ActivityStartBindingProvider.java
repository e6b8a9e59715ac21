/*
 * A zero-argument Kotlin function that inflates a new activation-screen binding from the
 * StartActivity's layout inflater each time it is invoked; invoke does the same whatever kind
 * holds.
 */
package callbacks;

import databinding.ActivityStartBinding;

import com.fendenix.activities.StartActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy provider for StartActivity: kind 3 inflates the activation screen's binding. */
public final class ActivityStartBindingProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object activity;

    public ActivityStartBindingProvider(int kind, Object activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if activity is not a StartActivity.
        return ActivityStartBinding.inflate(((StartActivity) activity).getLayoutInflater());
    }
}
