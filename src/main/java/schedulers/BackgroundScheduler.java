package schedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import reactive.TaskScheduler;

/** RxJava's I/O scheduler, for blocking work such as downloads. */
public final class BackgroundScheduler extends TaskScheduler {
    public BackgroundScheduler() {
        super(Schedulers.io());
    }
}
