package effects;

import androidx.core.os.CancellationSignal;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * fragment's SpecialEffectsController.Operation: the cancellation signals of the effects still
 * running, and its completion, which runs the completion listeners once.
 */
public class EffectOperation {
    public final HashSet<CancellationSignal> signals = new HashSet<>();
    public final ArrayList<Runnable> completionListeners = new ArrayList<>();
    private boolean completed;

    public void complete() {
        if (completed) {
            return;
        }
        completed = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }
}
