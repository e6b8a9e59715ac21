package disposables;

/** RxJava's Disposable: a subscription that can be cancelled. */
public interface Handle {
    void dispose();
}
