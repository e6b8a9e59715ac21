package S5;

import app.flow.internal.SharedFlowSlot;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** kotlinx's StateFlowSlot: a collector's slot whose state {@link #a} updates atomically (null: free). */
public final class m_2 extends SharedFlowSlot {
    public static final AtomicReferenceFieldUpdater<m_2, Object> a = AtomicReferenceFieldUpdater.newUpdater(m_2.class, Object.class, "b");

    public volatile Object b;
}
