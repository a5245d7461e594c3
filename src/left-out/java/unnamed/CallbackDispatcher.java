/*
 * Adapts one object to many unrelated callback interfaces, and every callback forwards to the
 * single stored target. Each method casts that target to the type it needs. Four methods also
 * switch on the kind byte to choose between two or three forwarding paths. The object therefore
 * has to be built with a target that matches the interface it is handed out as, or the cast throws
 * ClassCastException. The call() method reads each transport context that has events inside a
 * database transaction, and after that transaction ends it enqueues one persisted event per
 * context into a store.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewOutcomeReceiver;
import androidx.webkit.WebViewStartUpResult;
import androidx.work.impl.WorkDatabase;

import com.elvovia.ad.internal.view.G;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.ironsource.A;
import com.ironsource.B;
import com.ironsource.D;
import com.ironsource.H;
import com.ironsource.Jc;

import java.util.ArrayList;
import java.util.Map;

public final class CallbackDispatcher implements WebViewCompat.WebViewStartUpCallback, OnCompleteListener,
        OpenHelperFactory, GuardedWork, com.mbridge.msdk.config.component.info.provider.listener.a,
        com.elvovia.ad.internal.context.b, com.elvovia.ad.internal.view.a, com.elvovia.ad.internal.view.b,
        com.elvovia.ad.internal.ad_report.b, OnSuccessListener, com.elvovia.ad.internal.view.f,
        com.elvovia.ad.internal.context.k, com.ironsource.fg, D, com.elvovia.ad.internal.time.b,
        InsetsListener, com.vungle.ads.internal.ui.view.b, Jc, OnUserEarnedRewardListener {

    /**
     * Read only by a(), a(B, H), a(float, float) and a(Action), where it chooses the forwarding
     * path; the other callbacks ignore it.
     */
    public final byte kind;
    /**
     * The one object that every callback forwards to; its runtime type must match the cast in
     * whichever method is invoked.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public Object call() {
        // Expects the target's primaryState to be a DatabaseHelper and its secondaryState a
        // LoadStateStore.
        final ActionModeAdapter action = (ActionModeAdapter) target;
        final SQLiteDatabase database = ((DatabaseHelper) action.primaryState).getDatabase();
        // The transaction is marked successful only after the cursor has been read to the end, and
        // endTransaction sits in a finally block, so an exception while reading still ends the
        // transaction.
        database.beginTransaction();
        ArrayList arrayList;
        try {
            // The join yields only contexts with at least one event row, and DISTINCT collapses a
            // context with several events into one row; column 0 is selected but never read below.
            final Cursor queryCursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
            try {
                final Cursor cursor = queryCursor;
                arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    // Reset on every row so that a row whose extras column is NULL gets null and
                    // not the previous row's bytes.
                    byte[] extras = null;
                    PersistedEventBuilder builder = PersistedEvent.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                    final String string = cursor.getString(3);
                    if (string != null) {
                        // Flag 0 is Base64.DEFAULT; the stored text is decoded back to the raw
                        // extras bytes.
                        extras = Base64.decode(string, 0);
                    }
                    builder.extras = extras;
                    arrayList.add(builder.build());
                }
            } finally {
                // The cursor is closed before the transaction is marked successful, so a failure
                // inside the loop skips setTransactionSuccessful.
                queryCursor.close();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Enqueueing runs after endTransaction, so store.enqueue is never called while the
        // transaction is open; each event is passed with 1 and false.
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            PersistedEvent persistedEvent = (PersistedEvent) obj;
            LoadStateStore store = (LoadStateStore) action.secondaryState;
            store.enqueue(persistedEvent, 1, false);
        }
        return null;
    }

    @Override
    public void a() {
        final byte b = this.kind;
        final Object obj = this.target;
        // Kind 8 calls a() on the G target, kind 9 calls a() on the handler target, and any other
        // kind passes the target to the static l.a.
        switch (b) {
            case 8:
                final G g = (G) obj;
                g.a();
                break;
            case 9:
                final com.elvovia.ad.internal.handler.b bVar = (com.elvovia.ad.internal.handler.b) obj;
                bVar.a();
                break;
            default:
                final com.elvovia.ad.internal.context.k kVar = (com.elvovia.ad.internal.context.k) obj;
                com.elvovia.ad.internal.context.l.a(kVar);
                break;
        }
    }

    @Override
    public OpenHelper create(OpenHelperConfig config) {
        // The target must be a Context; the open helper for the given config comes entirely from
        // the WorkDatabase companion.
        return WorkDatabase.Companion.a((Context) this.target, config);
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        com.vungle.ads.internal.ui.l lVar = (com.vungle.ads.internal.ui.l) this.target;
        return com.vungle.ads.internal.ui.l.a(lVar, view, insets);
    }

    @Override
    public void onComplete(Task task) {
        final TaskCompletionHolder holder = (TaskCompletionHolder) target;
        // The task's outcome is never inspected, so the holder's source completes with null
        // whether the task succeeded or failed; trySetResult does not throw if the source was
        // already completed.
        holder.completionSource.trySetResult(null);
    }

    @Override
    public void onSuccess(Object obj) {
        final com.vungle.ads.internal.platform.c cVar = (com.vungle.ads.internal.platform.c) target;
        final AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
        com.vungle.ads.internal.platform.c.a(cVar, appSetIdInfo);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        final ads_mobile_sdk.t71 rewardedState = (ads_mobile_sdk.t71) target;
        final com.moloco.sdk.acm.eventprocessing.e processor = rewardedState.c;
        final long objectId = rewardedState.b;
        // Event parameters go to the target's processor tagged with the target's object id plus
        // the reward amount and type from the RewardItem.
        final EventParams params = EventMaps.of("eventCategory", "rewarded", "event", "onUserEarnedReward");
        params.putLong(objectId, "objectId");
        params.putLong(rewardItem.getAmount(), "rewardAmount");
        params.putString("rewardType", rewardItem.getType());
        processor.a(params);
    }

    @Override
    public void onSuccess(WebViewStartUpResult webViewStartUpResult) {
        WebViewOutcomeReceiver webViewOutcomeReceiver = (WebViewOutcomeReceiver) target;
        webViewOutcomeReceiver.onResult(webViewStartUpResult);
    }

    @Override
    public A a(B b, H h) {
        final byte b8 = this.kind;
        final Object obj = this.target;
        // Kind 16 forwards to the static kc.l; any other kind forwards to u6.c with the same
        // arguments.
        switch (b8) {
            case 16:
                return com.ironsource.kc.l((com.ironsource.kc) obj, b, h);
            default:
                return com.ironsource.u6.c((com.ironsource.u6) obj, b, h);
        }
    }

    @Override
    public int a(int i) {
         return ((com.elvovia.ad.internal.y) this.target).a(i);
    }

    @Override
    public void a(float f, float f2) {
        final byte b = this.kind;
        final Object obj = this.target;
        // Kind 11 calls b(f, f2) on the layouter target; any other kind passes the target and both
        // floats to the static m.a.
        switch (b) {
            case 11:
                final com.elvovia.ad.internal.layouter.d dVar = (com.elvovia.ad.internal.layouter.d) obj;
                dVar.b(f, f2);
                break;
            default:
                final com.vungle.ads.internal.ui.view.m vungleWebView = (com.vungle.ads.internal.ui.view.m) obj;
                com.vungle.ads.internal.ui.view.m.a(vungleWebView, f, f2);
                break;
        }
    }

    @Override
    public void a(Action actionB) {
        final byte b8 = this.kind;
        final Object obj = this.target;
        // Kind 13 treats the target as a thread object for gg.d; any other kind treats it as a
        // Handler for gg.f.
        switch (b8) {
            case 13:
                com.ironsource.gg.d((com.ironsource.environment.thread.b) obj, actionB);
                break;
            default:
                com.ironsource.gg.f((Handler) obj, actionB);
                break;
        }
    }

    @Override
    public void a(com.elvovia.ad.internal.context.h hVar) {
        ((com.elvovia.ad.internal.adselector.b) this.target).a(hVar);
    }

    @Override
    public void a(com.elvovia.ad.internal.l lVar) {
        com.elvovia.ad.internal.context.c cVar = (com.elvovia.ad.internal.context.c) this.target;
        cVar.a(lVar);
    }

    @Override
    public void a(Map map) {
        com.mbridge.msdk.config.component.info.provider.a.a((com.mbridge.msdk.config.component.info.provider.a) target, map);
    }

    @Override
    public void a(boolean z) {
        com.ironsource.o9.b((com.ironsource.o9) target, z);
    }
}
