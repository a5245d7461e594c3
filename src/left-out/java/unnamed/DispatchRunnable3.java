/*
 * One Runnable type carries many unrelated small tasks. The type byte set at construction picks a
 * branch in run(), which casts target and argument to the types that branch needs. A type paired
 * with arguments of the wrong classes therefore fails with ClassCastException only when run.
 * Branches cover releasing an audio track, handing a loaded banner to its host, completing a
 * future from a Callable, recording a non-fatal error, and running a task under a set thread
 * priority. The rest forward target and argument to static helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;

import androidx.activity.ComponentActivity;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.amazon.device.iap.model.RequestId;
import com.elvovia.ad.AdLoader;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.inmobi.media.Ai;
import com.inmobi.media.Bi;
import com.inmobi.media.Ej;
import com.ironsource.D9;
import com.ironsource.Ef;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.mbridge.msdk.config.component.asy.AsyCpt;
import com.mbridge.msdk.config.component.cal.CalCpt;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.amazon.handler.ProductDataHandler;
import com.revenuecat.purchases.amazon.handler.UserDataHandler;
import com.revenuecat.purchases.common.Dispatcher;
import com.revenuecat.purchases.google.BillingWrapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class DispatchRunnable3 implements Runnable {
   /**
    * Values 0 to 28 each have their own branch in run(); any other value goes to the default
    * branch.
    */
   public final byte type;
   public final Object target;
   public final Object argument;

   /**
    * Fixed to type 21, which records the throwable as a non-fatal event when run.
    */
   public DispatchRunnable3(NativeAdCrashContext target, Throwable argument) {
      this.type = 21;
      Map map = Collections.EMPTY_MAP;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Flushes and releases the track. The finally block still marks the task done and updates the
    * shared count if either call throws.
    */
   private final void releaseAudioTrack() {
      AudioTrack track = (AudioTrack)this.target;
      SuspendTask suspendTask = (SuspendTask) this.argument;

      try {
         track.flush();
         track.release();
      } finally {
         suspendTask.markDone();
         // The lock keeps concurrent releases from losing decrements. When the count drops from 1
         // to 0, the shared executor is shut down and cleared.
         synchronized (AudioTrackOutput.releaseLock) {
            int remaining = AudioTrackOutput.pendingReleaseCount - 1;
            AudioTrackOutput.pendingReleaseCount = remaining;
            if (remaining == 0) {
               AudioTrackOutput.releaseExecutor.shutdown();
               AudioTrackOutput.releaseExecutor = null;
            }
         }
      }
   }

   private final void runProductDataHandler() {
      ProductDataHandler.a((ProductDataHandler)this.target, (RequestId)this.argument);
   }

   private final void runUserDataHandler() {
      UserDataHandler.a((UserDataHandler)this.target, (RequestId)this.argument);
   }

   @Override
   public final void run() {
      int a = this.type;
      switch(a) {
         case 0:
            this.runProductDataHandler();
            break;
         case 1:
            this.runUserDataHandler();
            break;
         case 2:
            AdLoader.a((AdLoader.CollectSignalCallback)this.target, (com.elvovia.ad.internal.util.b) this.argument);
            break;
         case 3:
            ((StateReceiver)this.target).receive((StateUpdate) this.argument);
            break;
         case 4:
            SparseArrayCallbacks.deliver((SparseArrayConsumer)this.target, (LongSparseArray) this.argument);
            break;
         case 5:
            // The task runs first, and a() is called on the target in the finally block even if
            // the task throws.
            ps executor = (ps)this.target;
            Runnable task = (Runnable)this.argument;
            try {
               task.run();
            } finally {
               executor.a();
            }
            break;
         case 6:
            AsyCpt.h((AsyCpt)this.target, (com.mbridge.msdk.config.component.base.b) this.argument);
            break;
         case 7:
            TaskHolder holder = (TaskHolder)this.target;
            // waits until the lock is free before continuing
            synchronized ((SyncToken) this.argument) {
            }
            // Entering the token's monitor also makes writes done under that monitor visible here
            // before the dispatcher's current state is read and sent with code 1013.
            PrimaryBinding primaryBinding = (PrimaryBinding)holder.owner;
            int primaryFlag = PrimaryConstants.flag;
            PrimaryDispatcher primaryDispatcher = primaryBinding.client.dispatcher;
            primaryDispatcher.send(primaryDispatcher.wrap((PrimaryRequest)primaryDispatcher.state.current), 1013, new TaggedCallback((byte) 23));
            break;
         case 8:
            HandlerBinding binding = (HandlerBinding)this.target;
            // waits until the lock is free before continuing
            synchronized ((SyncToken) this.argument) {
            }
            // Same sequence as type 7, reached through the binding's listener and tagged 24
            // instead of 23.
            SecondaryBinding secondaryBinding = (SecondaryBinding)binding.listener;
            int secondaryFlag = SecondaryConstants.flag;
            SecondaryDispatcher secondaryDispatcher = secondaryBinding.client.dispatcher;
            secondaryDispatcher.send(secondaryDispatcher.wrap((SecondaryRequest)secondaryDispatcher.state.current), 1013, new TaggedCallback((byte) 24));
            break;
         case 9:
            BannerHost host = (BannerHost)this.target;
            BannerAd banner = (BannerAd)this.argument;
            // A banner that arrives after the host is destroyed gets its callbacks cleared so it
            // cannot call back into the dead host, and is not registered.
            if (host.destroyed) {
               banner.setAdEventCallback(null);
               banner.setBannerAdRefreshCallback(null);
               ConsentLog.instance.info("BannerAdSlot: onAdLoaded skipped (destroyed)");
               break;
            }

            Context context = host.adView.getContext();
            Activity activity;
            // Registration needs an Activity. A view context that is not an Activity instance,
            // including a wrapper around one, gets the same cleanup as a destroyed host.
            if (context instanceof Activity) {
               activity = (Activity)context;
            } else {
               activity = null;
            }

            if (activity == null) {
               banner.setAdEventCallback(null);
               banner.setBannerAdRefreshCallback(null);
               ConsentLog.instance.info("BannerAdSlot: onAdLoaded skipped (activity is null)");
               break;
            }

            // The banner is stored and registered before the load state becomes Loaded.
            host.bannerAd = banner;
            host.adView.registerBannerAd(banner, activity);
            host.loadState.update(null, BannerLoadState.Loaded);
            break;
         case 10:
            Bi.a((d93)this.target, (Ai) this.argument);
            break;
         case 11:
            BillingWrapper.d((BillingCallback)this.target, (BillingWrapper)this.argument);
            break;
         case 12:
            BillingWrapper.e((d93)this.target, (PurchasesError)this.argument);
            break;
         case 13:
            CalCpt.h((com.mbridge.msdk.config.manager.callback.c)this.target, (HashMap) this.argument);
            break;
         case 14:
            CancelWorkRunnable.b((WorkManagerImpl)this.target, (UUID) this.argument);
            break;
         case 15:
            CancelWorkRunnable.h((WorkDatabase)this.target, (WorkManagerImpl) this.argument);
            break;
         case 16:
            ComponentActivity activityHost = (ComponentActivity)this.target;
            BackCallbackHandler backHandler = (BackCallbackHandler) this.argument;
            int activityTag = ComponentActivity.H;
            activityHost.getLifecycle().a(new ActivityLifecycleObserver(backHandler, activityHost, (byte) 0));
            break;
         case 17:
            LazyWaiterSlot slot = (LazyWaiterSlot)this.target;
            ValueHolder provided = (ValueHolder) this.argument;
            // One-shot delivery. The waiter is swapped out and the value stored under the slot's
            // lock, then the consumer is called after the lock is released. A second call finds
            // the value set and raises an illegal state error.
            if (slot.value == LazyWaiterSlot.UNSET) {
               ValueConsumer consumer;
               synchronized (slot) {
                  consumer = slot.waiter;
                  slot.waiter = null;
                  slot.value = provided;
               }
               consumer.accept(provided);
            } else {
               CoroutineErrors.illegalState("provide() can be called only once.");
            }
            break;
         case 18:
            PendingList pendingList = (PendingList)this.target;
            ValueHolder pendingValue = (ValueHolder) this.argument;
            // Until values exists, holders wait unwrapped in pending; afterwards the unwrapped
            // value goes straight into values. Both paths run under the list's lock.
            synchronized (pendingList) {
               if (pendingList.values == null) {
                  pendingList.pending.add(pendingValue);
               } else {
                  pendingList.values.add(pendingValue.get());
               }
            }
            break;
         case 19:
            ConstraintTracker.a((List)this.target, (ConstraintTracker) this.argument);
            break;
         case 20:
            ((CrashReporterCore)this.target).setFlag((String) this.argument, Boolean.FALSE);
            break;
         case 21:
            NativeAdCrashContext crashContext = (NativeAdCrashContext)this.target;
            Throwable error = (Throwable) this.argument;
            Map metadataKeys = Collections.EMPTY_MAP;
            CrashReporterCore core = crashContext.core;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            CrashHandler crashHandler = core.crashHandler;
            // Nothing is written while a crash handler is handling a crash. The timestamp is
            // truncated to whole seconds, e.g. 12,345 ms gives 12.
            if (crashHandler == null || !crashHandler.handlingCrash.get()) {
               long timestampSeconds = currentTimeMillis / 1000L;
               String sessionId = core.currentSessionId();
               // Without an open session the event is dropped after a warning.
               if (sessionId == null) {
                  Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
               } else {
                  EventMetadata metadata = new EventMetadata(sessionId, metadataKeys, timestampSeconds);
                  SessionRecorder recorder = core.sessionRecorder;
                  String message = "Persisting non-fatal event for session ".concat(sessionId);
                  // Level 2 is Log.VERBOSE, so the message is built but logged only when verbose
                  // logging is enabled for the tag.
                  if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                     Log.v("FirebaseCrashlytics", message, null);
                  }
                  recorder.persistEvent(error, thread, "error", metadata, false);
               }
            }
            break;
         case 22:
            PriorityRunnable priorityRunnable = (PriorityRunnable)this.target;
            Runnable runnable = (Runnable)this.argument;
            // Priority and the optional StrictMode policy are set on the current thread before the
            // task runs. Neither is restored afterwards, so they stay on the thread.
            android.os.Process.setThreadPriority(priorityRunnable.threadPriority);
            StrictMode.ThreadPolicy threadPolicy = priorityRunnable.threadPolicy;
            if (threadPolicy != null) {
               StrictMode.setThreadPolicy(threadPolicy);
            }
            runnable.run();
            break;
         case 23:
            D9.i((D9)this.target, (IronSourceError) this.argument);
            break;
         case 24:
            this.releaseAudioTrack();
            break;
         case 25:
            EventHolder eventHolder = (EventHolder)this.target;
            PlayerEventTask eventTask = (PlayerEventTask)this.argument;
            // Hands the event to the owner's dispatcher handler. If that handler is null, the
            // event is dropped.
            HandlerBinding dispatcher = ((PlayerHost)eventHolder.owner).eventDispatcher;
            Handler handler = (Handler)dispatcher.handler;
            if (handler != null) {
               handler.post(new HandlerBindingTask(dispatcher, eventTask, (byte) 2));
            }
            break;
         case 26:
            Callable callable = (Callable)this.target;
            ResultFuture future = (SettableResultFuture) ((PooledResource)this.argument).resource;

            try {
               // The callable's result completes the future and any Exception fails it. An Error
               // is not caught and propagates out of run().
               future.complete(callable.call());
            } catch (Exception exception) {
               future.fail(exception);
            }
            break;
         case 27:
            Dispatcher.a((Runnable)this.target, (Dispatcher) this.argument);
            break;
         case 28:
            Ef.b((com.ironsource.fg)this.target, (com.ironsource.environment.thread.a) this.argument);
            break;
         default:
            // Any type outside 0 to 28 ends up here.
            Ej.d((Ej)this.target, (String) this.argument);
         }
      }

   /**
    * The type is not checked here; a mismatch only shows when run() casts target and argument.
    */
   public DispatchRunnable3(Object target, Object argument, byte type) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }
}
