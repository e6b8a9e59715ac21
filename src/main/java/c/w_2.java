package c;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/** An activity's back-press dispatcher. */
public final class w_2 {
    private final OnBackPressedDispatcher dispatcher;

    public w_2(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Adds the callback for as long as the owner's lifecycle is started. */
    public void a(LifecycleOwner owner, x_2 callback) {
        dispatcher.addCallback(owner, callback);
    }
}
