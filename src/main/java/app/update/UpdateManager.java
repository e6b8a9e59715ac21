package app.update;

import androidx.lifecycle.t_2;

import com.fendenix.activities.LoadingActivity;

import disposables.Handle;

import disposal.NoOpHandle;

import dispatch.IndexedRunnable;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import mainthread.MainSchedulers;

import observables.EmitterSource;
import observables.TimedSource;

import observers.CallbackObserver;

import operators.ChainedSource;
import operators.ObserveOnSource;
import operators.SubscribeOnSource;
import operators.WrappedSource;

import plugins.ErrorHooks;

import reactive.Stream;
import reactive.TaskScheduler;

import schedulers.BackgroundScheduler;
import schedulers.TimerScheduler;

import scheduling.SchedulerSet;

import text.StringConcat;

public final class UpdateManager implements androidx.lifecycle.d_2 {
   public final LoadingActivity activity;
   public final UpdateCallbacks callbacks;
   public Handle disposable;
   public final Lazy clientLazy;
   public final File apkFile;

   public UpdateManager(LoadingActivity loadingActivity, UpdateCallbacks updateCallbacks) {
      super();
      this.activity = loadingActivity;
      this.callbacks = updateCallbacks;
      this.disposable = NoOpHandle.INSTANCE;
      HttpClientFactory factory = HttpClientFactory.clientFactory;
      this.clientLazy = LazyKt.lazy(factory);
      this.apkFile = new File(this.activity.getCacheDir(), "update.apk");
      this.activity.runOnUiThread(new IndexedRunnable(12, this));
      ErrorHooks.errorHandler = UndeliverableErrorHandler.instance;
   }

   // Downloads the update in the background and reports progress on the main thread.
   public final void startUpdate() {
      UpdateHandler handler = new UpdateHandler(this);
      EmitterSource source = new EmitterSource(handler);
      TimeUnit timeUnit = TimeUnit.SECONDS;
      TimerScheduler timer = SchedulerSet.timer;
      Objects.requireNonNull(timeUnit, "unit is null");
      Objects.requireNonNull(timer, "scheduler is null");
      TimedSource timed = new TimedSource(source, timeUnit, timer);
      WrappedSource wrapped = new WrappedSource(timed);
      ChainedSource chained = new ChainedSource(wrapped);
      BackgroundScheduler background = SchedulerSet.background;
      Objects.requireNonNull(background, "scheduler is null");
      SubscribeOnSource subscribed = new SubscribeOnSource(chained, background);
      TaskScheduler main = MainSchedulers.main;
      if (main == null) {
         throw new NullPointerException("scheduler == null");
      } else {
         int bufferSize = Stream.bufferSize;
         if (bufferSize <= 0) {
            throw new IllegalArgumentException(StringConcat.concat("bufferSize > 0 required but it was ", bufferSize));
         } else {
            Stream observed = new ObserveOnSource(subscribed, main, bufferSize);
            LoadingStateConsumer onProgress = new LoadingStateConsumer(this, 0);
            LoadingStateConsumer onError = new LoadingStateConsumer(this, 1);
            UpdateHandler onComplete = new UpdateHandler(this);
            CallbackObserver observer = new CallbackObserver(onProgress, onError, onComplete);
            observed.subscribe(observer);
            this.disposable = observer;
         }
      }
   }

   @Override
   public final void a(t_2 owner) {
   }

   @Override
   public final void b(t_2 owner) {
   }

   @Override
   public final void f(t_2 owner) {
   }

   @Override
   public final void onDestroy(t_2 owner) {
      this.disposable.dispose();
   }

   @Override
   public final void onStart(t_2 owner) {
   }

   @Override
   public final void onStop(t_2 owner) {
   }
}
