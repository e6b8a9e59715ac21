/*
 * Error handler that UpdateManager installs for RxJava, splitting on whether the error is an
 * UndeliverableException.
 */
package app.update;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class UndeliverableErrorHandler implements Consumer<Object> {
    public static final UndeliverableErrorHandler instance = new UndeliverableErrorHandler();

    @Override
    public final void accept(Object value) {
        // The cast assumes every value passed in is a Throwable.
        Throwable error = (Throwable) value;

        // Undeliverable errors are only logged; anything else goes to the thread's handler.
        if (error instanceof UndeliverableException) {
            Timber.w(null);
            return;
        }
        Thread currentThread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = currentThread.getUncaughtExceptionHandler();
        // If the thread has no handler installed, the error is dropped without a trace.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(currentThread, error);
        }
    }

}
