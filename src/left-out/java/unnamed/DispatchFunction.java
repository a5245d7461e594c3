/*
 * Bundles many small one-argument functions into one class. The byte fixed at construction picks
 * which body invoke runs, and each body casts the argument to its own expected type. The bodies
 * walk a context chain to an Activity, reset or release per-session tracker state, run fixed SQL
 * on a message table, format ranges and preference entries as text, create views for native ad
 * assets and build a two-element serial descriptor. Any throwable raised by a body, checked or
 * not, leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.elsavik.peepreader.line.R;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.inmobi.media.Ll;

import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DispatchFunction implements UnaryFunction {
    // Selects which of the merged function bodies runs.
    public final byte classId;

    public DispatchFunction(byte classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte b = this.classId;
            UnitValue unit = UnitValue.instance;
            // Selectors 0 to 28 each have a case. Any other value falls to default, which expects
            // a CallbackHolder.
            switch (b) {
                case 0:
                    return Ll.a((KeyValuePair) obj);
                case 1: {
                    EmptyPersistentMap emptyPersistentMap = (EmptyPersistentMap) obj;
                    LocalKey contextKey = ContextKeys.localContext;
                    emptyPersistentMap.getClass();
                    Object activity = null;
                    // The starting context is read from the locals map under localContext. The
                    // loop unwraps ContextWrapper layers through getBaseContext and stops at the
                    // first Activity. If it reaches a context that is not a wrapper, null
                    // included, activity stays null and null is returned.
                    for (Context context = (Context) LocalMapReader.read(emptyPersistentMap, contextKey); context instanceof ContextWrapper; context = ((ContextWrapper) context)
                            .getBaseContext()) {
                        if (context instanceof Activity) {
                            activity = context;
                            break;
                        }
                    }
                    return (Activity) activity;
                }
                // Cases 2, 3 and 6 only cast their argument, so a wrong type raises
                // ClassCastException; otherwise they do nothing and return the unit value.
                case 2:
                    ((PropertyReceiver) obj).getClass();
                    return unit;
                case 3:
                    ((PropertyReceiver) obj).getClass();
                    return unit;
                case 4: {
                    Session session = (Session) obj;
                    // This runs only for an active session whose tracker is not closed. A pending
                    // value on the observable takes precedence, and the tracker is then only
                    // reset. With neither a pending value nor a callback, the pending fields and
                    // the callback are cleared before the reset. With a callback, the pending
                    // fields are cleared and the tracker is scheduled, and only after that is the
                    // callback stored.
                    if (session.isActive()) {
                        Tracker tracker = session.tracker;
                        if (!tracker.closed) {
                            UnaryFunction callback = session.observable.getCallback();
                            if (session.observable.getPending() != null) {
                                tracker.reset();
                            } else if (callback == null) {
                                tracker.pendingValue = null;
                                tracker.pendingInfo = null;
                                tracker.callback = null;
                                tracker.reset();
                            } else {
                                tracker.pendingValue = null;
                                tracker.pendingInfo = null;
                                tracker.schedule(session, 9223372034707292159L, 0L);
                                tracker.callback = callback;
                            }
                        }
                    }
                    return unit;
                }
                case 5: {
                    Session session2 = (Session) obj;
                    // This needs an active session, a non-null key, a cache and an entry for that
                    // key. Metrics, when present, release the token before the entry is attached
                    // to the tracker and then disposed.
                    if (session2.isActive()) {
                        Token token = session2.key;
                        if (token != null) {
                            Tracker tracker2 = session2.tracker;
                            Cache cache = tracker2.cache;
                            CacheEntry entry = cache != null ? (CacheEntry) cache.get(token) : null;
                            if (entry != null) {
                                Metrics metrics = tracker2.metrics;
                                if (metrics != null) {
                                    metrics.release(token);
                                }
                                tracker2.attach(entry);
                                entry.dispose();
                            }
                        }
                    }
                    return unit;
                }
                case 6:
                    ((Long) obj).longValue();
                    return unit;
                case 7: {
                    Database database = (Database) obj;
                    database.getClass();
                    // Removes every row of the message table. The finally block closes the
                    // statement even when execute throws.
                    Statement fastStatement = database.getFastStatement("DELETE FROM message");
                    try {
                        fastStatement.execute();
                    } finally {
                        fastStatement.close();
                    }
                    return unit;
                }
                case 8: {
                    Database database2 = (Database) obj;
                    database2.getClass();
                    // Only rows whose unread value is 1 change, to 0; rows holding any other value
                    // keep it.
                    Statement fastStatement2 = database2.getFastStatement("UPDATE message SET unread  = 0 WHERE unread  = 1");
                    try {
                        fastStatement2.execute();
                    } finally {
                        fastStatement2.close();
                    }
                    return unit;
                }
                case 9: {
                    Wrapper wrapper = (Wrapper) obj;
                    wrapper.getClass();
                    return wrapper.value;
                }
                // Cases 10 and 27 ignore the argument and always return TRUE.
                case 10:
                    return Boolean.TRUE;
                case 11:
                    PropertyHelpers.markProperty((PropertyReceiver) obj);
                    return unit;
                case 12: {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    receiver.set(PropertyKeys.flagKey, unit);
                    return unit;
                }
                case 13: {
                    HalfOpenRange range = (HalfOpenRange) obj;
                    // The "[" and ")" delimiters show the start as included and the end as
                    // excluded.
                    return StringConcat.formatPair(range.start, range.end, "[", ", ", ")");
                }
                case 14: {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    Object value = entry.getValue();
                    // Byte arrays are joined element by element with ", " because String.valueOf
                    // on an array prints only its type and hash. The line then reads as two
                    // spaces, the key's name, " = " and the text.
                    String text = value instanceof byte[] ? ArrayJoins.joinToString((byte[]) value, ", ", null, 56)
                            : String.valueOf(entry.getValue());
                    return StringConcat.concatFour("  ", ((PrefKey) entry.getKey()).name, " = ", text);
                }
                case 15: {
                    Context context = (Context) obj;
                    context.getClass();
                    return new ImageView(context);
                }
                case 16: {
                    Context context = (Context) obj;
                    context.getClass();
                    // A small indicator-style bar: 5 stars, half-star steps, not editable by the
                    // user, and tinted with the app's orange color list.
                    RatingBar ratingBar = new RatingBar(context, null, android.R.attr.ratingBarStyleSmall);
                    ratingBar.setNumStars(5);
                    ratingBar.setStepSize(0.5F);
                    ratingBar.setIsIndicator(true);
                    ratingBar.setProgressTintList(context.getColorStateList(R.color.orange));
                    return ratingBar;
                }
                case 17: {
                    Context context = (Context) obj;
                    context.getClass();
                    // Cases 17, 18, 20, 21 and 23 each return a fresh AdAssetView for the given
                    // context; case 19 returns a MediaView instead.
                    return new AdAssetView(context);
                }
                case 18: {
                    Context context = (Context) obj;
                    context.getClass();
                    return new AdAssetView(context);
                }
                case 19: {
                    Context context = (Context) obj;
                    context.getClass();
                    return new MediaView(context);
                }
                case 20: {
                    Context context = (Context) obj;
                    context.getClass();
                    return new AdAssetView(context);
                }
                case 21: {
                    Context context = (Context) obj;
                    context.getClass();
                    return new AdAssetView(context);
                }
                case 22:
                    return unit;
                case 23: {
                    Context context = (Context) obj;
                    context.getClass();
                    return new AdAssetView(context);
                }
                case 24: {
                    StateSource source = (StateSource) obj;
                    return new StateHolder(source);
                }
                case 25:
                    return unit;
                case 26: {
                    DescriptorBuilder builder = (DescriptorBuilder) obj;
                    // Adds two elements in order: "type", and then "value", described as a class
                    // descriptor named "Any" with no elements. Both calls pass 12.
                    DescriptorBuilder.addElement(builder, "type", TypeNameSerializer.descriptor, 12);
                    DescriptorBuilder.addElement(builder, "value", DescriptorFactory.buildClassDescriptor("Any", new SerialDescriptor[0]), 12);
                    return unit;
                }
                case 27:
                    return Boolean.TRUE;
                case 28:
                    PropertyHelpers.setIntProperty((PropertyReceiver) obj, 4);
                    return unit;
                // The default case runs the holder's callback only when one is set, and returns
                // the unit value either way.
                default: {
                    NoArgFunction callback = ((CallbackHolder) obj).callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw statement only lets the catch block end without
            // producing a value.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
