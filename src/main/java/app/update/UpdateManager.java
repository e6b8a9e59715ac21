/*
 * Drives the in-app update from LoadingActivity. startUpdate wraps an UpdateHandler in an
 * EmitterSource, passes it through throttle-latest and backpressure-latest stages, subscribes on
 * the IO scheduler and observes on the main thread. LoadingStateConsumer handles progress and
 * errors, and an UpdateHandler is the completion callback. The subscriber is stored in disposable
 * so onDestroy can cancel the chain; the other lifecycle callbacks do nothing.
 */
package app.update;

import androidx.lifecycle.LifecycleOwner;

import com.fendenix.activities.LoadingActivity;

import dispatch.AddObserverRunnable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromObservable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import text.StringConcat;

public final class UpdateManager implements androidx.lifecycle.DefaultLifecycleObserver {
   public final LoadingActivity activity;
   public final UpdateCallbacks callbacks;
   public Disposable disposable;
   public final Lazy clientLazy;
   public final File apkFile;

   public UpdateManager(LoadingActivity loadingActivity, UpdateCallbacks updateCallbacks) {
      super();
      this.activity = loadingActivity;
      this.callbacks = updateCallbacks;
      // Starts as EmptyDisposable so onDestroy has something to dispose even before startUpdate
      // runs.
      this.disposable = EmptyDisposable.INSTANCE;
      // The HTTP client is built only on the first getValue.
      this.clientLazy = LazyKt.lazy(HttpClientFactory.clientFactory);
      // The download writes update.apk in the activity's cache directory, and ApkSessionWriter
      // reads it from there.
      this.apkFile = new File(this.activity.getCacheDir(), "update.apk");
      this.activity.runOnUiThread(new AddObserverRunnable(12, this));
      // This is a static hook, so the handler applies to RxJava errors across the process, not
      // only to this manager's chain.
      RxErrorHooks.errorHandler = UndeliverableErrorHandler.instance;
   }

   // Downloads the update in the background and reports progress on the main thread.
   public final void startUpdate() {
      UpdateHandler handler = new UpdateHandler(this);
      EmitterSource source = new EmitterSource(handler);
      TimeUnit timeUnit = TimeUnit.SECONDS;
      Scheduler timer = Schedulers.computation();
      Objects.requireNonNull(timeUnit, "unit is null");
      Objects.requireNonNull(timer, "scheduler is null");
      ThrottleLatestSource timed = new ThrottleLatestSource(source, timeUnit, timer);
      FlowableFromObservable<Object> wrapped = new FlowableFromObservable<>(timed);
      BackpressureLatestSource chained = new BackpressureLatestSource(wrapped);
      Scheduler background = Schedulers.io();
      Objects.requireNonNull(background, "scheduler is null");
      // Subscription, and with it the download work, happens on the IO scheduler.
      SubscribeOnSource subscribed = new SubscribeOnSource(chained, background);
      Scheduler main = AndroidSchedulers.mainThread();
      if (main == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         int bufferSize = Flowable.bufferSize();
         if (bufferSize <= 0) {
            throw new IllegalArgumentException(StringConcat.concat("bufferSize > 0 required but it was ", bufferSize));
         } else {
            // Items are delivered on the main thread, buffering up to Flowable.bufferSize() of
            // them.
            Flowable<Object> observed = new ObserveOnSource(subscribed, main, bufferSize);
            LoadingStateConsumer onProgress = new LoadingStateConsumer(this, 0);
            LoadingStateConsumer onError = new LoadingStateConsumer(this, 1);
            UpdateHandler onComplete = new UpdateHandler(this);
            CallbackSubscriber subscriber = new CallbackSubscriber(onProgress, onError, onComplete);
            observed.subscribe(subscriber);
            this.disposable = subscriber;
         }
      }
   }

   @Override
   public final void onCreate(LifecycleOwner owner) {
   }

   @Override
   public final void onResume(LifecycleOwner owner) {
   }

   @Override
   public final void onPause(LifecycleOwner owner) {
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      // Disposing the stored subscriber stops the download chain when the activity is destroyed.
      this.disposable.dispose();
   }

   @Override
   public final void onStart(LifecycleOwner owner) {
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
   }
}
