/*
 * Bundles many unrelated behaviors into one class. Each constructor sets kind and payload, and
 * each method casts payload to the single type it needs, so a method works only on an instance
 * built for it; otherwise it fails with ClassCastException, or NullPointerException when payload
 * is null. toString, then and getDrmScheme branch on kind. The method groups are ContentInfo
 * getters and builder setters, Parcel writes, crash-report continuations and an uncaught-exception
 * handler around an in1 reporter, payload-reader creation that parses caption-service descriptors,
 * track labels from Resources, and popup offset packing.
 */
package unnamed;

import android.content.ClipData;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.exoplayer.drm.DrmSession;

import com.elsavik.peepreader.line.R;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class PooledResource implements wj1, yj1, d76, SuccessContinuation, of, nv, rt1, DataSourceProvider, ww7, a24
{
    /**
     * Tag chosen by the constructor. It decides which branch toString, then and getDrmScheme take,
     * and which payload type the other methods can expect.
     */
    public final byte kind;
    /**
     * Per-kind object that methods cast to their required type. It is not final, and the (byte,
     * boolean) constructor leaves it null.
     */
    public Object payload;

    /**
     * Types 14, 17, 19, 20 and 29 get a dedicated default payload, and every other type gets a
     * ContextHolder. For example, type 19 yields the nq7 that addNode and removeNode use.
     */
    public PooledResource(byte type)
    {
        this.kind = type;
        switch (type)
        {
            case 14:
                payload = new ContextBundle((byte) 28);
                break;

            case 17:
                qs3 unused = ws3.b;
                // qq6.e becomes the list that parseCaptionServices returns when the input holds no
                // descriptor tagged 134.
                payload = qq6.e;
                break;

            case 19:
                payload = new nq7(mg9.h);
                break;

            case 20:
                payload = new ConcurrentHashMap<>(16);
                break;

            case 29:
                payload = new il1();
                break;

            default:
                payload = new ContextHolder((byte) 28);
                break;
        }
    }

    /**
     * Stores any value unchecked; later casts rely on value matching what type implies.
     */
    public PooledResource(Object value, byte type)
    {
        this.kind = type;
        this.payload = value;
    }

    /**
     * Only kind is set, so payload stays null.
     */
    public PooledResource(byte type, boolean flag)
    {
        this.kind = type;
    }

    public PooledResource(ContentInfo info)
    {
        // Kind 4 is the ContentInfo wrapper that the getters below, and toString, depend on.
        this.kind = 4;
        info.getClass();
        payload = (ContentInfo) info;
    }

    public PooledResource(ClipData data, int flags)
    {
        this.kind = 3;
        // The builder-style setters and build cast payload to ContentInfo.Builder, so they apply
        // to instances whose payload has that type.
        this.payload = zi.g(data, flags);
    }

    public PooledResource(Resources resources)
    {
        // Kind 16 provides the Resources used by getRoleFlagsLabel, joinListItems and
        // getTrackName; a null Resources throws here.
        this.kind = 16;
        resources.getClass();
        payload = resources;
    }

    public PooledResource(int count, long timeout)
    {
        this.kind = 2;
        // This getClass call on a constant only checks for null and has no other effect. count and
        // timeout go unchanged into le2 together with w38.l.
        TimeUnit.MINUTES.getClass();
        w38 unit = w38.l;
        unit.getClass();
        le2 holder = new le2(unit, count, timeout);
        payload = holder;
    }

    public PooledResource(TextView view)
    {
        this.kind = 22;
        payload = new kl2(view);
    }

    public PooledResource(EditText text)
    {
        this.kind = 21;
        payload = new ContextBundle(text, (byte) 21);
    }

    /**
     * message is not stored; only event is kept, for the kind 7 branch of then.
     */
    public PooledResource(hn1 event, String message)
    {
        this.kind = 7;
        payload = event;
    }

    /**
     * Writes a one-byte tag for the type part of value, then the float part unless the type is 0.
     * Type 0 writes tag 0 alone, 4294967296L writes tag 1 plus the float, 8589934592L writes tag 2
     * plus the float, and any other type writes tag 0 plus the float.
     */
    public final void writeSampleFlags(long value)
    {
        long type = db8.b(value);
        boolean unspecified = eb8.a(type, 0L);
        int i = 0;
        if (!unspecified)
        {
            if (eb8.a(type, 4294967296L))
            {
                i = 1;
            }
            else if (eb8.a(type, 8589934592L))
            {
                i = 2;
            }
        }
        writeByte2((byte) i);
        // db8.b is evaluated again rather than reusing type; the float is written whenever the
        // type is nonzero, including the tag-0 fallback case.
        if (!eb8.a(db8.b(value), 0L))
        {
            writeFloat2(db8.c(value));
        }
    }

    @Override
    public final a05 measure(yz4 key)
    {
        return null;
    }

    @Override
    public final int getSource2()
    {
        // This and the next three members require a kind 4 instance, whose payload is a
        // ContentInfo.
        return ((ContentInfo) payload).getSource();
    }

    @Override
    public final int getFlags2()
    {
        return ((ContentInfo) payload).getFlags();
    }

    @Override
    public final ClipData getClip2()
    {
        return ((ContentInfo) payload).getClip();
    }

    @Override
    public final ContentInfo getContentInfo()
    {
        return (ContentInfo) payload;
    }

    public final void onNodeAttached(of2 node) {}

    public final void onNodeDetached(pf2 node) {}

    public final void onStateChanged(of2 node) {}

    public final void onRelease(pf2 node) {}

    public final void addNode(y94 node)
    {
        // An unattached node is reported through tw3.b; the add below still runs afterwards.
        // Payload must be the nq7 from type 19.
        if (!node.H()) {
            tw3.b("DepthSortedSet.add called on an unattached node");
        }
        ((nq7) payload).add(node);
    }

    public final boolean removeNode(y94 node)
    {
        if (!node.H()) {
            tw3.b("DepthSortedSet.remove called on an unattached node");
        }
        // Returns whatever nq7.remove reports, so false means the node was not in the set.
        return ((nq7) payload).remove(node);
    }

    @Override
    public final String toString()
    {
        // Only kinds 4 and 19 get a custom text; all others fall back to Object.toString.
        switch (this.kind)
        {
            case 4:
                return "ContentInfoCompat{" + ((ContentInfo) payload) + "}";

            case 19:
                return ((nq7) payload).toString();
        }
        return super.toString();
    }

    public final void registerListener(nl0 listener)
    {
        listener.getClass();
        // Requires the il1 payload from type 29. The value returned by a(listener) is handed to
        // wl9.A.
        wl9.A(((il1) payload).a(listener));
    }

    @Override
    public final Task then(Object result)
    {
        // Kind 7 sends reports for one captured crash, and every other kind sends cached reports
        // through a ContextHolder. In both, null settings produce an already completed null task.
        switch (this.kind)
        {
            case 7:
            {
                Task task;
                pg7 app_settings = (pg7) result;
                hn1 event = (hn1) payload;
                if (app_settings == null)
                {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
                    task = Tasks.forResult(null);
                }
                else
                {
                    Throwable throwable = event.b;
                    in1 reporter = event.e;
                    // An OutOfMemoryError skips sending and returns a completed task at once; per
                    // the log text, the reports go out on a later restart.
                    if ((throwable instanceof OutOfMemoryError))
                    {
                        Log.i("FirebaseCrashlytics", "OOMs will be sent on restart", null);
                        task = Tasks.forResult(null);
                    }
                    else
                    {
                        Task pendingTask = reporter.h();
                        Task sendTask = reporter.m.w(null, (yo1) reporter.e.b);
                        cn1 ignored = in1.s;
                        // whenAll completes only after both the pending task and the send task
                        // finish, so the caller waits for both.
                        task = Tasks.whenAll(new Task[]{pendingTask, sendTask});
                    }
                }
                return task;
            }
            default:
                Task task;
                pg7 app_settings = (pg7) result;
                ContextHolder contextHolder = (ContextHolder) payload;
                if (app_settings == null)
                {
                    Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
                    task = Tasks.forResult(null);
                }
                else
                {
                    // Unlike kind 7, this path does not wait: it starts both reporter calls,
                    // resolves reporter.r with null, and returns an already completed task.
                    in1 reporter = (in1) contextHolder.c;
                    reporter.h();
                    reporter.m.w(null, (yo1) reporter.e.b);
                    cn1 ignored = in1.s;
                    reporter.r.trySetResult(null);
                    task = Tasks.forResult(null);
                }
                return task;
        }
    }

    public final void checkNotNull()
    {
        ((vf1) payload).getClass();
    }

    @Override
    public final void logAnalyticsEvent(Bundle params)
    {
        ((lf) (kf) payload).a("clx", "_ae", params);
    }

    @Override
    public final hk4 evaluateJavascript(String str)
    {
        // The completer's fields are wired to the future before the work runs, so any exception
        // from the payload call or from completer.b is delivered through future.b and the future
        // is returned either way.
        go0 completer = new go0();
        completer.c = new zs6();
        WeakReferenceHolder future = new WeakReferenceHolder(completer);
        completer.b = future;
        completer.a = wl9.class;
        try
        {
            completer.b(((c48) payload).a());
            // The label is assigned only after the call succeeds, replacing the class reference
            // stored earlier.
            completer.a = "evaluateJavascript Future";
        }
        catch (Exception ex)
        {
            future.b(ex);
        }
        return future;
    }

    public final DrmSession.DrmSessionException getDrmSessionException()
    {
        return (DrmSession.DrmSessionException) payload;
    }

    public final int getVersion()
    {
        // Every kind, 27 included, returns 1.
        switch (this.kind)
        {
            case 27:
            default:
                return 1;
        }
    }

    @Override
    public final boolean isMutable()
    {
        return false;
    }

    public final o83 getSchemeData()
    {
        return null;
    }

    public final p83 getSessionData()
    {
        return null;
    }

    @Override
    public final void scheduleRequest(Executor executor, hc9 listener)
    {
        // Runs po2 on the caller's executor instead of the current thread; this instance and
        // listener are passed to it.
        executor.execute(new po2(this, listener, (byte) 0));
    }

    @Override
    public final zj1 build()
    {
        // Wraps the built ContentInfo in a new kind 4 instance, so the result supports the
        // ContentInfo getters.
        return new zj1(new PooledResource(((ContentInfo.Builder) payload).build()));
    }

    @Override
    public final vt1 createDataSource()
    {
        return new k02((ContextBundle) payload);
    }

    @Override
    public final ut1 createSecondaryDataSource()
    {
        return new j02((ContextHolder) payload);
    }

    public final xj8 createPayloadReader(int i, TaggedHolder taggedHolder)
    {
        String s = (String) taggedHolder.primary;
        switch (i)
        {
            case 2:
            case 128:
                return new i26(new wd3(new la4(parseCaptionServices(taggedHolder))));
            case 3:
            case 4:
                return new i26(new r95(s));
            case 15:
                return new i26(new va(false, s));
            case 16:
                return new i26(new zd3(new la4(parseCaptionServices(taggedHolder))));
            case 17:
                return new i26(new x84(s));
            case 21:
                return new i26(new bh2((byte) 2));
            case 27:
                return new i26(new de3(new ma4(parseCaptionServices(taggedHolder), (byte) 16), false, false));
            case 36:
                return new i26(new fe3(new ma4(parseCaptionServices(taggedHolder), (byte) 16)));
            case 89:
                // Type 89 takes its list from secondary rather than from the parsed captions.
                return new i26(new bh2((List) taggedHolder.secondary, (byte) 0));
            case 129:
            case 135:
                return new i26(new y4(s, (byte) 0));
            case 134:
                return new q97(new s62("application/x-scte35", (byte) 27));
            case 138:
                return new i26(new dg2(s));
            case 172:
                return new i26(new y4(s, (byte) 1));
            case 257:
                return new q97(new s62("application/vnd.dvb.ait", (byte) 27));
            default:
                return null;
        }
    }

    @Override
    public final void addListener(Executor executor, bq8 listener) {}

    @Override
    public final void close() {}

    @Override
    public final void setFlags(int flags)
    {
        // This setter and setLinkUri and setExtras all need a ContentInfo.Builder payload and
        // change that builder in place.
        zi.s((ContentInfo.Builder) payload, flags);
    }

    public final void writeByte2(byte value)
    {
        ((Parcel) payload).writeByte(value);
    }

    public final void writeFloat2(float value)
    {
        ((Parcel) payload).writeFloat(value);
    }

    public final void handleUncaughtException(ConsentHolder consent, Thread thread, Throwable throwable)
    {
        in1 reporter = (in1) payload;
        // Locking on the reporter lets only one thread at a time handle an uncaught exception for
        // it.
        synchronized (reporter)
        {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built every time but logged only when debug
            // logging is enabled.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            as1.C();
            long l = System.currentTimeMillis();
            // The current time and the consent holder are captured in hn1 and queued on the yo1
            // from reporter.e.b; jr8.a then waits for that task.
            Task task = ((yo1) reporter.e.b).b(new hn1(reporter, l, throwable, thread, consent));
            try {
                jr8.a(task);
            } catch (TimeoutException timeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    public final UUID getDrmScheme()
    {
        // Kind 27 returns cm0.a; all other kinds return em0.a.
        switch (this.kind)
        {
            case 27:
                return cm0.a;

        }
        return em0.a;
    }

    public final boolean isLive()
    {
        // Returns false for every kind.
        switch (this.kind)
        {
            case 27:
            default:
                return false;
        }
    }

    @Override
    public final void setLinkUri(Uri uri)
    {
        zi.t((ContentInfo.Builder) payload, uri);
    }

    @Override
    public final void setExtras(Bundle extras)
    {
        zi.u((ContentInfo.Builder) payload, extras);
    }

    @Override
    public final void setTarget(int value) {}

    @Override
    public final long calculateOffset(Rect2 anchorBounds, long windowSize, h94 layoutDirection, long popupContentSize)
    {
        // Longs are packed with x in the high 32 bits and y in the low 32. The payload supplies an
        // extra offset that is added to the anchor's a and b before k2a.g applies content and
        // window size; only x depends on whether layout is Ltr.
        long offset = ((uy3) ((b93) payload).invoke()).a;
        int x = k2a.g(anchorBounds.a + (int) (offset >> 32), (int) (popupContentSize >> 32), (int) (windowSize >> 32), layoutDirection == h94.Ltr);
        // y is masked to 32 bits so a negative y cannot sign-extend into the x half. For example,
        // x=110 and y=-5 pack as (110L<<32) | 0xFFFFFFFB.
        return k2a.g(anchorBounds.b + (int) (offset & 0xffffffffL), (int) (popupContentSize & 0xffffffffL), (int) (windowSize & 0xffffffffL), true) & 0xffffffffL | (long) x << 32;
    }

    @Override
    public final void uploadBitmap(yz4 key, Bitmap bitmap, Map extras)
    {
        ((ik6) payload).d(key, bitmap, extras, Assertions2.F(bitmap));
    }

    public final List parseCaptionServices(TaggedHolder taggedHolder)
    {
        // If no descriptor is tagged 134, the qq6 payload from type 17 is returned itself; a
        // tagged descriptor makes a fresh ArrayList, so the payload list is never added to.
        List services = (qq6) payload;
        on5 data = new on5((byte[]) taggedHolder.tertiary);
        while (data.c() > 0)
        {
            int i = data.I();
            int j = data.I();
            // k is fixed from data.b plus j before the body is parsed, and data.S(k) at the end of
            // the pass uses it, so descriptors with any tag other than 134 are passed over whole.
            int k = data.b + j;
            if (i == 134)
            {
                // A second descriptor tagged 134 starts a new list, so only the last one's
                // services are returned.
                services = new ArrayList<>();
                // The service count uses only the low five bits; for example 0xE3 gives 3
                // services.
                j = data.I() & 0x1F;
                for (int l = 0; l < j; l++)
                {
                    String language = data.G(3, mt0.c);
                    int flags = data.I();
                    if ((flags & 0x80) != 0) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                    int channel;
                    String mimeType;
                    // Bit 0x80 selects CEA-708 with the channel in the low six bits, so 0x85 gives
                    // channel 5; without it the service is CEA-608 on channel 1.
                    if (i != 0)
                    {
                        channel = flags & 0x3F;
                        mimeType = "application/cea-708";
                    }
                    else
                    {
                        channel = 1;
                        mimeType = "application/cea-608";
                    }
                    byte b = (byte) data.I();
                    data.T(1);
                    List list;
                    if (i != 0) {
                        // Only CEA-708 services get initialization data: a single byte 1 when bit
                        // 0x40 of b is set, otherwise 0. CEA-608 services get null.
                        if ((b & 0x40) != 0) {
                            list = Collections.singletonList(new byte[] {1});
                        } else {
                            list = Collections.singletonList(new byte[] {0});
                        }
                    } else {
                        list = null;
                    }
                    i63 builder = new i63();
                    builder.k = mimeType;
                    builder.c = language;
                    builder.C = channel;
                    builder.m = list;
                    services.add(new ConfigFlags(builder));
                }
            }
            data.S(k);
        }
        return services;
    }

    public final com.google.android.exoplayer2.drm.DrmSession.DrmSessionException getLegacyDrmSessionException()
    {
        return (com.google.android.exoplayer2.drm.DrmSession.DrmSessionException) payload;
    }

    @Override
    public final Object animateDecay(a87 scope, Float initialValue, Float initialVelocity, ContentFunction block, yo7 continuation)
    {
        Object result = rz6.f(scope, initialValue.floatValue(), p27.c(28, 0.0F, initialVelocity.floatValue()), (vw1) payload, block, continuation);
        // The suspension marker is returned unchanged; any other result is cast to oq.
        if (result == qm1.COROUTINE_SUSPENDED) {
            return result;
        }
        return (oq) result;
    }

    public final ValueHolder prepareDrmSession()
    {
        Boolean bool = false;
        vk2 instance = vk2.a();
        // When vk2.a().c() is 1, this returns a holder already set to true. Otherwise it returns
        // one starting at false and registers an n02 that holds both that holder and this
        // instance.
        if (instance.c() == 1)
        {
            return new ls3(true);
        }
        tx5 readOnly = q27.l(bool);
        n02 listener = new n02(readOnly, this);
        instance.h(listener);
        return readOnly;
    }

    public final String getRoleFlagsLabel(ConfigFlags format)
    {
        Resources resources = (Resources) payload;
        // Role bits 0x2, 0x4, 0x8 and then 0x440 add labels in that order, joined by
        // joinListItems; for example 0x0A gives the alternate and commentary labels.
        int i = format.e;
        String label;
        if ((i & 0x2) != 0) {
            label = resources.getString(R.string.exo_track_role_alternate);
        } else {
            label = "";
        }
        if ((i & 0x4) != 0) {
            label = joinListItems(label, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((i & 0x8) != 0) {
            label = joinListItems(label, resources.getString(R.string.exo_track_role_commentary));
        }
        // Either bit 0x40 or bit 0x400 adds the closed captions label.
        if ((i & 0x440) != 0) {
            return joinListItems(label, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return label;
    }

    public final String joinListItems(String... values)
    {
        String result = "";
        // Empty strings are skipped and the first non-empty one is taken as is; each later one is
        // merged through the exo_item_list format with (result, value). A null element throws at
        // length().
        for (String value : values) {
            if (value.length() > 0) {
                if (TextUtils.isEmpty(result))
                {
                    result = value;
                }
                else
                {
                    result = ((Resources) payload).getString(R.string.exo_item_list, result, value);
                }
            }
        }
        return result;
    }

    public final String getTrackName(ConfigFlags format)
    {
        String language = format.c;
        String label = format.b;
        String displayName;

        // An empty or "und" language contributes no language name.
        if ((!TextUtils.isEmpty(language)) && (!"und".equals(language)))
        {
            int sdk = fr8.a;
            // forLanguageTag is used from SDK 21, and the single-argument Locale constructor below
            // that.
            Locale locale = sdk >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale displayLocale;
            if (sdk >= 24) {
                displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                displayLocale = Locale.getDefault();
            }
            displayName = locale.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(displayName)) {
                try
                {
                    // The first code point, not the first char, is uppercased, so a leading
                    // surrogate pair stays intact. The exception is ignored and leaves displayName
                    // as it was.
                    int offset = displayName.offsetByCodePoints(0, 1);
                    displayName = displayName.substring(0, offset).toUpperCase(displayLocale) + displayName.substring(offset);
                }
                catch (IndexOutOfBoundsException ignored) {}
            } else {
                displayName = "";
            }
        }
        else
        {
            displayName = "";
        }

        String name = joinListItems(displayName, getRoleFlagsLabel(format));
        // Falls back to format.b only when neither a language name nor any role label was
        // produced, and returns "" if that is empty too.
        if (TextUtils.isEmpty(name)) {
            if (TextUtils.isEmpty(label)) {
                return "";
            }
            return label;
        }
        return name;
    }
}
