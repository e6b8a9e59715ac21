package app.flow.internal;

/**
 * A collector's slot in a shared flow, as kotlinx's AbstractSharedFlowSlot (internal to kotlinx,
 * so Kotlin code here cannot name it).
 */
public abstract class SharedFlowSlot {
}
