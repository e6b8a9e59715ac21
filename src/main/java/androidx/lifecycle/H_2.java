package androidx.lifecycle;

/** lifecycleScope: the coroutine scope that is cancelled when the owner is destroyed. */
public final class H_2 {
    private H_2() { }

    public static LifecycleCoroutineScope d(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
