/*
 * Packs 29 separate suspend lambdas into one class, choosing the behaviour by caseIndex (0 to 28).
 * A caller runs one through invoke, which casts the first argument to that case's type and hands
 * it to create; create builds a fresh copy with the same caseIndex and stores the argument in
 * receiver, and invokeSuspend on that copy runs the case's body against receiver. Most cases are
 * predicates returning a Boolean, while others edit a DataMap, write a log line, wrap a value in a
 * one-element list or call reset() on a held value.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SharedSuspendLambda extends SuspendLambda2 implements SuspendFunction2 {

    /**
     * Argument captured by create; each case in invokeSuspend casts it to its own type, so a value
     * of the wrong type for the caseIndex throws ClassCastException there.
     */
    public Object receiver;
    /**
     * Selects which case every method runs; it is fixed at construction and carried into each copy
     * made by create, except that any value outside 0 to 27 becomes 28.
     */
    public final byte caseIndex;

    /**
     * The first argument is passed on to the superclass; create always passes 2 for it.
     */
    public SharedSuspendLambda(int i, Continuation2 continuation2, byte b) {
        super(i, continuation2);
        this.caseIndex = b;
    }

    /**
     * Returns a new instance rather than reusing this one, so each run through invoke gets its own
     * receiver and state. Cases 0 to 27 copy caseIndex as it is; the branches differ only in that
     * value.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        byte b = caseIndex;
        switch (b) {
            case 0:
                SharedSuspendLambda suspendLambda = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda.receiver = obj;
                return suspendLambda;
            case 1:
                SharedSuspendLambda suspendLambda2 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda2.receiver = obj;
                return suspendLambda2;
            case 2:
                SharedSuspendLambda suspendLambda3 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda3.receiver = obj;
                return suspendLambda3;
            case 3:
                SharedSuspendLambda suspendLambda4 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda4.receiver = obj;
                return suspendLambda4;
            case 4:
                SharedSuspendLambda suspendLambda5 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda5.receiver = obj;
                return suspendLambda5;
            case 5:
                SharedSuspendLambda suspendLambda6 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda6.receiver = obj;
                return suspendLambda6;
            case 6:
                SharedSuspendLambda suspendLambda7 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda7.receiver = obj;
                return suspendLambda7;
            case 7:
                SharedSuspendLambda suspendLambda8 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda8.receiver = obj;
                return suspendLambda8;
            case 8:
                SharedSuspendLambda suspendLambda9 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda9.receiver = obj;
                return suspendLambda9;
            case 9:
                SharedSuspendLambda suspendLambda10 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda10.receiver = obj;
                return suspendLambda10;
            case 10:
                SharedSuspendLambda suspendLambda11 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda11.receiver = obj;
                return suspendLambda11;
            case 11:
                SharedSuspendLambda suspendLambda12 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda12.receiver = obj;
                return suspendLambda12;
            case 12:
                SharedSuspendLambda suspendLambda13 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda13.receiver = obj;
                return suspendLambda13;
            case 13:
                SharedSuspendLambda suspendLambda14 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda14.receiver = obj;
                return suspendLambda14;
            case 14:
                SharedSuspendLambda suspendLambda15 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda15.receiver = obj;
                return suspendLambda15;
            case 15:
                SharedSuspendLambda suspendLambda16 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda16.receiver = obj;
                return suspendLambda16;
            case 16:
                SharedSuspendLambda suspendLambda17 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda17.receiver = obj;
                return suspendLambda17;
            case 17:
                SharedSuspendLambda suspendLambda18 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda18.receiver = obj;
                return suspendLambda18;
            case 18:
                SharedSuspendLambda suspendLambda19 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda19.receiver = obj;
                return suspendLambda19;
            case 19:
                SharedSuspendLambda suspendLambda20 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda20.receiver = obj;
                return suspendLambda20;
            case 20:
                SharedSuspendLambda suspendLambda21 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda21.receiver = obj;
                return suspendLambda21;
            case 21:
                SharedSuspendLambda suspendLambda22 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda22.receiver = obj;
                return suspendLambda22;
            case 22:
                SharedSuspendLambda suspendLambda23 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda23.receiver = obj;
                return suspendLambda23;
            case 23:
                SharedSuspendLambda suspendLambda24 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda24.receiver = obj;
                return suspendLambda24;
            case 24:
                SharedSuspendLambda suspendLambda25 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda25.receiver = obj;
                return suspendLambda25;
            case 25:
                SharedSuspendLambda suspendLambda26 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda26.receiver = obj;
                return suspendLambda26;
            case 26:
                SharedSuspendLambda suspendLambda27 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda27.receiver = obj;
                return suspendLambda27;
            case 27:
                SharedSuspendLambda suspendLambda28 = new SharedSuspendLambda(2, continuation2, b);
                suspendLambda28.receiver = obj;
                return suspendLambda28;
            // Any other index, such as -1 or 30, is normalised to 28, so the copy runs
            // invokeSuspend's default branch, the same null check as case 19.
            default:
                SharedSuspendLambda suspendLambda29 = new SharedSuspendLambda(2, continuation2, (byte) 28);
                suspendLambda29.receiver = obj;
                return suspendLambda29;
        }
    }

    /**
     * Takes the argument and the continuation: it casts p1 to the case's type so a mismatch fails
     * here before any work is done, then creates a fresh copy and runs its body once with
     * UnitValue.INSTANCE as the resume value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.caseIndex;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                return ((SharedSuspendLambda) create((DetectionStatus) p1, (Continuation2) p2)).invokeSuspend(unit);
            // Case 1 discards the body's result and returns null, which is also what that body
            // returns.
            case 1:
                ((SharedSuspendLambda) create((ResponseHandle) p1, (Continuation2) p2)).invokeSuspend(unit);
                return null;
            case 2:
                return ((SharedSuspendLambda) create((IndexedItem) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 3:
                return ((SharedSuspendLambda) create((String) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 4:
                return ((SharedSuspendLambda) create((ChatUiState) p1, (Continuation2) p2)).invokeSuspend(unit);
            // Cases 5, 7, 13, 16 and 27 discard the body's result and return Unit; their bodies
            // return Unit as well.
            case 5:
                ((SharedSuspendLambda) create((DataMap) p1, (Continuation2) p2)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((SharedSuspendLambda) create((CountedBase) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 7:
                ((SharedSuspendLambda) create((DataMap) p1, (Continuation2) p2)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((SharedSuspendLambda) create((RecordFilter) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 9:
                return ((SharedSuspendLambda) create((Record) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 10:
                return ((SharedSuspendLambda) create((PermissionInfo) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 11:
                return ((SharedSuspendLambda) create((NotificationBase) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 12:
                return ((SharedSuspendLambda) create((NotificationBase) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 13:
                ((SharedSuspendLambda) create((PageEvent) p1, (Continuation2) p2)).invokeSuspend(unit);
                return unit;
            case 14:
                return ((SharedSuspendLambda) create((PremiumState) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 15:
                return ((SharedSuspendLambda) create((ServiceState) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 16:
                ((SharedSuspendLambda) create((String) p1, (Continuation2) p2)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((SharedSuspendLambda) create((LaunchPhase) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 18:
                return ((SharedSuspendLambda) create((com.moloco.sdk.internal.g) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 19:
                return ((SharedSuspendLambda) create((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 20:
                return ((SharedSuspendLambda) create((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 21:
                return ((SharedSuspendLambda) create((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 22:
                return ((SharedSuspendLambda) create((KeyValuePair) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 23:
                return ((SharedSuspendLambda) create((KeyValuePair) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 24:
                return ((SharedSuspendLambda) create((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 25:
                return ((SharedSuspendLambda) create((KeyValuePair) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 26:
                return ((SharedSuspendLambda) create((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d) p1, (Continuation2) p2)).invokeSuspend(unit);
            case 27:
                ((SharedSuspendLambda) create((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x) p1, (Continuation2) p2)).invokeSuspend(unit);
                return unit;
            // Any index other than 0 to 27 reaches here; the cast matches invokeSuspend's default
            // branch.
            default:
                return ((SharedSuspendLambda) create((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g) p1, (Continuation2) p2)).invokeSuspend(unit);
        }
    }

    /**
     * Runs the selected case on receiver. Every case first calls ResultUtils.throwOnFailure on the
     * resume value, so a failed result is rethrown before receiver is looked at. Each case returns
     * its answer directly, with true and false boxed to Boolean.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h hVar;
        byte b = this.caseIndex;
        // Shared by case 4 and case 14, which both test against PremiumState.Unknown.
        PremiumState premiumUnknown = PremiumState.Unknown;
        UnitValue unit = UnitValue.INSTANCE;
        switch (b) {
            case 0:
                DetectionStatus detectionStatus = (DetectionStatus) this.receiver;
                ResultUtils.throwOnFailure(obj);
                // Case 0: true for every status except DetectionStatus.Unknown, a null receiver
                // included.
                if (detectionStatus != DetectionStatus.Unknown) {
                    return true;
                }
                return false;
            case 1:
                ResultUtils.throwOnFailure(obj);
                // Case 1: looks up RequestAttributes.MARKER on the request behind the response's
                // call; ErrorHelper.fail() is called only when it is present, and null is returned
                // either way.
                if (((ResponseHandle) this.receiver).call().request().getAttributes().getOrNull(RequestAttributes.MARKER) != null) {
                    ErrorHelper.fail();
                    return null;
                }
                return null;
            case 2:
                ResultUtils.throwOnFailure(obj);
                // Case 2: true when receiver is not null; the item's content is not inspected.
                if (((IndexedItem) this.receiver) != null) {
                    return true;
                }
                return false;
            case 3:
                ResultUtils.throwOnFailure(obj);
                // Case 3: true only for the empty string; a null receiver throws
                // NullPointerException from length().
                if (((String) this.receiver).length() == 0) {
                    return true;
                }
                return false;
            case 4:
                ResultUtils.throwOnFailure(obj);
                ChatUiState chatUiState = (ChatUiState) this.receiver;
                // Case 4: true only when the premium state is still Unknown and the premium photo
                // is not unlocked; Unknown with the photo unlocked gives false.
                return Boolean.valueOf(chatUiState.premiumState == premiumUnknown && !chatUiState.isPremiumPhotoUnlocked);
            // Case 5: stores Boolean.TRUE under SettingKeys.FLAG in the receiver map, then returns
            // Unit.
            case 5:
                ResultUtils.throwOnFailure(obj);
                ((DataMap) this.receiver).set(SettingKeys.FLAG, Boolean.TRUE);
                return unit;
            case 6:
                ResultUtils.throwOnFailure(obj);
                // Case 6: true unless receiver is a TerminalCount; null is not an instance of it,
                // so a null receiver also gives true.
                return Boolean.valueOf(!(((CountedBase) this.receiver) instanceof TerminalCount));
            case 7:
                ResultUtils.throwOnFailure(obj);
                DataMap dataMap = (DataMap) this.receiver;
                PreferenceKey premiumOverride = FeatureFlags.premiumOverrideKey;
                // Case 7: removes both the premium override key and the notification debugging key
                // from the receiver map, then returns Unit.
                dataMap.remove(FeatureFlags.premiumOverrideKey);
                dataMap.remove(FeatureFlags.notificationDebuggingKey);
                return unit;
            case 8:
                ResultUtils.throwOnFailure(obj);
                // Case 8: the answer comes entirely from RecordFilters.apply on the filter.
                return RecordFilters.apply((RecordFilter) this.receiver);
            case 9:
                ResultUtils.throwOnFailure(obj);
                Record record = (Record) this.receiver;
                Object result;
                // Case 9: turns a record into a one-element list. TextRecord and MediaRecord map
                // the same way, EmptyRecord gives a list holding null, and any other subtype goes
                // to WhenChecks.noBranchMatched() and then returns null.
                if (record instanceof TextRecord) {
                    TextRecord textRecord = (TextRecord) record;
                    // The id's value must be a Number; it is converted to long whatever its boxed
                    // type.
                    long longValue = ((Number) textRecord.id.value).longValue();
                    String title = textRecord.title;
                    String detail = textRecord.detail;
                    // A null detail becomes the empty string. createdAt is formatted as epoch
                    // milliseconds with pattern y/M/d in the default locale and time zone, with no
                    // zero padding, so 0 gives 1970/1/1 under UTC.
                    result = ListUtils.singleton(new RecordItem(longValue, title, detail == null ? "" : detail, new SimpleDateFormat("y/M/d", Locale.getDefault()).format(Long.valueOf(textRecord.createdAt))));
                } else if (record instanceof MediaRecord) {
                    MediaRecord mediaRecord = (MediaRecord) record;
                    long longValue2 = ((Number) mediaRecord.id.value).longValue();
                    String title2 = mediaRecord.title;
                    String detail2 = mediaRecord.detail;
                    result = ListUtils.singleton(new RecordItem(longValue2, title2, detail2 == null ? "" : detail2, new SimpleDateFormat("y/M/d", Locale.getDefault()).format(Long.valueOf(mediaRecord.createdAt))));
                } else if (record instanceof EmptyRecord) {
                    // EmptyRecord yields a list whose single element is null, not an empty list.
                    result = ListUtils.singleton(null);
                } else {
                    WhenChecks.noBranchMatched();
                    return null;
                }
                return result;
            case 10:
                ResultUtils.throwOnFailure(obj);
                // Case 10: true only when the permission state is exactly PermissionState.Allowed.
                if (((PermissionInfo) this.receiver).state == PermissionState.Allowed) {
                    return true;
                }
                return false;
            case 11:
                ResultUtils.throwOnFailure(obj);
                // Case 11: maps the notification with NotificationMapper.map and wraps the result
                // in a one-element list; case 12 does exactly the same.
                return ListUtils.singleton(NotificationMapper.map((NotificationBase) this.receiver));
            case 12:
                ResultUtils.throwOnFailure(obj);
                return ListUtils.singleton(NotificationMapper.map((NotificationBase) this.receiver));
            case 13:
                ResultUtils.throwOnFailure(obj);
                PageEvent pageEvent = (PageEvent) this.receiver;
                // Case 13: writes a verbose (priority 2) line tagged Paging only when that tag is
                // loggable at verbose level and Build.ID is not null; returns Unit either way.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Sent " + pageEvent, null);
                }
                return unit;
            case 14:
                ResultUtils.throwOnFailure(obj);
                // Case 14: true once the premium state is anything but Unknown.
                if (((PremiumState) this.receiver) != premiumUnknown) {
                    return true;
                }
                return false;
            case 15:
                ResultUtils.throwOnFailure(obj);
                // Case 15: true only for ServiceState.ShutDown.
                if (((ServiceState) this.receiver) == ServiceState.ShutDown) {
                    return true;
                }
                return false;
            case 16:
                ResultUtils.throwOnFailure(obj);
                // Case 16: logs the receiver text at error level under the FirebaseSessions tag
                // and returns Unit; a null receiver is printed as null.
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) this.receiver));
                return unit;
            case 17:
                ResultUtils.throwOnFailure(obj);
                // Case 17: true for every phase except LaunchPhase.START.
                if (((LaunchPhase) this.receiver) != LaunchPhase.START) {
                    return true;
                }
                return false;
            case 18:
                ResultUtils.throwOnFailure(obj);
                // Cases 18 to 21 are plain null checks on receiver, each for its own type; cases
                // 19 and 20 are identical.
                if (((com.moloco.sdk.internal.g) this.receiver) != null) {
                    return true;
                }
                return false;
            case 19:
                ResultUtils.throwOnFailure(obj);
                if (((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g) this.receiver) != null) {
                    return true;
                }
                return false;
            case 20:
                ResultUtils.throwOnFailure(obj);
                if (((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g) this.receiver) != null) {
                    return true;
                }
                return false;
            case 21:
                ResultUtils.throwOnFailure(obj);
                if (((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d) this.receiver) != null) {
                    return true;
                }
                return false;
            case 22:
                ResultUtils.throwOnFailure(obj);
                KeyValuePair keyValuePair = (KeyValuePair) this.receiver;
                Boolean bool = (Boolean) keyValuePair.first;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d dVar = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d) keyValuePair.second;
                // Case 22: true when the flag is true or the second value is present; a null first
                // value throws NullPointerException on unboxing. Cases 23 and 25 follow the same
                // rule for their own second types.
                if (bool.booleanValue() || dVar != null) {
                    return true;
                }
                return false;
            case 23:
                ResultUtils.throwOnFailure(obj);
                KeyValuePair keyValuePair2 = (KeyValuePair) this.receiver;
                Boolean bool2 = (Boolean) keyValuePair2.first;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g gVar = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g) keyValuePair2.second;
                if (bool2.booleanValue() || gVar != null) {
                    return true;
                }
                return false;
            case 24:
                ResultUtils.throwOnFailure(obj);
                // Case 24: a plain null check on receiver.
                if (((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0) this.receiver) != null) {
                    return true;
                }
                return false;
            case 25:
                ResultUtils.throwOnFailure(obj);
                KeyValuePair keyValuePair3 = (KeyValuePair) this.receiver;
                Boolean bool3 = (Boolean) keyValuePair3.first;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0 f0Var = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0) keyValuePair3.second;
                if (bool3.booleanValue() || f0Var != null) {
                    return true;
                }
                return false;
            case 26:
                ResultUtils.throwOnFailure(obj);
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d dVar2 = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d) this.receiver;
                VastCompanion companion = VastActivity.L;
                // Case 26: true when receiver is an instance of ad.c or is equal, by
                // Equality.areEqual, to ad.b.d; anything else gives false.
                if (!(dVar2 instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c)
                        && !Equality.areEqual(dVar2, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d)) {
                    return false;
                }
                return true;
            case 27:
                ResultUtils.throwOnFailure(obj);
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x xVar = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x) this.receiver;
                // Case 27: only the t and u variants carry a value in field a; for any other
                // variant, or when that field is null, nothing is reset.
                if (xVar instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t) {
                    hVar = ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t) xVar).a;
                } else if (xVar instanceof com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u) {
                    hVar = ((com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.u) xVar).a;
                } else {
                    hVar = null;
                }
                // reset() runs at most once, and the case returns Unit whether or not it ran.
                if (hVar != null) {
                    hVar.reset();
                }
                return unit;
            default:
                // Default, reached with caseIndex 28: the same null check as cases 19 and 20.
                ResultUtils.throwOnFailure(obj);
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g gVar2 = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g) this.receiver;
                if (gVar2 != null) {
                    return true;
                }
                return false;
        }
    }
}
