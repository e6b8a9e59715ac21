package app.flow.internal;

/** kotlinx's AbstractSharedFlowSlot: a collector's slot in a shared flow. */
public abstract class SharedFlowSlot {
}
