/*
 * Runs one of seven bodies chosen by the kind byte, all sharing one set of fields. Constructors
 * fill payload and arg1 to arg4, create makes a fresh copy of the same kind bound to a new
 * continuation, invoke calls create and then invokeSuspend, and invokeSuspend casts the fields
 * back to that kind's types. The bodies pass new task objects to sia.T on a scope, track the
 * furthest playback position in wc5 holders, hand strings to a web view object, or read event,
 * offset and text values from the XML tag the parser is on. Each kind's field layout must agree
 * between its constructor, create and invokeSuspend.
 */
package unnamed;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0;

import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class VastTrackingTask extends g18 implements r93 {

    /**
     * Selects the branch in create, invoke and invokeSuspend; values 0 to 5 have their own branch,
     * and any other value, such as the 6 set by the parser constructor, takes the default branch.
     */
    public final byte kind;
    /**
     * Not final because create assigns it after construction for kinds 0, 3, 5 and the default,
     * copying in create's obj argument; kinds 1, 2 and 4 carry it through their constructors
     * instead.
     */
    public Object payload;
    public final Object arg1, arg2, arg3, arg4;

    /**
     * Kind 2: the web view goes in payload and the four strings go in arg1 to arg4 in order, which
     * invokeSuspend later passes to loadDataWithBaseURL in the same order.
     */
    public VastTrackingTask(ads_mobile_sdk.s41 webView, cl1 continuation, String str, String str2, String str3, String str4) {
        super(2, continuation);
        this.kind = 2;
        this.payload = webView;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg3 = str3;
        this.arg4 = str4;
    }

    /**
     * Generic form used by kinds 1 and 4, where payload travels with the task rather than being
     * supplied later by create.
     */
    public VastTrackingTask(Object payload, Object arg1, Object arg2, Object arg3, Object arg4, cl1 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.payload = payload;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Kind 6: payload stays null here and is filled by create; the three wp6 holders later receive
     * the event, offset and text found at the parser's current tag.
     */
    public VastTrackingTask(XmlPullParser xmlPullParser, cl1 continuation, wp6 eventRef, wp6 offsetRef, wp6 textRef) {
        super(2, continuation);
        this.kind = 6;
        this.arg1 = xmlPullParser;
        this.arg2 = eventRef;
        this.arg3 = offsetRef;
        this.arg4 = textRef;
    }

    /**
     * Used by kinds 0 and 5; payload is left null until create sets it.
     */
    public VastTrackingTask(Object arg1, Object arg2, Object arg3, Object arg4, cl1 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Kind 3 stores its parameters out of signature order, with host in arg1 and loader in arg4;
     * create case 3 reads them back with matching casts, so both places must change together.
     */
    public VastTrackingTask(ads_mobile_sdk.tq2 loader, ads_mobile_sdk.h32 target, ads_mobile_sdk.v32 host, a54 listener, cl1 continuation) {
        super(2, continuation);
        this.kind = 3;
        this.arg1 = host;
        this.arg2 = target;
        this.arg3 = listener;
        this.arg4 = loader;
    }

    @Override
    public final cl1 create(Object obj, cl1 continuation) {
        switch (this.kind) {
            case 0: {
                VastTrackingTask task = new VastTrackingTask((kh0) arg1, (ei5) arg2, (ci) arg3, (q70) arg4, continuation, (byte) 0);
                task.payload = obj;
                return task;
            }
            case 1:
                return new VastTrackingTask((wc5) payload, (wc5) arg1, (wc5) arg2, (wc5) arg3, (wc5) arg4, continuation, (byte) 1);
            case 2:
                return new VastTrackingTask((ads_mobile_sdk.s41) payload, continuation, (String) arg1, (String) arg2, (String) arg3, (String) arg4);
            case 3: {
                VastTrackingTask task = new VastTrackingTask((ads_mobile_sdk.tq2) arg4, (ads_mobile_sdk.h32) arg2, (ads_mobile_sdk.v32) arg1, (a54) arg3, continuation);
                task.payload = obj;
                return task;
            }
            case 4:
                return new VastTrackingTask((ads_mobile_sdk.s41) payload, (String) arg1, (UUID) arg2, (String) arg3, (String) arg4, continuation, (byte) 4);
            case 5: {
                VastTrackingTask task = new VastTrackingTask((com.moloco.sdk.internal.publisher.g) arg1, (Context) arg2,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r) arg3, (String) arg4, continuation, (byte) 5);
                task.payload = obj;
                return task;
            }
            default: {
                VastTrackingTask task = new VastTrackingTask((XmlPullParser) arg1, continuation, (wp6) arg2, (wp6) arg3, (wp6) arg4);
                task.payload = obj;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 3 and 5 return whatever invokeSuspend returns; the other kinds discard that
        // result and return ko8.a.
        ko8 unit = ko8.a;
        switch (this.kind) {
            case 0:
                return ((VastTrackingTask) create((pm1) obj, (cl1) obj2)).invokeSuspend(unit);
            case 1:
                ((VastTrackingTask) create((pm1) obj, (cl1) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                ((VastTrackingTask) create((pm1) obj, (cl1) obj2)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((VastTrackingTask) create((pm1) obj, (cl1) obj2)).invokeSuspend(unit);
            case 4:
                ((VastTrackingTask) create((pm1) obj, (cl1) obj2)).invokeSuspend(unit);
                return unit;
            case 5:
                return ((VastTrackingTask) create((pm1) obj, (cl1) obj2)).invokeSuspend(unit);
            default:
                ((VastTrackingTask) create((pm1) obj, (cl1) obj2)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ko8 unit = ko8.a;
            switch (this.kind) {
                // Passes two new objects built around owner to sia.T on the same scope and returns
                // the second call's result; the first call's result is not kept.
                case 0: {
                    sia.a0(obj);
                    pm1 scope = (pm1) this.payload;
                    kh0 owner = (kh0) arg1;
                    ei5 input = (ei5) arg2;
                    sia.T(scope, null, null, new p1(owner, input, (ci) this.arg3, null, (byte) 6), 3);
                    q70 handler = (q70) arg4;
                    return sia.T(scope, null, null, new o1((byte) 10, null, owner, handler), 3);
                }
                // Keeps highestPosition as the largest position seen so far. Example: highest 5000
                // and position 7000 gives highest 7000 and, because 7000 > 5000, a check of H;
                // position 4000 leaves highest at 5000 and nothing else happens. While highest is
                // still null it is only set to the position, with no further update.
                case 1: {
                    wc5 trackedPosition = (wc5) this.arg2;
                    wc5 highestPosition = (wc5) arg1;
                    sia.a0(obj);
                    wc5 playerState = (wc5) this.payload;
                    Long position = ((yy0) playerState.getValue()).J;
                    if (position != null) {
                        long current = position;
                        Long previous = (Long) highestPosition.getValue();
                        Long updated;
                        if (previous == null) {
                            updated = new Long(current);
                        } else {
                            updated = new Long(Math.max(previous.longValue(), current));
                        }
                        highestPosition.setValue(updated);
                        // Only react when playback moved past the previously seen position
                        if (previous != null && current > previous) {
                            // For a d31 state trackedPosition only grows: null becomes the current
                            // position, otherwise the larger of the two is kept.
                            if (((yy0) playerState.getValue()).H instanceof d31) {
                                Long number = (Long) trackedPosition.getValue();
                                trackedPosition.setValue(new Long(Math.max(number == null ? current : number.longValue(), current)));
                            } else if (((yy0) playerState.getValue()).H instanceof a31) {
                                // For an a31 state trackedPosition grows the same way only while
                                // the arg3 flag is true; otherwise the arg4 flag is set to true
                                // instead.
                                if ((Boolean) ((wc5) this.arg3).getValue()) {
                                    Long number2 = (Long) trackedPosition.getValue();
                                    trackedPosition.setValue(new Long(Math.max(number2 == null ? current : number2.longValue(), current)));
                                } else {
                                    ((wc5) this.arg4).setValue(Boolean.TRUE);
                                }
                            }
                        }
                    }
                    return unit;
                }
                // Passes the four strings in the order the constructor received them, with null as
                // the fifth argument.
                case 2:
                    sia.a0(obj);
                    ((ads_mobile_sdk.s41) this.payload).loadDataWithBaseURL((String) arg1, (String) arg2, (String) this.arg3, (String) this.arg4, null);
                    return unit;
                // Every object here gets host.b as context and the same target and listener; the
                // four k32 objects differ only in their trailing byte, and only the last sia.T
                // result is returned.
                case 3: {
                    sia.a0(obj);
                    pm1 scope = (pm1) this.payload;
                    ads_mobile_sdk.v32 host = (ads_mobile_sdk.v32) arg1;
                    fm1 context = host.b;
                    ads_mobile_sdk.h32 target = (ads_mobile_sdk.h32) arg2;
                    a54 listener = (a54) this.arg3;
                    sia.T(scope, context, null, new ads_mobile_sdk.k32(target, host, listener, null, (byte) 0), 2);
                    sia.T(scope, context, null, new ads_mobile_sdk.k32(target, host, listener, null, (byte) 1), 2);
                    sia.T(scope, context, null, new ads_mobile_sdk.k32(target, host, listener, null, (byte) 2), 2);
                    sia.T(scope, context, null, new ads_mobile_sdk.k32(target, host, listener, null, (byte) 3), 2);
                    sia.T(scope, context, null, new ads_mobile_sdk.d50((ads_mobile_sdk.tq2) this.arg4, target, host, (a54) this.arg3, null), 2);
                    sia.T(scope, context, null, new ads_mobile_sdk.d3(target, host, listener, null), 2);
                    sia.T(scope, context, null, new ads_mobile_sdk.ej(target, host, listener, null, (byte) 11, false), 2);
                    return sia.T(scope, context, null, new ads_mobile_sdk.n7((byte) 22, null, listener, target), 2);
                }
                // The builder holds arg1 followed by ({"id": "<uuid>", "args": <arg3>, for example
                // cb({"id": "…", "args": [1]; bc9.p combines it with arg4 and the remaining
                // literal pieces before the result goes to evaluateJavascript with a null second
                // argument.
                case 4:
                    sia.a0(obj);
                    ((ads_mobile_sdk.s41) this.payload).evaluateJavascript(bc9.p(", \"use_javascript_interface\": \"", (String) this.arg4,
                            new StringBuilder().append((String) arg1).append("({\"id\": \"").append((UUID) arg2)
                                    .append("\", \"args\": ").append((String) this.arg3), "\"});"), null);
                    return unit;
                case 5: {
                    sia.a0(obj);
                    pm1 scope = (pm1) this.payload;
                    tj7 companion = VastActivity.L;
                    com.moloco.sdk.internal.publisher.g publisher = (com.moloco.sdk.internal.publisher.g) arg1;
                    // The first sia.T result is stored in the static VastActivity.Q, so it
                    // outlives this task; the second result is returned.
                    VastActivity.Q = sia.T(scope, null, null, new com.moloco.sdk.acm.b(publisher, null, (byte) 26), 3);
                    return sia.T(scope, null, null, new vk((Context) arg2, (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r) this.arg3,
                            (String) this.arg4, null, (byte) 15), 3);
                }
                // Reads the element the parser is on, after j1.B decides whether to step to the
                // next tag first. In XmlPullParser terms 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG
                // and 4 TEXT, so at end of document nothing is read.
                default:
                    sia.a0(obj);
                    zr1.v((pm1) this.payload);
                    XmlPullParser parser = (XmlPullParser) arg1;
                    if (j1.B(parser)) {
                        parser.nextTag();
                    }
                    if (parser.getEventType() != 1) {
                        if (parser.getEventType() != 2) {
                            throw new XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event");
                        }
                        // Depth of the starting tag; events are classified by how far below it
                        // they occur.
                        int depth = parser.getDepth();
                        while (parser.getDepth() >= depth) {
                            switch (parser.getDepth() - depth) {
                                // Events at the starting tag's own level: the tag's attributes,
                                // its text, or its closing tag, which ends the method.
                                case 0:
                                    if (parser.getEventType() != 2) {
                                        if (parser.getEventType() == 4) {
                                            // Text is stored only when it is non-null and nw7.X
                                            // returns false for it, after passing through nw7.v0;
                                            // a later text event overwrites an earlier one.
                                            String rawText = parser.getText();
                                            if (rawText != null && !nw7.X(rawText)) {
                                                String text = parser.getText();
                                                text.getClass();
                                                ((wp6) this.arg4).a = nw7.v0(text).toString();
                                            }
                                        } else if (parser.getEventType() == 3) {
                                            return unit;
                                        }
                                    } else {
                                        // The event attribute is matched exactly against fourteen
                                        // names; a missing attribute or any other name, including
                                        // a different letter case, stores null.
                                        String eventName = j1.u(parser, "event");
                                        c0 event;
                                        if (eventName != null) {
                                            switch (eventName) {
                                                case "midpoint":
                                                    event = c0.Midpoint;
                                                    break;
                                                case "thirdQuartile":
                                                    event = c0.ThirdQuartile;
                                                    break;
                                                case "progress":
                                                    event = c0.Progress;
                                                    break;
                                                case "resume":
                                                    event = c0.Resume;
                                                    break;
                                                case "rewind":
                                                    event = c0.Rewind;
                                                    break;
                                                case "unmute":
                                                    event = c0.UnMute;
                                                    break;
                                                case "complete":
                                                    event = c0.Complete;
                                                    break;
                                                case "closeLinear":
                                                    event = c0.CloseLinear;
                                                    break;
                                                case "mute":
                                                    event = c0.Mute;
                                                    break;
                                                case "skip":
                                                    event = c0.Skip;
                                                    break;
                                                case "pause":
                                                    event = c0.Pause;
                                                    break;
                                                case "start":
                                                    event = c0.Start;
                                                    break;
                                                case "firstQuartile":
                                                    event = c0.FirstQuartile;
                                                    break;
                                                case "creativeView":
                                                    event = c0.CreativeView;
                                                    break;
                                                default:
                                                    event = null;
                                                    break;
                                            }
                                        } else {
                                            event = null;
                                        }
                                        ((wp6) this.arg2).a = event;
                                        // The offset attribute goes through j1.A when present;
                                        // when absent, offsetRef is set to null, overwriting any
                                        // earlier value.
                                        String offsetString = j1.u(parser, "offset");
                                        ((wp6) this.arg3).a = offsetString != null ? j1.A(offsetString) : null;
                                    }
                                    break;
                                // Direct children are handed to j1.C; events two or more levels
                                // deeper are ignored here.
                                case 1:
                                    j1.C(parser);
                                    break;
                                default:
                                    break;
                            }
                            // Each pass advances one event; the return on the starting tag's
                            // END_TAG normally ends the loop before the depth check does.
                            parser.next();
                        }
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked XmlPullParserException and IOException the
            // parser can raise, is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
