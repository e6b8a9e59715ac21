package P5;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A job that knows its parent (kotlinx JobSupport): {@link #t} reads its parent handle. */
public abstract class c0_2 implements U_2 {
    public volatile Object parentHandle;

    public static final AtomicReferenceFieldUpdater<c0_2, Object> t =
            AtomicReferenceFieldUpdater.newUpdater(c0_2.class, Object.class, "parentHandle");
}
