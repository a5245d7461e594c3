/*
 * Implements eleven callback interfaces in one class, and a kind byte set once in the constructor
 * picks its behaviour, so one object per kind stands in for many small callbacks. Several methods
 * switch on kind, taking a fixed branch for listed values and a default for all others, while the
 * bundle, insets and failure methods ignore it. The static helpers build a message by plain
 * concatenation and always throw. fromBundle rebuilds a ConfigFlags from a Bundle by reading one
 * base-36 key per field, falling back to ConfigFlags.DEFAULT for absent values.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.elvovia.ad.internal.view.F;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.inmobi.media.Fi;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class ActionDispatcher implements ExtractorFactory, PlayerEvent, CompatPlayerEvent, InsetsListener, Continuation, PurchaseUpdateListener, OnFailureListener, ComponentProvider, SuccessContinuation, ResultCallback, BundleCreator
{
    /**
     * Fixed at construction. Each switching method compares it with its own set of literals, so a
     * number matters only where it is listed: 25 only for extractors, 8 only for the Task
     * continuation, 10 only for purchase updates.
     */
    public final byte kind;

    public ActionDispatcher(final byte kind) {
        this.kind = kind;
    }

    /**
     * Joins message and index with nothing between them, so ("index ", 7) gives "index 7", then
     * throws IllegalArgumentException; it never returns normally.
     */
    public static void failWithIndex(final int index, final String message) {
        final String text = new StringBuilder(message).append(index).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * FileNotFoundException is checked, so it goes through sneakyThrow and needs no throws clause
     * here. sneakyThrow throws by itself, so the outer throw is never reached and only tells Java
     * that the method ends there.
     */
    public static void failFileNotFound(final Object target, final String message) {
        throw sneakyThrow(new FileNotFoundException(new StringBuilder(message).append(target).toString()));
    }

    /**
     * Appends the four values with no separators, so ("bad: ", 1, 2, 3, 4) gives "bad: 1234", then
     * throws IllegalArgumentException.
     */
    public static void failWithValues(final String message, final Object first, final Object second, final Object third, final Object fourth) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    @Override
    public Extractor[] createExtractors() {
        // Kind 25 yields the primary extractor and every other kind the fallback; each call
        // returns a new one-element array holding a new extractor instance.
        switch(this.kind){
            case (byte) 25: {
                return new Extractor[]{new PrimaryExtractor()};
            }
            default: {
                return new Extractor[]{new FallbackExtractor()};
            }
        }
    }

    @Override
    public BundleValue fromBundle(final Bundle bundle) {
        // Each field below falls back to the matching field of this shared default when its key is
        // absent, with three exceptions. drmInitData and projectionData come out null, and
        // colorInfo keeps the builder's own value unless the sub-bundle exists.
        final ConfigFlags defaults = ConfigFlags.DEFAULT;
        final ConfigFlagsBuilder builder = new ConfigFlagsBuilder();
        if (bundle != null) {
            // The class loader must be set before getParcelable so the Bundle can unmarshal the
            // app's own Parcelable types, such as the metadata and DRM entries read below.
            final ClassLoader classLoader = MediaTypeParser.class.getClassLoader();
            final int sdkInt = PlatformUtil.sdkInt;
            bundle.setClassLoader(classLoader);
        }
        String id;
        // Keys are field indexes written in base 36: 0 to 9 stay digits, 10 becomes "a" and 29
        // becomes "t", so every field here has a one-character key.
        if ((id = bundle.getString(Integer.toString(0, 36))) == null) {
            id = defaults.id;
        }
        builder.id = id;
        String string;
        if ((string = bundle.getString(Integer.toString(1, 36))) == null) {
            string = defaults.label;
        }
        builder.label = string;
        String string2;
        if ((string2 = bundle.getString(Integer.toString(2, 36))) == null) {
            string2 = defaults.language;
        }
        builder.language = string2;
        builder.selectionFlags = bundle.getInt(Integer.toString(3, 36), defaults.selectionFlags);
        builder.roleFlags = bundle.getInt(Integer.toString(4, 36), defaults.roleFlags);
        builder.averageBitrate = bundle.getInt(Integer.toString(5, 36), defaults.averageBitrate);
        builder.peakBitrate = bundle.getInt(Integer.toString(6, 36), defaults.peakBitrate);
        String string3;
        if ((string3 = bundle.getString(Integer.toString(7, 36))) == null) {
            string3 = defaults.codecs;
        }
        builder.codecs = string3;
        MetadataEntries metadata;
        if ((metadata = (MetadataEntries)bundle.getParcelable(Integer.toString(8, 36))) == null) {
            metadata = defaults.metadata;
        }
        builder.metadata = metadata;
        String string4;
        if ((string4 = bundle.getString(Integer.toString(9, 36))) == null) {
            string4 = defaults.containerMimeType;
        }
        builder.containerMimeType = string4;
        String string5;
        if ((string5 = bundle.getString(Integer.toString(10, 36))) == null) {
            string5 = defaults.sampleMimeType;
        }
        builder.sampleMimeType = string5;
        builder.maxInputSize = bundle.getInt(Integer.toString(11, 36), defaults.maxInputSize);
        final ArrayList<byte[]> list = new ArrayList<byte[]>();
        int i = 0;
        while (true) {
            // Initialization data is a run of entries keyed "c_0", "c_1" and so on. The loop stops
            // at the first missing index, so a gap drops every later entry, and having no entries
            // gives an empty list rather than null.
            final byte[] byteArray = bundle.getByteArray(Integer.toString(12, 36) + "_" + Integer.toString(i, 36));
            if (byteArray == null) {
                break;
            }
            list.add(byteArray);
            ++i;
        }
        builder.initializationData = list;
        builder.drmInitData = (DrmInitInfo)bundle.getParcelable(Integer.toString(13, 36));
        builder.subsampleOffsetUs = bundle.getLong(Integer.toString(14, 36), defaults.subsampleOffsetUs);
        builder.width = bundle.getInt(Integer.toString(15, 36), defaults.width);
        builder.height = bundle.getInt(Integer.toString(16, 36), defaults.height);
        builder.frameRate = bundle.getFloat(Integer.toString(17, 36), defaults.frameRate);
        builder.rotationDegrees = bundle.getInt(Integer.toString(18, 36), defaults.rotationDegrees);
        builder.pixelWidthHeightRatio = bundle.getFloat(Integer.toString(19, 36), defaults.pixelWidthHeightRatio);
        builder.projectionData = bundle.getByteArray(Integer.toString(20, 36));
        builder.stereoMode = bundle.getInt(Integer.toString(21, 36), defaults.stereoMode);
        final Bundle bundle2 = bundle.getBundle(Integer.toString(22, 36));
        if (bundle2 != null) {
            // The color sub-bundle reuses keys 0 to 3 in its own namespace. Each of the three ints
            // defaults to -1 when absent, and the byte array comes out null.
            builder.colorInfo = new ColorDescription(bundle2.getInt(Integer.toString(0, 36), -1), bundle2.getInt(Integer.toString(1, 36), -1), bundle2.getInt(Integer.toString(2, 36), -1), bundle2.getByteArray(Integer.toString(3, 36)));
        }
        builder.channelCount = bundle.getInt(Integer.toString(23, 36), defaults.channelCount);
        builder.sampleRate = bundle.getInt(Integer.toString(24, 36), defaults.sampleRate);
        builder.pcmEncoding = bundle.getInt(Integer.toString(25, 36), defaults.pcmEncoding);
        builder.encoderDelay = bundle.getInt(Integer.toString(26, 36), defaults.encoderDelay);
        builder.encoderPadding = bundle.getInt(Integer.toString(27, 36), defaults.encoderPadding);
        builder.accessibilityChannel = bundle.getInt(Integer.toString(28, 36), defaults.accessibilityChannel);
        builder.cryptoType = bundle.getInt(Integer.toString(29, 36), defaults.cryptoType);
        return new ConfigFlags(builder);
    }

    @Override
    public void invoke(final Object o) {
        // Kinds 5 and 4 send the first-frame and seek-processed events to a PlayerListener. Kinds
        // 3 and 2 report a release time-out as a playback error to a Media3PlayerListener and a
        // PlayerListener respectively, and any other kind sends first-frame to a
        // Media3PlayerListener. The argument must match the chosen listener type, or the cast
        // fails.
        switch (this.kind) {
            case (byte) 5: {
                ((PlayerListener)o).onRenderedFirstFrame();
                return;
            }
            case (byte) 4: {
                ((PlayerListener)o).onSeekProcessed();
                return;
            }
            case (byte) 3: {
                final Media3PlayerListener listener = (Media3PlayerListener)o;
                final int releaseTimeout = Media3PlayerImpl.releaseTimeoutMs;
                listener.onPlayerError(new androidx.media3.exoplayer.ExoPlaybackException(2, new androidx.media3.exoplayer.ExoTimeoutException("Player release timed out."), 1003));
                return;
            }
            case (byte) 2: {
                final PlayerListener listener = (PlayerListener)o;
                listener.onPlayerError(new ExoPlaybackException(2, new ExoTimeoutException("Player release timed out."), 1003));
                return;
            }
            default: {
                ((Media3PlayerListener)o).onRenderedFirstFrame();
                return;
            }
        }
    }

    @Override
    public Object createComponent(final NativeAdRepository nativeAdRepository) {
        // Kind 23 calls FirebaseSessionsRegistrar.b and the default calls
        // FirebaseSessionsRegistrar.a, while 18 calls the installations registrar and 1 returns
        // the shared UiThreadExecutor instance. Kind 0 casts the executors registrar's stored
        // value to ScheduledExecutorService, which throws ClassCastException for any other type. A
        // kind without its own case, such as 5, falls to the default.
        switch (this.kind) {
            default: {
                return FirebaseSessionsRegistrar.a(nativeAdRepository);
            }
            case (byte) 23: {
                return FirebaseSessionsRegistrar.b(nativeAdRepository);
            }
            case (byte) 18: {
                return FirebaseInstallationsRegistrar.a(nativeAdRepository);
            }
            case (byte) 1: {
                final LazyRef a = ExecutorsRegistrar.a;
                return UiThreadExecutor.INSTANCE;
            }
            case (byte) 0: {
                return (ScheduledExecutorService)ExecutorsRegistrar.b.get();
            }
        }
    }

    @Override
    public WindowInsetsValue onApplyWindowInsets(final View view, final WindowInsetsValue insets) {
        // Ignores kind and returns exactly what the delegate returns for this view and these
        // insets.
        return F.a(view, insets);
    }

    @Override
    public void onFailure(final Exception ex) {
        // Ignores kind. The failure is only logged at error level with its stack trace and is not
        // rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", ex);
    }

    @Override
    public void onPurchasesUpdated(final PurchaseResult result, final List list) {
        // Kind 10 passes the result and purchase list to one static handler, and every other kind
        // passes them to the other.
        switch (this.kind) {
            case (byte) 10: {
                Fi.b(result, list);
                return;
            }
            default: {
                Fi.a(result, list);
                return;
            }
        }
    }

    @Override
    public Task then(final Object o) {
        // Both branches cast the input first, so a value of the wrong type throws
        // ClassCastException instead of producing a task. Otherwise the result is an already
        // completed task holding null.
        switch (this.kind) {
            case (byte) 20: {
                final SettingsPayload settings = (SettingsPayload)o;
                return Tasks.forResult(null);
            }
            default: {
                final ReportPayload report = (ReportPayload)o;
                return Tasks.forResult(null);
            }
        }
    }

    @Override
    public Object then(final Task task) {
        int code;
        // The task itself is never inspected: kind 8 returns the boxed integer 403 and any other
        // kind returns -1, whether or not the task succeeded.
        switch (this.kind) {
            case (byte) 8: {
                code = 403;
                break;
            }
            default: {
                code = -1;
                break;
            }
        }
        return code;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
