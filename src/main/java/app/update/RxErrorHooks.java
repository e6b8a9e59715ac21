package app.update;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** RxJavaPlugins' error handler: errors no subscriber can take go to {@link #errorHandler}. */
public final class RxErrorHooks {
    public static Consumer<Object> errorHandler;

    static {
        RxJavaPlugins.setErrorHandler(error -> {
            Consumer<Object> handler = errorHandler;
            if (handler == null) throw error;
            handler.accept(error);
        });
    }

    private RxErrorHooks() { }
}
