package androidx.lifecycle;

/**
 * DefaultLifecycleObserver with its short names: a, b and f are onCreate, onResume and onPause. The real
 * lifecycle's calls are handed on to them.
 */
public interface d_2 extends DefaultLifecycleObserver {
    void a(t_2 owner);

    void b(t_2 owner);

    void f(t_2 owner);

    void onDestroy(t_2 owner);

    void onStart(t_2 owner);

    void onStop(t_2 owner);

    @Override
    default void onCreate(LifecycleOwner owner) {
        a(of(owner));
    }

    @Override
    default void onStart(LifecycleOwner owner) {
        onStart(of(owner));
    }

    @Override
    default void onResume(LifecycleOwner owner) {
        b(of(owner));
    }

    @Override
    default void onPause(LifecycleOwner owner) {
        f(of(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        onStop(of(owner));
    }

    @Override
    default void onDestroy(LifecycleOwner owner) {
        onDestroy(of(owner));
    }

    private static t_2 of(LifecycleOwner owner) {
        return owner instanceof t_2 ? (t_2) owner : owner::getLifecycle;
    }
}
