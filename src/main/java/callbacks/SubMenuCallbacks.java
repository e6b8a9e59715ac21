package callbacks;

import databinding.ActivityStartBinding;

import com.fendenix.activities.StartActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Lazy provider for StartActivity: kind 3 inflates the activation screen's binding. */
public final class SubMenuCallbacks extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object $tmp0;

    public SubMenuCallbacks(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.$tmp0 = target;
    }

    @Override
    public final Object invoke() {
        return ActivityStartBinding.inflate(((StartActivity) $tmp0).getLayoutInflater());
    }
}
