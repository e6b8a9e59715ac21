package dispatch;

import app.update.UpdateManager;

/** A runnable whose work is chosen by kind; kind 12 registers an UpdateManager with its activity's lifecycle. */
public final class AddObserverRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AddObserverRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        UpdateManager manager = (UpdateManager) target;
        manager.activity.getLifecycle().addObserver(manager);
    }
}
