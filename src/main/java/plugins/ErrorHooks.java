package plugins;

import consumers.ItemConsumer;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/** RxJavaPlugins' error handler: errors no subscriber can take go to {@link #errorHandler}. */
public final class ErrorHooks {
    public static ItemConsumer errorHandler;

    static {
        RxJavaPlugins.setErrorHandler(error -> {
            ItemConsumer handler = errorHandler;
            if (handler == null) throw error;
            handler.accept(error);
        });
    }

    private ErrorHooks() { }
}
