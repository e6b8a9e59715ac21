package app.flow.internal;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A collector's slot in a state flow, as kotlinx's StateFlowSlot (private to kotlinx): its
 * {@link #state} updates atomically through {@link #STATE} (null: free).
 */
public final class StateFlowSlot extends SharedFlowSlot {
    public static final AtomicReferenceFieldUpdater<StateFlowSlot, Object> STATE = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class, "state");

    public volatile Object state;
}
