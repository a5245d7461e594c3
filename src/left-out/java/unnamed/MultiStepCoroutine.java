/*
 * Runs one of thirty small suspend bodies, chosen by the kind byte, over two fields that the class
 * carries between instances: captured and data. A caller goes through invoke, which casts the
 * receiver, asks create for a fresh instance tied to the given completion, and then calls
 * invokeSuspend on that instance once with Unit. create copies data unchanged. Depending on the
 * kind, it either copies the template's captured value or stores the receiver in captured.
 * invokeSuspend then casts both fields back to the types that kind expects. The bodies range from
 * database writes and job launches to the rewarded-ad preload state machine of kind 21, which
 * keeps all of its memory on the controller it is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;

import com.google.ads.mediation.line.LineMediationAdapter;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;

import sun.misc.Unsafe;

/**
 * One class holds thirty different two-argument coroutine bodies, chosen by kind. The kind never
 * changes after construction, and any value above 28 runs the last branch.
 */
public final class MultiStepCoroutine extends SuspendLambda2 implements SuspendFunction2 {
    /**
     * Selects the branch in create, invoke and invokeSuspend. Values 0 to 28 each have their own
     * case. Any other byte, including negative ones such as -1, falls to default, and create turns
     * it into 29 for the copy.
     */
    public final byte kind;

    /**
     * Not final, because create assigns the receiver here after construction for the binding
     * kinds. For the other kinds it holds a value fixed when the template was built, and every
     * copy shares that object.
     */
    public Object captured;

    /**
     * The payload for the kind. create passes it unchanged to every new instance, so all runs
     * built from one template see the same object.
     */
    public final Object data;

    /**
     * create uses this constructor for the kinds that carry captured over from the template. The
     * completion goes to the superclass, and the other arguments land in the fields unchanged.
     */
    public MultiStepCoroutine(
        byte kind,
        Continuation2 completion,
        Object captured,
        Object data
    ) {
        // The 2 matches the two parameters that create and invoke take.
        super(2, completion);

        this.kind = kind;
        // Stored as given, null included. Kinds 2, 17 and 26 test captured for null before they
        // use it.
        this.captured = captured;
        this.data = data;
    }

    /**
     * This constructor leaves captured null. create fills it with the receiver for the kinds that
     * bind it.
     */
    public MultiStepCoroutine(
        Object data,
        Continuation2 completion,
        byte kind
    ) {
        super(2, completion);

        this.kind = kind;
        this.data = data;
    }

    /**
     * Kinds 0, 3, 5, 6, 8, 9, 12, 20, 22, 23 and 25 store the call receiver in captured. The other
     * kinds carry over the captured value and ignore the receiver.
     */
    @Override
    public Continuation2 create(Object receiver, Continuation2 completion) {
        // Each branch builds a new instance that carries this data and the given completion, so
        // this template stays unchanged. The branches differ only in where captured comes from.
        // The casts check that the fields hold the types the kind expects and throw
        // ClassCastException otherwise, while null passes any cast.
        switch (this.kind) {
            case 0:
                MultiStepCoroutine continuation0 = new MultiStepCoroutine(
                    (ItemBatch) this.data,
                    completion,
                    (byte) 0
                );

                // Assigned after construction because the three-argument constructor has no
                // captured parameter. The instance is complete before it is returned.
                continuation0.captured = receiver;
                return continuation0;

            // Kinds built through the four-argument constructor pass the template's own captured
            // value and drop the receiver. Every run of one template therefore works on the same
            // captured object.
            case 1:
                return new MultiStepCoroutine(
                    (byte) 1,
                    completion,
                    (ChatRepositoryImpl) this.captured,
                    (PendingChatRequest) this.data
                );

            case 2:
                return new MultiStepCoroutine(
                    (byte) 2,
                    completion,
                    (Activity) this.captured,
                    (ActionState) this.data
                );

            case 3:
                MultiStepCoroutine continuation3 = new MultiStepCoroutine(
                    (ListenerRegistry) this.data,
                    completion,
                    (byte) 3
                );

                continuation3.captured = receiver;
                return continuation3;

            case 4:
                return new MultiStepCoroutine(
                    (byte) 4,
                    completion,
                    (Callable) this.captured,
                    (PendingContinuation) this.data
                );

            case 5:
                MultiStepCoroutine continuation5 = new MultiStepCoroutine(
                    (HandleHolder) this.data,
                    completion,
                    (byte) 5
                );

                continuation5.captured = receiver;
                return continuation5;

            case 6:
                MultiStepCoroutine continuation6 = new MultiStepCoroutine(
                    (CountedBase) this.data,
                    completion,
                    (byte) 6
                );

                continuation6.captured = receiver;
                return continuation6;

            case 7:
                return new MultiStepCoroutine(
                    (byte) 7,
                    completion,
                    (Context) this.captured,
                    (ResourceRef) this.data
                );

            case 8:
                MultiStepCoroutine continuation8 = new MultiStepCoroutine(
                    (Function0) this.data,
                    completion,
                    (byte) 8
                );

                continuation8.captured = receiver;
                return continuation8;

            case 9:
                MultiStepCoroutine continuation9 = new MultiStepCoroutine(
                    (LifecycleObserverWrapper) this.data,
                    completion,
                    (byte) 9
                );

                continuation9.captured = receiver;
                return continuation9;

            case 10:
                return new MultiStepCoroutine(
                    (byte) 10,
                    completion,
                    (ActivityLauncher) this.captured,
                    (UpdateFeedbackViewModel) this.data
                );

            case 11:
                return new MultiStepCoroutine(
                    (byte) 11,
                    completion,
                    (MessageStore) this.captured,
                    (Chat) this.data
                );

            case 12:
                MultiStepCoroutine continuation12 = new MultiStepCoroutine(
                    (List) this.data,
                    completion,
                    (byte) 12
                );

                continuation12.captured = receiver;
                return continuation12;

            case 13:
                return new MultiStepCoroutine(
                    (byte) 13,
                    completion,
                    (MessageStore) this.captured,
                    (NotificationBase) this.data
                );

            case 14:
                return new MultiStepCoroutine(
                    (byte) 14,
                    completion,
                    (MessageSearchViewModel) this.captured,
                    (MutableState2) this.data
                );

            case 15:
                return new MultiStepCoroutine(
                    (byte) 15,
                    completion,
                    (ContentFunction) this.captured,
                    (EntitlementState) this.data
                );

            case 16:
                return new MultiStepCoroutine(
                    (byte) 16,
                    completion,
                    (ArrayList) this.captured,
                    (ListWrapper) this.data
                );

            case 17:
                return new MultiStepCoroutine(
                    (byte) 17,
                    completion,
                    (NativeAd) this.captured,
                    (PremiumBannerViewModel) this.data
                );

            case 18:
                return new MultiStepCoroutine(
                    (byte) 18,
                    completion,
                    (StateHolder) this.captured,
                    (LifecycleState) this.data
                );

            case 19:
                return new MultiStepCoroutine(
                    (byte) 19,
                    completion,
                    (LocalKeyProvider) this.captured,
                    (KeyRequest) this.data
                );

            case 20:
                MultiStepCoroutine continuation20 = new MultiStepCoroutine(
                    (RewardStoreRepository) this.data,
                    completion,
                    (byte) 20
                );

                continuation20.captured = receiver;
                return continuation20;

            case 21:
                return new MultiStepCoroutine(
                    (byte) 21,
                    completion,
                    (RewardedAdPreloadController) this.captured,
                    (ReloadRequest) this.data
                );

            case 22:
                MultiStepCoroutine continuation22 = new MultiStepCoroutine(
                    (SuspendFunction2) this.data,
                    completion,
                    (byte) 22
                );

                continuation22.captured = receiver;
                return continuation22;

            case 23:
                MultiStepCoroutine continuation23 = new MultiStepCoroutine(
                    (Set) this.data,
                    completion,
                    (byte) 23
                );

                continuation23.captured = receiver;
                return continuation23;

            case 24:
                return new MultiStepCoroutine(
                    (byte) 24,
                    completion,
                    (SwipeState) this.captured,
                    (ContentFunction) this.data
                );

            case 25:
                MultiStepCoroutine continuation25 = new MultiStepCoroutine(
                    (SuspendOwner) this.data,
                    completion,
                    (byte) 25
                );

                continuation25.captured = receiver;
                return continuation25;

            // A null Long passes the cast and is kept, and the body then skips its block.
            case 26:
                return new MultiStepCoroutine(
                    (byte) 26,
                    completion,
                    (Long) this.captured,
                    (Function0) this.data
                );

            case 27:
                return new MultiStepCoroutine(
                    (byte) 27,
                    completion,
                    (String) this.captured,
                    (String) this.data
                );

            case 28:
                return new MultiStepCoroutine(
                    (byte) 28,
                    completion,
                    (Lifecycle2) this.captured,
                    (com.moloco.sdk.internal.ilrd.d) this.data
                );

            // Any other kind, including negative bytes, becomes kind 29. The copy therefore takes
            // the default branch in invoke and invokeSuspend as well.
            default:
                return new MultiStepCoroutine(
                    (byte) 29,
                    completion,
                    (com.moloco.sdk.internal.ilrd.d) this.captured,
                    (String) this.data
                );
        }
    }

