/*
 * Defers a set of unrelated calls behind a single Runnable. kind picks the case, and up to three
 * captured arguments are cast to the types that case expects. Most cases forward the arguments to
 * one static or instance call. Cases 2, 4, 5, 9, 10, 13 and 14 do extra work inline: action-mode
 * setup, emoji font loading, completing a task, updating a period queue, or wrapping a callback.
 * The fields are final and set only by the constructors, so the same arguments are used on every
 * run. If an argument does not match its kind's expected type, run fails with a
 * ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewOutcomeReceiver;
import androidx.webkit.WebViewStartUpConfig;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import com.elvovia.ad.AdLoader;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Jq;
import com.inmobi.media.Oj;
import com.inmobi.media.Pm;
import com.inmobi.media.Z3;
import com.ironsource.Ha;
import com.ironsource.I2;
import com.ironsource.V9;
import com.ironsource.Y8;
import com.revenuecat.purchases.PurchasesOrchestrator$Companion$canMakePayments$2$1;
import com.revenuecat.purchases.google.attribution.GoogleDeviceIdentifiersFetcher;
import com.revenuecat.purchases.interfaces.Callback;
import com.revenuecat.purchases.paywalls.PaywallAssetWarmer;
import com.revenuecat.purchases.paywalls.PaywallAssetWarming;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/** Runs one of several deferred tasks, chosen by {@link #kind}, with up to three captured arguments. */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 28 select a named case; every other byte value, negative ones included, falls to
     * the default case.
     */
    public final byte kind;
    /**
     * What firstArg, secondArg and thirdArg hold depends entirely on kind; run is the only place
     * they are read, each time through casts.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchRunnable(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
    }

    /**
     * Fixes kind to 14 and drops the adapter instance, because case 14 calls the static
     * MintegralMediationAdapter.d; config, context and listener fill the three argument slots in
     * that order.
     */
    public DispatchRunnable(MintegralMediationAdapter mintegralMediationAdapter, Map config, Context context, InitializationCompleteCallback listener) {
        this.kind = (byte) 14;
        this.firstArg = config;
        this.secondArg = context;
        this.thirdArg = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AdLoader) this.firstArg).b((com.elvovia.ad.h) this.secondArg, (com.elvovia.ad.internal.context.h) this.thirdArg);
                return;
            case 1:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.firstArg, (String) this.secondArg, (com.vungle.ads.internal.util.t) this.thirdArg);
                return;
            // Starts an action mode on the host's view with type 1 (floating) and stores the
            // result on the host.
            case 2:
                ActionModeStarter host = (ActionModeStarter) this.firstArg;
                SelectionCallback callback = (SelectionCallback) this.secondArg;
                SelectionSession listener = (SelectionSession) this.thirdArg;
                host.actionMode = host.view.startActionMode(new SelectionActionModeCallback(callback), 1);
                // A null result means no action mode was started, so the session is closed at
                // once; on success it stays open.
                if (host.actionMode == null) {
                    listener.close();
                    return;
                }
                return;
            case 3:
                ((BiConsumer) this.firstArg).accept((String) this.secondArg, (KeyedValue) this.thirdArg);
                return;
            // Builds a font request config from the loader's source and hands the background
            // executor to its loader before loading starts.
            case 4:
                EmojiFontLoader loader = (EmojiFontLoader) this.firstArg;
                EmojiLoadCallback loadCallback = (EmojiLoadCallback) this.secondArg;
                ThreadPoolExecutor backgroundExecutor = (ThreadPoolExecutor) this.thirdArg;
                try {
                    FontRequestConfig fontRequestEmojiCompatConfig = FontConfigFactory.create(loader.source);
                    // Throwing inside the try sends a missing provider through the same catch path
                    // as any other failure.
                    if (fontRequestEmojiCompatConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestLoader emojiCompatConfigObject = (FontRequestLoader) fontRequestEmojiCompatConfig.loader;
                    // The executor is written under the loader's own lock, so code that reads it
                    // under that lock sees the new value.
                    synchronized (emojiCompatConfigObject.lock) {
                        emojiCompatConfigObject.executor = backgroundExecutor;
                    }
                    // On success the executor keeps running and is passed to the callback adapter
                    // together with the load callback.
                    fontRequestEmojiCompatConfig.loader.load(new LoaderCallbackAdapter(loadCallback, backgroundExecutor));
                } catch (Throwable t) {
                    // Any Throwable, including the missing-provider exception above, reaches the
                    // callback, and the executor is shut down because no load will use it.
                    loadCallback.onFailed(t);
                    backgroundExecutor.shutdown();
                }
                return;
            case 5:
                FirebaseMessagingService service = (FirebaseMessagingService) this.firstArg;
                Intent finishedArg = (Intent) this.secondArg;
                TaskCompletionSource<Void> result = (TaskCompletionSource) this.thirdArg;
                // The finally block completes the task with null even when service.b throws; the
                // return inside try still runs it first.
                try {
                    service.b(finishedArg);
                    return;
                } finally {
                    result.setResult(null);
                }
            case 6:
                GoogleDeviceIdentifiersFetcher.a((GoogleDeviceIdentifiersFetcher) this.firstArg, (Application) this.secondArg, (d93) this.thirdArg);
                return;
            case 7:
                Ha.p((LevelPlayAdInfo) this.firstArg, (LevelPlayAdError) this.secondArg, (Ha) this.thirdArg);
                return;
            case 8:
                I2.L((I2) this.firstArg, (View) this.secondArg, (FrameLayout.LayoutParams) this.thirdArg);
                return;
            case 9:
                // Refreshes a period queue from the source list, keeps an existing current period
                // if set, then updates it against the player's current timeline.
                PlaybackListener playbackListener = (PlaybackListener) this.firstArg;
                SourceList configInfoArg = (SourceList) this.secondArg;
                PeriodId factoryArg = (PeriodId) this.thirdArg;
                EventCollector playerEvent = playbackListener.collector;
                PeriodList configInfos = configInfoArg.periods();
                NativeAdRepository builder = playerEvent.queue;
                PlayerHandle player = playerEvent.player;
                // getClass() serves only as a null check here: a null player throws a
                // NullPointerException before the queue is touched.
                player.getClass();
                // The queue gets its own copy of the period list rather than a reference to the
                // source list.
                builder.periods = PeriodSequence.copyOf(configInfos);
                // first and selected change only for a non-empty list; with an empty list they
                // keep their old values and factoryArg is not null-checked.
                if (!configInfos.isEmpty()) {
                    builder.first = (PeriodId) configInfos.get(0);
                    factoryArg.getClass();
                    builder.selected = factoryArg;
                }
                // current is resolved only if none is set yet, from the player, the new periods,
                // first and the stored period; an existing current is kept.
                if ((PeriodId) builder.current == null) {
                    builder.current = NativeAdRepository.resolveCurrent(player, (PeriodSequence) builder.periods, (PeriodId) builder.first, (TimelinePeriod) builder.period);
                }
                // The timeline update runs last, after periods, first, selected and current are in
                // place.
                builder.update(player.getCurrentTimeline());
                return;
            case 10:
                // Same steps as case 9 but with the legacy period, player and timeline types; the
                // player is cast to PlayerState to read its timeline.
                LegacyPlaybackListener legacyListener = (LegacyPlaybackListener) this.firstArg;
                SourceList configInfoArg2 = (SourceList) this.secondArg;
                LegacyPeriodId factoryArg2 = (LegacyPeriodId) this.thirdArg;
                LegacyEventCollector playerEvent1 = legacyListener.collector;
                PeriodList configInfos1 = configInfoArg2.periods();
                NativeAdRepository builder1 = playerEvent1.queue;
                LegacyPlayerHandle player1 = playerEvent1.player;
                player1.getClass();
                builder1.periods = PeriodSequence.copyOf(configInfos1);
                if (!configInfos1.isEmpty()) {
                    builder1.first = (LegacyPeriodId) configInfos1.get(0);
                    factoryArg2.getClass();
                    builder1.selected = factoryArg2;
                }
                if ((LegacyPeriodId) builder1.current == null) {
                    builder1.current = NativeAdRepository.resolveCurrentCompat(player1, (PeriodSequence) builder1.periods, (LegacyPeriodId) builder1.first, (LegacyTimelinePeriod) builder1.period);
                }
                builder1.updateCompat(((PlayerState) player1).currentTimeline());
                return;
            case 11:
                // Forwards a format change to the listener with the event's index and period id
                // plus the load info.
                FormatChangeEvent datePickerDate = (FormatChangeEvent) this.firstArg;
                SourceEventListener adapterScreen = (SourceEventListener) this.secondArg;
                MediaLoadInfo config = (MediaLoadInfo) this.thirdArg;
                adapterScreen.onFormatChanged(datePickerDate.index, datePickerDate.periodId, config);
                return;
            case 12:
                // Legacy form of case 11, calling onDownstreamFormatChanged instead.
                LegacyFormatChangeEvent datePickerDate1 = (LegacyFormatChangeEvent) this.firstArg;
                LegacySourceEventListener adapterScreen1 = (LegacySourceEventListener) this.secondArg;
                LegacyMediaLoadInfo config1 = (LegacyMediaLoadInfo) this.thirdArg;
                adapterScreen1.onDownstreamFormatChanged(datePickerDate1.index, datePickerDate1.periodId, config1);
                return;
            case 13:
                // The holder's target must be a ForwardingSource whose listener is a
                // LegacyEventCollector; the pair supplies the index as first and the period id as
                // second.
                CallbackHolder holder = (CallbackHolder) this.firstArg;
                Pair eventInfo = (Pair) this.secondArg;
                MediaLoadInfo config2 = (MediaLoadInfo) this.thirdArg;
                ((LegacyEventCollector) ((ForwardingSource) holder.target).listener).onFormatChanged((Integer) eventInfo.first, (LegacyPeriodId) eventInfo.second, config2);
                return;
            case 14:
                Map configuration = (Map) this.firstArg;
                Context contextArg = (Context) this.secondArg;
                InitializationCompleteCallback factoryProviderArg = (InitializationCompleteCallback) this.thirdArg;
                // The context and completion callback are wrapped in a new CallbackHolder with a
                // false flag before being passed to init.
                MintegralMediationAdapter.d.init(configuration, contextArg, new CallbackHolder(contextArg, factoryProviderArg, false));
                return;
            case 15:
                ((NativeAdView) this.firstArg).registerNativeAd((NativeAd) this.secondArg, (MediaView) this.thirdArg);
                return;
            case 16:
                PaywallAssetWarming.a((PaywallAssetWarming) this.firstArg, (PaywallAssetWarmer) this.secondArg, (Collection) this.thirdArg);
                return;
            case 17:
                Pm.a((Pm) this.firstArg, (Oj) this.secondArg, (HashMap) this.thirdArg);
                return;
            case 18:
                Pm.a((com.inmobi.media.n1) this.firstArg, (Pm) this.secondArg, (InMobiAdRequestStatus) this.thirdArg);
                return;
            case 19:
                // The remaining cases each forward the three casts to a single call and do nothing
                // more.
                Processor.c((Processor) this.firstArg, (WorkIdentifier) this.secondArg, (WorkerWrapper) this.thirdArg);
                return;
            case 20:
                PurchasesOrchestrator$Companion$canMakePayments$2$1.b((BillingHandle) this.firstArg, (AtomicBoolean) this.secondArg, (Callback) this.thirdArg);
                return;
            case 21:
                TTAppEventLogger.f((String) this.firstArg, (JSONObject) this.secondArg, (JSONObject) this.thirdArg);
                return;
            case 22:
                V9.d((com.ironsource.se) this.firstArg, (InitListener) this.secondArg, (com.ironsource.se) this.thirdArg);
                return;
            case 23:
                V9.c((InitRequest) this.firstArg, (Context) this.secondArg, (InitListener) this.thirdArg);
                return;
            case 24:
                WebViewCompat.d((WebViewStartUpConfig) this.firstArg, (WebViewOutcomeReceiver) this.secondArg, (Context) this.thirdArg);
                return;
            case 25:
                WebViewCompat.c((WebViewStartUpConfig) this.firstArg, (WebViewCompat.WebViewStartUpCallback) this.secondArg, (Context) this.thirdArg);
                return;
            case 26:
                WorkLauncherImpl.a((WorkLauncherImpl) this.firstArg, (StartStopToken) this.secondArg, (WorkerParameters.RuntimeExtras) this.thirdArg);
                return;
            case 27:
                Y8.c((Y8) this.firstArg, (String) this.secondArg, (LevelPlayImpressionDataListener) this.thirdArg);
                return;
            case 28:
                Z3.a((Z3) this.firstArg, (ViewGroup) this.secondArg, (Jq) this.thirdArg);
                return;
            default:
                // thirdArg is passed as a plain Object, uncast; this case also catches any kind
                // outside 0 to 28.
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) this.firstArg, (String) this.secondArg, this.thirdArg);
                return;
        }
    }
}
