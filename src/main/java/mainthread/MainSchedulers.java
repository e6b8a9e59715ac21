package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import reactive.TaskScheduler;

/** RxAndroid's AndroidSchedulers: the main thread's scheduler. */
public final class MainSchedulers {
    public static final TaskScheduler main = new TaskScheduler(AndroidSchedulers.mainThread());

    private MainSchedulers() { }
}