    /**
     * Each call builds a fresh instance through create, so this instance only serves as a
     * template. Some kinds discard the body's value and return Unit; the others return it.
     */
    @Override
    public Object invoke(Object receiver, Object completion) {
        // Each branch casts the receiver to the type its kind expects, so a mismatched receiver
        // fails with ClassCastException before any body runs. Kinds 0, 3, 6, 12, 20 and 23 take
        // receivers other than a coroutine scope, and all the other kinds take a scope.
        switch (this.kind) {
            case 0:
                MultiStepCoroutine continuation0 = (MultiStepCoroutine) create(
                    (DataMap) receiver,
                    (Continuation2) completion
                );

                // Body 0 already yields Unit, so dropping its result changes nothing here.
                continuation0.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                var continuation1 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Passes on what the body yields, which is the original pending request.
                return continuation1.invokeSuspend(Unit.INSTANCE);

            case 2:
                MultiStepCoroutine continuation2 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 3:
                MultiStepCoroutine continuation3 = (MultiStepCoroutine) create(
                    (String) receiver,
                    (Continuation2) completion
                );

                continuation3.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 4:
                MultiStepCoroutine continuation4 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // The callable's value reaches its consumer only through the pending continuation,
                // not through this return.
                continuation4.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 5:
                MultiStepCoroutine continuation5 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Passes on TRUE or FALSE from the publish loop, which tells the caller whether
                // its new job took the slot.
                return continuation5.invokeSuspend(Unit.INSTANCE);

            case 6:
                MultiStepCoroutine continuation6 = (MultiStepCoroutine) create(
                    (CountedBase) receiver,
                    (Continuation2) completion
                );

                // The Boolean from the size comparison is the result.
                return continuation6.invokeSuspend(Unit.INSTANCE);

            case 7:
                var continuation7 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Returns whether the resolved resource string ends in .xml.
                return continuation7.invokeSuspend(Unit.INSTANCE);

            case 8:
                MultiStepCoroutine continuation8 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Returns whatever the block returned, or propagates the CancellationException
                // raised when the block is interrupted.
                return continuation8.invokeSuspend(Unit.INSTANCE);

            case 9:
                MultiStepCoroutine continuation9 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation9.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 10:
                MultiStepCoroutine continuation10 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation10.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 11:
                MultiStepCoroutine continuation11 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation11.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 12:
                MultiStepCoroutine continuation12 = (MultiStepCoroutine) create(
                    (ChatFilter) receiver,
                    (Continuation2) completion
                );

                // Returns the notification followed by the items that fall inside the time window.
                return continuation12.invokeSuspend(Unit.INSTANCE);

            case 13:
                var continuation13 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Returns the notification that was just stored.
                return continuation13.invokeSuspend(Unit.INSTANCE);

            case 14:
                MultiStepCoroutine continuation14 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation14.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 15:
                MultiStepCoroutine continuation15 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation15.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 16:
                MultiStepCoroutine continuation16 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation16.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 17:
                MultiStepCoroutine continuation17 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation17.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 18:
                MultiStepCoroutine continuation18 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation18.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 19:
                var continuation19 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Returns a key holder, or null when the alias has no stored key.
                return continuation19.invokeSuspend(Unit.INSTANCE);

            case 20:
                MultiStepCoroutine continuation20 = (MultiStepCoroutine) create(
                    (RewardEvaluation) receiver,
                    (Continuation2) completion
                );

                continuation20.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 21:
                MultiStepCoroutine continuation21 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation21.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 22:
                var continuation22 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Returns either the value from the waiting call or the task's stored result.
                return continuation22.invokeSuspend(Unit.INSTANCE);

            case 23:
                var continuation23 = (MultiStepCoroutine) create(
                    (DataMap) receiver,
                    (Continuation2) completion
                );

                // Returns TRUE when the required keys are treated as missing from the map, and
                // FALSE otherwise.
                return continuation23.invokeSuspend(Unit.INSTANCE);

            case 24:
                MultiStepCoroutine continuation24 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation24.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 25:
                var continuation25 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Returns the job of the second launched task; the first task's job is not handed
                // back.
                return continuation25.invokeSuspend(Unit.INSTANCE);

            case 26:
                MultiStepCoroutine continuation26 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation26.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 27:
                MultiStepCoroutine continuation27 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation27.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            case 28:
                MultiStepCoroutine continuation28 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                continuation28.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;

            default:
                var continuation29 = (MultiStepCoroutine) create(
                    (CoroutineScope2) receiver,
                    (Continuation2) completion
                );

                // Returns the object that the default body builds.
                return continuation29.invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch first rethrows a failed result, so a failed resume runs no side effects.
     */
    @Override
    public Object invokeSuspend(Object result) {
        // Each branch reads its fields with the same casts create used, so the type pairs listed
        // there hold here too.
        switch (this.kind) {
            case 0:
                // The map bound as receiver by create receives the joined list under the members
                // key.
                var captured0 = (DataMap) this.captured;
                var value0 = this.data;

                Coroutines.throwOnFailure(result);
                // The items are joined with commas; for example, items a and b give "a,b".
                captured0.put(
                    ChatKeys.MEMBERS,
                    ListUtils.joinToString(
                        (Iterable) ((ItemBatch) value0).items,
                        ",",
                        null,
                        null,
                        0,
                        null,
                        62
                    )
                );

                return Unit.INSTANCE;

            case 1:
                Coroutines.throwOnFailure(result);

                // The DAO is later cast to ChatDaoImpl to reach its database, so a different DAO
                // implementation throws ClassCastException there.
                var chatDao1 = ((ChatRepositoryImpl) this.captured).dao;

                var pendingChatRequest1 = (PendingChatRequest) this.data;

                // The insert row takes the chat, timestamp, title, body and pinned flag straight
                // from the request, in that order.
                var chatInsert1 = new ChatInsert(
                    (Chat) pendingChatRequest1.chat,
                    pendingChatRequest1.timestamp,
                    pendingChatRequest1.title,
                    pendingChatRequest1.body,
                    pendingChatRequest1.pinned
                );

                var chatDaoImpl1 = (ChatDaoImpl) chatDao1;

                ((Number) DatabaseUtils.performBlocking(
                    chatDaoImpl1.db,
                    false,
                    true,
                    new DaoBlock(chatDaoImpl1, chatInsert1, (byte) 13)
                )).longValue();

                // The insert's long result is unboxed and dropped, and the caller gets back the
                // original request.
                return pendingChatRequest1;

            case 2:
                Coroutines.throwOnFailure(result);

                var activity2 = (Activity) this.captured;

                // Without an activity, no logging coroutine is launched.
                if (activity2 != null) {
                    var actionState2 = (ActionState) this.data;

                    // The logging coroutine runs on its own in the action state's scope. This body
                    // does not wait for it.
                    Coroutines.launch(
                        ScopeProvider.scopeOf(actionState2),
                        null,
                        null,
                        new SignalLoggingCoroutine(actionState2, activity2, null),
                        3
                    );
                }

                return Unit.INSTANCE;

            case 3:
                // The string receiver bound by create is the value added to the listener
                // collection.
                var captured3 = (String) this.captured;

                Coroutines.throwOnFailure(result);

                var registry3 = (ListenerRegistry) this.data;

                // A subscription is launched only when add reports that the collection changed.
                if (registry3.listeners.add(captured3)) {
                    // The subscription runs in the registry's scope with a fresh result holder,
                    // and this body does not wait for it.
                    Coroutines.launch(
                        ScopeProvider.scopeOf(registry3),
                        null,
                        null,
                        new SubscriptionTask(
                            registry3,
                            new ResultHolder(),
                            null,
                            (byte) 0
                        ),
                        3
                    );
                }

                return Unit.INSTANCE;

            case 4:
                var continuation4 = (PendingContinuation) this.data;

                Coroutines.throwOnFailure(result);

                // call runs here on the current thread, and its value is delivered to the
                // continuation as a success result.
                try {
                    continuation4.resumeWith(
                        ((Callable) this.captured).call()
                    );
                } catch (Throwable throwable4) {
                    // A failure thrown by the callable goes to the pending continuation as a
                    // failure result. This coroutine itself still completes with Unit.
                    continuation4.resumeWith(
                        new FailureResult(throwable4)
                    );
                }

                return Unit.INSTANCE;

            case 5:
                Coroutines.throwOnFailure(result);

                // The new job is launched in the receiver scope from create, not in any scope of
                // the holder.
                var scope5 = (CoroutineScope2) this.captured;
                var handleHolder5 = (HandleHolder) this.data;

                // The slot lives on the holder passed as data, so every run built from the same
                // template works on one shared reference.
                AtomicReference handle5 = handleHolder5.handle;
                // The previous job leaves the slot before the new one is launched, and it is
                // handed to the new job.
                var previousHandle5 = (CoroutineJob) handle5.getAndSet(null);

                // The new job receives the previous job, or null when the slot was empty. This
                // body does not cancel the previous job itself.
                CoroutineJob newHandle5 = Coroutines.launch(
                    scope5,
                    null,
                    null,
                    new SuspendLambdaDispatcher(
                        (byte) 5,
                        null,
                        previousHandle5,
                        handleHolder5
                    ),
                    3
                );

                // Publishes the new job only if no other job was stored meanwhile
                while (true) {
                    if (handle5.compareAndSet(null, newHandle5)) {
                        // TRUE means the new job was published. FALSE means another job took the
                        // slot first, but the new job still runs.
                        return Boolean.TRUE;
                    }
                    // If the swap failed but the slot reads empty again, it was filled and cleared
                    // in between, so the loop retries. If the slot is filled, the body gives up.
                    if (handle5.get() != null) {
                        return Boolean.FALSE;
                    }
                }

            case 6:
                var captured6 = (CountedBase) this.captured;

                var value6 = this.data;

                Coroutines.throwOnFailure(result);

                // Equal sizes count as true. For example, sizes 3 and 5 give true, and sizes 5 and
                // 3 give false. data is cast only after captured passes the instanceof test, so a
                // captured value that is not a CountedItem never reaches that cast.
                return Boolean.valueOf(
                    captured6 instanceof CountedItem
                        && ((CountedItem) captured6).size <= ((CountedItem) (CountedBase) value6).size
                );

            case 7:
                Coroutines.throwOnFailure(result);

                // A fresh TypedValue is filled on each run, so nothing carries over between calls.
                var typedValue7 = new TypedValue();

                ((Context) this.captured)
                    .getResources()
                    .getValue(
                        ((ResourceRef) this.data).resourceId,
                        typedValue7,
                        true
                    );

                // string is null for resource values that are not strings, such as colors or
                // dimensions, and it is passed to the check as is.
                CharSequence string7 = typedValue7.string;

                // getValue resolves references. The result is true only when the resolved string
                // value ends in ".xml".
                return Boolean.valueOf(
                    StringChecks.endsWith(".xml", string7)
                );

            case 8:
                // The receiver scope supplies the context whose job governs interruption of the
                // block.
                var scope8 = (CoroutineScope2) this.captured;

                Coroutines.throwOnFailure(result);

                var context8 = scope8.context();

                var function08 = (Function0) this.data;

                // Runs the block so that cancelling the parent job interrupts it
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }

                    // The state is registered as a completion handler on the context's job, and
                    // the returned handle is kept on the state.
                    var threadState8 = new InterruptibleState();
                    threadState8.cancelHandle = JobUtils.invokeOnCompletion(
                        JobUtils.jobOf(context8),
                        true,
                        threadState8
                    );

                    // The state is read with a volatile read, so a write made by another thread is
                    // seen on each pass.
                    while (true) {
                        Unsafe unsafe8 = UnsafeAccess.UNSAFE;
                        long stateOffset8 = InterruptibleState.STATE_OFFSET;
                        // States 2 and 3 go on to run the block. Any other nonzero state is
                        // rejected.
                        int state8 = unsafe8.getIntVolatile(threadState8, stateOffset8);

                        if (state8 != 0) {
                            if (state8 != 2 && state8 != 3) {
                                InterruptibleState.invalidState(state8);
                                throw null;
                            }
                        } else if (!unsafe8.compareAndSwapInt(threadState8, stateOffset8, state8, 0)) {
                            continue;
                        }

                        // The finally block runs whether the block returns or throws, so an
                        // interrupt raised by parent cancellation is cleared before this thread
                        // moves on.
                        try {
                            // The block's own value is returned, and invoke passes it on.
                            return function08.invoke();
                        } finally {
                            threadState8.clearInterrupt();
                        }
                    }
                } catch (InterruptedException interruptedException8) {
                    // Interruption surfaces as a CancellationException, with the
                    // InterruptedException kept as its cause.
                    throw (CancellationException) new CancellationException(
                        "Blocking call was interrupted due to parent cancellation"
                    ).initCause(interruptedException8);
                }

            case 9:
                Coroutines.throwOnFailure(result);

                var scope9 = (CoroutineScope2) this.captured;

                var wrapper9 = (LifecycleObserverWrapper) this.data;

                var lifecycle9 = wrapper9.lifecycle;
                // compareTo follows the declaration order of LifecycleState, so INITIALIZED and
                // every state declared after it add the observer.
                int compare9 = lifecycle9
                    .currentState()
                    .compareTo(LifecycleState.INITIALIZED);

                // Any lifecycle state ordered before INITIALIZED cancels the scope instead of
                // adding the observer.
                if (compare9 >= 0) {
                    // The wrapper stored as data is the observer, so later lifecycle callbacks
                    // reach that same object.
                    lifecycle9.addObserver(wrapper9);
                } else {
                    // Cancels the job in the receiver scope's context, with no cause.
                    JobUtils.cancel(scope9.context(), null);
                }

                return Unit.INSTANCE;

            case 10:
                Coroutines.throwOnFailure(result);

                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
                // dismiss the prompt instead of requesting it.
                if (Build.VERSION.SDK_INT >= 33) {
                    ((ActivityLauncher) this.captured)
                        .launch(
                            "android.permission.POST_NOTIFICATIONS"
                        );
                } else {
                    ((UpdateFeedbackViewModel) this.data)
                        .onAction(FeedbackAction.DISMISS);
                }

                return Unit.INSTANCE;

            case 11:
                Coroutines.throwOnFailure(result);

                var messageDao11 = ((MessageStore) this.captured).messageDao;

                var chat11 = (Chat) this.data;

                var messageDaoImpl11 = (MessageDaoImpl) messageDao11;

                // Runs the chat block against the message database and discards its result. The
                // body returns Unit once this call returns.
                DatabaseUtils.performBlocking(
                    messageDaoImpl11.db,
                    false,
                    true,
                    new ChatBlock(chat11, (byte) 8)
                );

                return Unit.INSTANCE;

            case 12:
                var filter12 = (ChatFilter) this.captured;

                Coroutines.throwOnFailure(result);

                // The notification for the filter's chat sets the lower bound of the window.
                NotificationBase notification12 = CoroutineUtils.toNotification(filter12.chat);

                // With no upper bound given, Long.MAX_VALUE admits every later timestamp.
                Long before12 = filter12.before;
                long beforeTime12 =
                    before12 != null
                        ? before12.longValue()
                        : Long.MAX_VALUE;

                // With an empty list, the result holds the notification alone.
                var notifications12 = (Iterable) (List) this.data;

                var arrayList12 = new ArrayList<>();

                TimedItem timedItem12;
                for (Object next12 : notifications12) {
                    timedItem12 = (TimedItem) next12;

                    // The window is half-open. With a notification at 100 and before=200, items at
                    // 100 and 150 are kept, while 99 and 200 are dropped.
                    if (timedItem12.timestamp >= notification12.timestamp
                            && timedItem12.timestamp < beforeTime12) {
                        arrayList12.add(next12);
                    }
                }

                // The notification always comes first, followed by the matching items in their
                // original order.
                return ListUtils.plus(
                    (Iterable) ArrayUtils.singletonList(notification12),
                    arrayList12
                );

            case 13:
                Coroutines.throwOnFailure(result);

                var messageDao13 = ((MessageStore) this.captured).messageDao;

                var notification13 = (NotificationBase) this.data;

                // Title, body and subtitle come through NotificationContent, so a notification of
                // another type throws ClassCastException here.
                var content13 = (NotificationContent) notification13;

                // The record copies the timestamp and chat from the notification and takes the
                // three text fields from its content view.
                var record13 = new NotificationRecord(
                    0L,
                    notification13.timestamp,
                    notification13.chat,
                    content13.getTitle(),
                    content13.getBody(),
                    content13.getSubtitle(),
                    true
                );

                var messageDaoImpl13 = (MessageDaoImpl) messageDao13;

                ((Number) DatabaseUtils.performBlocking(
                    messageDaoImpl13.db,
                    false,
                    true,
                    new RecordBlock(messageDaoImpl13, record13, (byte) 6)
                )).longValue();

                // The stored row's id is dropped, and the caller gets back the notification it
                // passed in.
                return notification13;

            case 14:
                Coroutines.throwOnFailure(result);

                var state14 = (MutableState2) this.data;

                var entitlement14 = (EntitlementState) state14.getValue();

                // A refresh is sent only if the entitlement is active when this runs, not on later
                // changes.
                if (entitlement14.isEntitled()) {
                    ((MessageSearchViewModel) this.captured).onEvent(SearchEvent.REFRESH);
                }

                return Unit.INSTANCE;

            case 15:
                Coroutines.throwOnFailure(result);

                var function15 = (ContentFunction) this.captured;

                var entitlement15 = (EntitlementState) this.data;

                // Unlike kind 14, which acts only when the entitlement is active, this sends a new
                // event on every run and carries the flag whether it is true or false.
                function15.invoke(
                    new EntitlementEvent(
                        entitlement15.isEntitled()
                    )
                );

                return Unit.INSTANCE;

            case 16:
                Coroutines.throwOnFailure(result);

                var cachedItems16 = (ArrayList) this.captured;
                var listWrapper16 = (ListWrapper) this.data;

                // An empty cached list returns Unit without touching the wrapper.
                Object outcome16 = Unit.INSTANCE;

                if (cachedItems16.size() > 0) {
                    if (cachedItems16.get(0) == null) {
                        ItemList sourceItems16 = ObjectUtils.unwrap(listWrapper16).items;
                        int size16 = sourceItems16.size();

                        new ArrayList<>(size16);

                        if (sourceItems16.size() <= 0) {
                            throw null;
                        }

                        ExtractorUtilKt.extract();
                    } else {
                        ExtractorUtilKt.extract();
                    }

                    outcome16 = null;
                }

                return outcome16;

            case 17:
                Coroutines.throwOnFailure(result);

                var ad17 = (NativeAd) this.captured;

                // A null ad adds nothing to the list.
                if (ad17 != null) {
                    ((PremiumBannerViewModel) this.data).loadedAds.add(ad17);
                }

                return Unit.INSTANCE;

            case 18:
                Coroutines.throwOnFailure(result);

                var holder18 = (StateHolder) this.captured;

                // The state is assigned before refresh, so refresh sees the new value.
                holder18.state = (LifecycleState) this.data;
                holder18.refresh();
                return Unit.INSTANCE;

            case 19:
                Coroutines.throwOnFailure(result);

                var provider19 = (LocalKeyProvider) this.captured;

                // The request must be an AliasedKeyRequest, because other KeyRequest types fail
                // this cast.
                String alias19 = ((AliasedKeyRequest) (KeyRequest) this.data).alias;

                var store19 = provider19.store;

                ByteStringCompanion companion19 = ByteStringCompanion.INSTANCE;

                // The store is keyed by the SHA-256 digest of the alias, not by the alias text
                // itself.
                StoredKey key19 = store19.lookup(
                    ByteStrings.hashOf(alias19).digest("SHA-256").finish()
                );

                // An alias with no stored key gives null, not an empty holder.
                return key19 != null
                    ? new KeyResultHolder(key19)
                    : null;

            case 20:
                var evaluation20 = (RewardEvaluation) this.captured;

                Coroutines.throwOnFailure(result);

                // The repository holds the single pending job that this body replaces.
                var repository20 = (RewardStoreRepository) this.data;

                var remaining20 = evaluation20.remaining;

                var pendingJob20 = repository20.pendingJob;

                CoroutineJob newJob20 = null;

                // Any earlier sync job is cancelled before it is replaced, so at most one job is
                // kept pending.
                if (pendingJob20 != null) {
                    pendingJob20.cancel(null);
                }

                if (remaining20 != null) {
                    long remainingRaw20 = remaining20.rawValue;

                    // The task receives the raw remaining value and the repository. It runs in the
                    // repository's scope, not in the receiver's.
                    newJob20 = Coroutines.launch(
                        repository20.scope,
                        null,
                        null,
                        new RewardSyncTask(remainingRaw20, repository20, null, (byte) 0),
                        3
                    );
                }

                // When nothing remains, the field becomes null, so no job stays pending.
                repository20.pendingJob = newJob20;

                return Unit.INSTANCE;

            case 21:
                Coroutines.throwOnFailure(result);

                // The controller's fields serve as the memory of this state machine between runs.
                // They hold the visibility version, the expiry, the start times, the counters and
                // the history logged with the next start.
                var controller21 = (RewardedAdPreloadController) this.captured;

                var request21 = (ReloadRequest) this.data;

                // enabled decides whether any preload may run at all, while durationMinutes only
                // reaches the start event.
                boolean enabled21 = request21.enabled;

                long durationMinutes21 = request21.durationMinutes;

                int initialState21 = RewardedAdPreloadController.INITIAL_STATE;

                var statusFlow21 = controller21.statusFlow;
                // The logger snapshot supplies both the eligibility flag and the timestamp
                // compared against lastLoadTimeMs below.
                var eligibility21 = controller21.adEventLogger.snapshot();
                long now21 = eligibility21.timestampMs;

                // The sound flag is read from the ad store's state flow. A null value means it is
                // not yet known, and then no start can happen.
                var soundEnabled21 =
                    (Boolean) StateFlows.toStateFlow(controller21.adStore.soundFlow)
                        .delegate
                        .getValue();

                var visibilityFlow21 = controller21.visibilityFlow;
                // Visibility is read once here. The rejected-start path below reads the flow again
                // for its version.
                var visibility21 = (VisibilityState) visibilityFlow21.getValue();

                long version21 = visibility21.version;

                boolean visible21 = visibility21.visible;

                // Each visibility version is handled once. pendingCount holds the last version
                // seen, so a repeated status check with the same visibility state skips this
                // block.
                if (version21 != controller21.pendingCount) {
                    controller21.pendingCount = version21;
                    // A null background start skips all transition handling, but the version above
                    // has already been recorded.
                    Long backgroundStart21 = visibility21.backgroundStartMs;
                    if (backgroundStart21 != null) {
                        long longValue21 = backgroundStart21.longValue();
                        // Resume details from an earlier transition are dropped first, so only the
                        // foreground branch below can set new ones.
                        controller21.resumeInfo = null;
                        // Back in the foreground: any scheduled expiry is cancelled. The gap is
                        // the background start minus its duration; for example, start 10000 and
                        // duration 4000 give 6000. It stays null when no duration was reported.
                        if (visible21) {
                            // Read before cancelScheduled runs, so the value reflects whether an
                            // expiry was set when the app came back to the foreground.
                            boolean wasActive21 = controller21.expiresAtMs != null;
                            controller21.cancelScheduled();
                            Number backgroundDuration21 = visibility21.backgroundDurationMs;
                            Long sinceBackground21;
                            if (backgroundDuration21 != null) {
                                sinceBackground21 = longValue21 - backgroundDuration21.longValue();
                            } else {
                                sinceBackground21 = null;
                            }
                            // Only a return that interrupts an active preload counts toward the
                            // kept-resume statistics.
                            if (controller21.active) {
                                if (wasActive21) {
                                    var keepInfo21 = controller21.keepInfo;
                                    Long[] range21 = new Long[2];
                                    Long[] min21 = new Long[2];
                                    // The kept-resume count rises by one for each counted return.
                                    int count21 = keepInfo21.count + 1;
                                    min21[0] = keepInfo21.minBackgroundMs;
                                    min21[1] = sinceBackground21;
                                    // A null stored minimum takes the new gap, and a null new gap
                                    // keeps the stored minimum. For example, a stored 3000 and a
                                    // gap of 2000 give 2000, and a gap of 4000 keeps 3000.
                                    Long newMin21 = (min21[0] == null || (min21[1] != null && min21[1] < min21[0]))
                                        ? min21[1]
                                        : min21[0];
                                    range21[0] = keepInfo21.maxBackgroundMs;
                                    range21[1] = sinceBackground21;
                                    // The maximum follows the same rule in the other direction. A
                                    // stored 3000 and a gap of 5000 give 5000, and a null gap
                                    // keeps 3000.
                                    Long newMax21 = (range21[0] == null || (range21[1] != null && range21[1] > range21[0]))
                                        ? range21[1]
                                        : range21[0];
                                    controller21.keepInfo = new KeepInfo(
                                        count21,
                                        newMin21,
                                        newMax21
                                    );
                                }
                            } else if (controller21.lastResult != null
                                    && controller21.lastEventTimeMs == visibility21.version - 1L) {
                                // Resume details are recorded only when preloading is inactive, a
                                // previous stop exists, and that stop was logged at exactly the
                                // visibility version before this one.
                                var status21 = (AvailabilityStatus) statusFlow21.getValue();
                                // The resume details keep the background start, the computed gap
                                // and the status at that moment until the next start event logs
                                // them.
                                controller21.resumeInfo = new ResumeInfo(
                                    longValue21,
                                    sinceBackground21,
                                    status21
                                );
                            }
                        } else if (controller21.active) {
                            // Going to the background while active sets an expiry of
                            // AD_MAX_AGE_MILLIS past a base time. The base is retryDelayMs, else
                            // startTimeMs, else the background start. For example, a start time of
                            // 5000 plus a maximum age of 3600000 gives 3605000.
                            controller21.cancelScheduled();
                            // retryDelayMs holds the start time recorded when an ad was already
                            // available, so the expiry is measured from that time first.
                            Long delay21 = controller21.retryDelayMs;
                            // The assignment inside the condition falls back to startTimeMs. When
                            // both are null, the base stays at the background start.
                            if (delay21 != null || (delay21 = controller21.startTimeMs) != null) {
                                longValue21 = delay21;
                            }
                            controller21.expiresAtMs =
                                DurationValue.toMillis(RewardedAdPreloadController.AD_MAX_AGE_MILLIS)
                                    + longValue21;
                        }
                    }
                }

                // Any load time newer than the recorded one stops preloading with
                // ConsentInvalidated before the new time is stored, so each newer value stops at
                // most once.
                if (now21 > controller21.lastLoadTimeMs) {
                    controller21.stopPreloading(StopReason.ConsentInvalidated);
                    controller21.lastLoadTimeMs = now21;
                }

                // The sound flag is sent as a request extra, so a change while active stops
                // preloading. A new start then picks up the new value.
                if (controller21.active
                        && !ObjectUtils.areEqual(controller21.lastAvailability, soundEnabled21)) {
                    controller21.stopPreloading(StopReason.SoundChanged);
                }

                // Unavailable is the status used by the disabled, not-ready and rejected paths.
                var availability21 = AvailabilityStatus.Unavailable;

                // When disabled, preloading stops and the status reads Unavailable, whatever the
                // eligibility or visibility.
                if (!enabled21) {
                    controller21.stopPreloading(StopReason.Ineligible);
                    statusFlow21.updateState(null, availability21);
                } else if (eligibility21.eligible && soundEnabled21 != null) {
                    // Starting needs eligibility and a known sound flag. While hidden, only an
                    // expiry is scheduled and no preload starts.
                    if (!visible21) {
                        // This runs on every hidden pass while eligible, whether or not preloading
                        // is active.
                        controller21.scheduleExpiry();
                    } else if (!controller21.active) {
                        // The status reads Unknown while the start is attempted. It stays Unknown
                        // if the start is accepted and no ad is available yet.
                        statusFlow21.updateState(null, AvailabilityStatus.Unknown);
                        // Stores the sound flag this request is built with. Later passes compare
                        // against it to detect a change.
                        controller21.lastAvailability = soundEnabled21;
                        // loadCount takes the logger timestamp of this pass.
                        controller21.loadCount = now21;

                        // Each start gets a new attempt number, which is handed to the listener
                        // together with the start time.
                        long attempt21 = controller21.dismissCount += 1L;

                        // elapsedRealtime counts from boot, deep sleep included, so changes to the
                        // wall clock do not affect the stored start time.
                        long startedAt21 = SystemClock.elapsedRealtime();
                        controller21.startTimeMs = startedAt21;
                        // A fresh start clears the retry base and the retry flag and cancels
                        // anything scheduled before the preloader starts.
                        controller21.retryDelayMs = null;
                        controller21.isRetrying = false;
                        controller21.cancelScheduled();

                        String adUnitId21 = controller21.getAdUnitId();
                        // The request targets the controller's ad unit id, and the same id is used
                        // again for start, destroy and the availability check.
                        AdRequest.Builder builder21 = new AdRequest.Builder(adUnitId21);
                        // The sound preference goes only to the LINE mediation adapter, as a
                        // source extras bundle.
                        KeyValuePair[] extras21 = {new KeyValuePair("enableAdSound", soundEnabled21)};
                        builder21.putAdSourceExtrasBundle(
                            LineMediationAdapter.class,
                            MapUtils.toMap(extras21)
                        );
                        AdRequest adRequest21 = builder21.build();

                        // The preload configuration asks the preloader for a buffer size of 1.
                        Integer bufferSize21 = 1;
                        PreloadConfiguration config21 = new PreloadConfiguration(adRequest21, bufferSize21);

                        RewardedAdPreloader.Companion companion21 = RewardedAdPreloader.Companion;

                        // The Boolean that start returns becomes the active flag directly, so a
                        // rejected configuration leaves preloading inactive.
                        controller21.active = companion21.start(
                            controller21.getAdUnitId(),
                            config21,
                            new PreloadListener(
                                controller21,
                                attempt21,
                                startedAt21
                            )
                        );

                        // Resume and keep statistics are read after the start call, so the event
                        // below describes the history that led up to this start.
                        var resumeInfo21 = controller21.resumeInfo;

                        var settings21 = controller21.settings;
                        var lastResult21 = controller21.lastResult;

                        // The background_elapsed_ms value is the gap computed at resume, so it can
                        // be absent even when resume details exist.
                        Number backgroundDuration = resumeInfo21 != null
                                ? resumeInfo21.backgroundDelay
                                : null;

                        Number elapsedSinceResume;
                        if (resumeInfo21 != null) {
                            // Time from the recorded resume to this start; for example, a start at
                            // 9000 after a resume at 8500 gives 500.
                            elapsedSinceResume = startedAt21 - resumeInfo21.backgroundAt;
                        } else {
                            elapsedSinceResume = null;
                        }

                        // The availability logged with the event is the status captured at resume,
                        // not the current one.
                        var availability = resumeInfo21 != null
                                ? resumeInfo21.availability
                                : null;

                        var keepInfo = controller21.keepInfo;

                        int keepCount = keepInfo.count;
                        Number keepMin = keepInfo.minBackgroundMs;
                        Number keepMax = keepInfo.maxBackgroundMs;

                        // accepted mirrors the active flag that start just set.
                        boolean executedOrConverged = controller21.active;

                        // Locale.ROOT keeps the event name stable in locales with special casing
                        // rules, such as Turkish, where 'I' would not lowercase to 'i'.
                        String event21 = "REWARDED_AD_PRELOAD_STARTED".toLowerCase(Locale.ROOT);
                        var map21 = new EventParams();

                        // Without a previous stop, the reason is logged as initial.
                        map21.put(
                            "previous_stop_reason",
                            lastResult21 != null ? lastResult21.reason.label : "initial"
                        );

                        // Inventory and active time are logged only when a previous stop exists.
                        if (lastResult21 != null) {
                            map21.put(
                                "previous_had_inventory",
                                EventLogger.flag(lastResult21.hadInventory)
                            );
                            map21.put(
                                "previous_active_elapsed_ms",
                                lastResult21.activeElapsedMs
                            );
                        }

                        if (backgroundDuration != null) {
                            map21.put(
                                "background_elapsed_ms",
                                backgroundDuration.longValue()
                            );
                        }

                        if (elapsedSinceResume != null) {
                            map21.put(
                                "resume_delay_ms",
                                elapsedSinceResume.longValue()
                            );
                        }

                        if (availability != null) {
                            String availabilityLabel;
                            // Labels follow the ordinal order Unknown, Available, Unavailable.
                            // Reordering the AvailabilityStatus constants would change the logged
                            // values.
                            switch (availability.ordinal()) {
                                case 0:
                                    availabilityLabel = "unknown";
                                    break;
                                case 1:
                                    availabilityLabel = "available";
                                    break;
                                case 2:
                                    availabilityLabel = "unavailable";
                                    break;
                                default:
                                    WhenErrors.noWhenBranchMatched();
                                    return null;
                            }
                            map21.put(
                                "availability_at_resume",
                                availabilityLabel
                            );
                        }

                        // The kept count is always logged as a long, even when it is zero. The
                        // minimum and maximum appear only when they are set.
                        map21.put(
                            "kept_resume_count",
                            (long) keepCount
                        );
                        if (keepMin != null) {
                            map21.put(
                                "kept_resume_min_background_ms",
                                keepMin.longValue()
                            );
                        }
                        if (keepMax != null) {
                            map21.put(
                                "kept_resume_max_background_ms",
                                keepMax.longValue()
                            );
                        }

                        map21.put(
                            "accepted",
                            EventLogger.flag(executedOrConverged)
                        );
                        map21.put(
                            "duration_minutes",
                            durationMinutes21
                        );

                        // The event is logged under its lowercase name, and EventFactory builds
                        // the payload from the collected parameters.
                        settings21.logEvent(
                            EventFactory.create(map21.toMap()),
                            event21
                        );

                        // The history is cleared once it has been logged, so the next start event
                        // reports only what happens after this one.
                        controller21.lastResult = null;
                        controller21.resumeInfo = null;

                        // Resets the count to zero and both bounds to null.
                        controller21.keepInfo = new KeepInfo(0, null, null);

                        // A rejected start destroys the preloader for the unit, advances the
                        // attempt counter and records StartRejected. It also stores the current
                        // visibility version, so the next foreground transition can record resume
                        // details.
                        if (!controller21.active) {
                            AppLogger.DEFAULT.warn("Rewarded ad preloader was not started");

                            // Destroying the preloader for the unit lets a later pass start again
                            // from nothing.
                            companion21.destroy(controller21.getAdUnitId());
                            // With the counter at 4 before the start, the start gives attempt 5,
                            // and this rejection leaves the counter at 6.
                            controller21.dismissCount += 1L;
                            StopReason startRejected21 = StopReason.StartRejected;
                            // The rejected stop records no inventory and zero active time.
                            controller21.lastResult = new PreviousStop(startRejected21, false, 0L);
                            // The version is read fresh from the flow, so it may differ from the
                            // one handled at the top of this run.
                            controller21.lastEventTimeMs =
                                ((VisibilityState) visibilityFlow21.getValue()).version;
                            statusFlow21.updateState(null, availability21);
                        } else if (companion21.isAdAvailable(controller21.getAdUnitId())) {
                            // The start time doubles as the retry base, which a later move to the
                            // background uses as the expiry base.
                            controller21.retryDelayMs = startedAt21;
                            controller21.isRetrying = true;
                            statusFlow21.updateState(null, AvailabilityStatus.Available);
                        }
                    }
                } else {
                    // Ineligible, or the sound flag not yet known: preloading stops with NotReady.
                    controller21.stopPreloading(StopReason.NotReady);
                    statusFlow21.updateState(null, availability21);
                }
                return Unit.INSTANCE;

            case 22:
                Coroutines.throwOnFailure(result);

                var scope22 = (CoroutineScope2) this.captured;

                // Takes the interceptor from the receiver scope's context. The cast below requires
                // it to be a CoroutineDispatcher2, and the task and the waiting call both run on
                // it.
                ContextElement element22 = scope22.context().get(ContextKeys.INTERCEPTOR);

                var dispatcher22 = (CoroutineDispatcher2) element22;

                // The outcome starts as the dispatcher itself. Within the loop it is replaced by
                // withContext's value before any return.
                Object outcome22 = dispatcher22;

                PendingResult blockingCall22 = new ResultSlot();

                var block22 = (SuspendFunction2) this.data;

                // The task gets the result slot and the block passed as data, so the slot is where
                // its completion becomes visible.
                var task22 = new AdFinishTask((byte) 21, null, blockingCall22, block22);

                // The task starts undispatched, so it may already be finished before the wait
                // loop. In that case the stored result is returned directly.
                Coroutines.launchWith(RootScope.INSTANCE, dispatcher22, StartMode.UNDISPATCHED, task22);

                // Blocks until the task completes, retrying when interrupted
                while (!blockingCall22.isDone()) {
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The waiting call runs through withContext on the same dispatcher that
                        // the task was started with.
                        outcome22 = ContextSwitcher.withContext(
                            dispatcher22,
                            new BlockingCall(blockingCall22, null, (byte) 26)
                        );
                    } catch (InterruptedException interruptedException22) {
                        continue;
                    }
                    // The first wait that is not interrupted ends the coroutine with whatever
                    // withContext returned.
                    return outcome22;
                }

                outcome22 = blockingCall22.getResult();
                return outcome22;

            case 23:
                var captured23 = (DataMap) this.captured;

                Coroutines.throwOnFailure(result);

                // Stored keys are turned into their string form before the required keys are
                // compared with them.
                var dataKeys23 = (Iterable) captured23.asMap().keySet();

                // The capacity is the key count when the keys form a collection, and 10 otherwise.
                int capacity23 = CollectionUtils.collectionSizeOrDefault(dataKeys23, 10);

                var converted23 = new ArrayList<>(capacity23);

                // Each key is cast to RewardKey, so a map with other key types throws here.
                for (RewardKey dataKey23 : (Iterable<RewardKey>) dataKeys23) {
                    converted23.add(dataKey23.key);
                }

                var required23 = (Set) this.data;

                // True when the shared empty set is passed or any required key is absent
                boolean missing23;
                // The comparison is by identity with the shared empty set. Any other empty set
                // falls through to the size test below.
                if (required23 != EmptySets.INSTANCE) {
                    Iterable requiredKeys23 = (Iterable) required23;
                    check23: {
                        // An empty required collection skips the scan and yields false.
                        if (!(requiredKeys23 instanceof Collection) || !((Collection) requiredKeys23).isEmpty()) {
                            Iterator iterator23 = requiredKeys23.iterator();
                            // Walks the required keys and stops at the first one missing from the
                            // stored keys. For example, required {a, b} against stored {a} returns
                            // true at b, while stored {a, b} runs out of keys and gives false.
                            do {
                                if (!iterator23.hasNext()) {
                                    break check23;
                                }
                            } while (converted23.contains((String) iterator23.next()));
                            missing23 = true;
                            return missing23;
                        }
                    }
                    missing23 = false;
                } else {
                    missing23 = true;
                }
                return missing23;

            case 24:
                Coroutines.throwOnFailure(result);

                var swipeState24 = (SwipeState) this.captured;

                // Both locals read the same alignment field, one for its state holder and one for
                // its animatable offset.
                var offsetAnimatable24 = swipeState24.alignment;

                var swipeAnchors24 = swipeState24.alignment;

                var current24 = (SwipeDirection) ((ValueState) offsetAnimatable24.stateHolder).getValue();

                SwipeDirection direction24 = SwipeDirection.Settled;

                // The callback runs only while the current value is something other than Settled.
                if (current24 != direction24) {
                    var function24 = (ContentFunction) this.data;

                    // A zero or NaN offset leaves the direction as Settled. A positive offset
                    // means StartToEnd and a negative one EndToStart.
                    if (((OffsetState) swipeAnchors24.animatable).getOffset() != 0.0F
                            && !Float.isNaN(((OffsetState) swipeAnchors24.animatable).getOffset())) {
                        if (((OffsetState) swipeAnchors24.animatable).getOffset() > 0.0F) {
                            direction24 = SwipeDirection.StartToEnd;
                        } else {
                            direction24 = SwipeDirection.EndToStart;
                        }
                    }

                    // While the current value is not Settled, the callback still receives Settled
                    // when the offset is zero or NaN.
                    function24.invoke(direction24);
                }

                return Unit.INSTANCE;

            case 25:
                Coroutines.throwOnFailure(result);

                var scope25 = (CoroutineScope2) this.captured;
                var owner25 = (SuspendOwner) this.data;

                // The first task's job is not kept here, so only the scope reaches it afterwards.
                // Both tasks get the same owner.
                Coroutines.launch(
                    scope25,
                    null,
                    null,
                    new OwnerTask(owner25, null, (byte) 1),
                    3
                );

                // Both tasks run in the same scope, but only the second task's job is returned.
                return Coroutines.launch(
                    scope25,
                    null,
                    null,
                    new OwnerTask(owner25, null, (byte) 2),
                    3
                );

            case 26:
                Coroutines.throwOnFailure(result);

                // The block runs only when a Long was captured. Its value is never read.
                if ((Long) this.captured != null) {
                    ((Function0) this.data).invoke();
                }

                return Unit.INSTANCE;

            case 27:
                Coroutines.throwOnFailure(result);

                ArrayList pending27 = com.moloco.sdk.acm.services.c.c;

                var requestId27 = (String) this.captured;

                Iterator iterator27 = pending27.iterator();

                Object outcome27 = null;

                if (!iterator27.hasNext()) {
                    outcome27 = Unit.INSTANCE;
                } else {
                    if (iterator27.next() == null) {
                        Lazy lazy27 = com.moloco.sdk.acm.services.c.a;
                        com.moloco.sdk.acm.services.c.f(requestId27);
                        throw null;
                    }
                    ExtractorUtilKt.extract();
                }

                return outcome27;

            case 28:
                // Registers the data object as an observer on the captured lifecycle without
                // checking its state, unlike kind 9.
                Coroutines.throwOnFailure(result);
                ((Lifecycle2) this.captured).addObserver((com.moloco.sdk.internal.ilrd.d) this.data);
                return Unit.INSTANCE;

            default:
                Coroutines.throwOnFailure(result);

                com.moloco.sdk.internal.services.h loggingService29 =
                    ((com.moloco.sdk.internal.ilrd.d) this.captured).h;
                var value29 = (String) this.data;

                // Builds a new object from a field of the captured value and the string in data,
                // and returns it without further calls.
                return new com.moloco.sdk.internal.ilrd.i(loggingService29, value29);
        }
    }
}
