/*
 * Collects Cronet engine settings into fields of EngineBuilderBase through setters and builds a
 * CronetUrlRequestContext from them. Each setter returns this so calls can be chained, while
 * enableSdch, setLibraryLoader and setThreadPriority accept their argument and store nothing. A
 * process-wide static records whether the Cronet classes came from Play Services or are linked
 * into the app. A shared atomic holds one initialization log id for all builders.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ICronetEngineBuilder;
import org.chromium.net.ProxyOptions;
import org.chromium.net.VersionSafeProxyOptions;
import org.chromium.net.impl.CronetUrlRequestContext;

public class CronetEngineBuilder extends EngineBuilderBase {
    public static final CronetSource cronetSource;
    /**
     * Starts at 0, meaning no initialization id has been claimed yet.
     */
    public static final AtomicLong cronetInitializationRef = new AtomicLong(0L);

    @Override
    public final ICronetEngineBuilder addPublicKeyPins(String pinHostName, Set pinsSha256, boolean includeSubdomains, Date expirationDate) {
        addPublicKeyPinsInternal(pinHostName, pinsSha256, includeSubdomains, expirationDate);
        return this;
    }

    @Override
    public final ICronetEngineBuilder addQuicHint(String host, int port, int alternatePort) {
        // The internal helper takes the ports first and the host last, so its argument order
        // differs from this method's.
        addQuicHintInternal(port, alternatePort, host);
        return this;
    }

    @Override
    public final ExperimentalCronetEngine build() {
        // Uptime is read before any default user agent is computed, so the start time handed to
        // the context includes that step.
        long uptimeMillis = SystemClock.uptimeMillis();
        if (this.userAgent == null) {
            // A null user agent is replaced by the default one; an agent set explicitly is kept.
            this.userAgent = getDefaultUserAgent();
        }
        return new CronetUrlRequestContext(this, uptimeMillis);
    }

    @Override
    public final ICronetEngineBuilder enableBrotli(boolean enable) {
        this.brotliEnabled = enable;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableHttp2(boolean enable) {
        this.http2Enabled = enable;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableHttpCache(int cacheMode, long maxSize) {
        enableHttpCacheInternal(cacheMode, maxSize);
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableNetworkQualityEstimator(boolean enable) {
        this.networkQualityEstimatorEnabled = enable;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enablePublicKeyPinningBypassForLocalTrustAnchors(boolean value) {
        this.publicKeyPinningBypassForLocalTrustAnchorsEnabled = value;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableQuic(boolean value) {
        this.quicEnabled = value;
        return this;
    }

    @Override
    public final ICronetEngineBuilder enableSdch(boolean value) {
        return this;
    }

    @Override
    public final long getLogCronetInitializationRef() {
        // A fresh id is drawn on every call, but only the first compareAndSet from 0 stores one;
        // later calls discard theirs and return the stored id, so all builders share it.
        long id = NativeAdFields.nextId();
        AtomicLong atomicLong = cronetInitializationRef;
        atomicLong.compareAndSet(0L, id);
        return atomicLong.get();
    }

    @Override
    public final ICronetEngineBuilder setExperimentalOptions(String options) {
        this.experimentalOptions = options;
        return this;
    }

    @Override
    public final ICronetEngineBuilder setLibraryLoader(CronetEngine.Builder.LibraryLoader loader) {
        return this;
    }

    @Override
    public final ICronetEngineBuilder setProxyOptionsV2(ProxyOptions proxyOptions) {
        // Wraps the given options before storing them in place of any earlier proxy setting.
        this.proxyOptions = new VersionSafeProxyOptions(proxyOptions);
        return this;
    }

    @Override
    public final ICronetEngineBuilder setStoragePath(String value) {
        // The path must name an existing directory; a file or a missing path goes to
        // FatalLog.illegalArgument, and if that returns, null is returned and storagePath is left
        // unchanged.
        if (!new File(value).isDirectory()) {
            FatalLog.illegalArgument("Storage path must be set to existing directory");
            return null;
        }
        this.storagePath = value;
        return this;
    }

    @Override
    public final ICronetEngineBuilder setThreadPriority(int priority) {
        return this;
    }

    @Override
    public final ICronetEngineBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public CronetEngineBuilder(Context context, CronetSource cronetSource2) {
        super(context, cronetSource2);
    }

    static {
        // A class loader other than the base builder's means Cronet comes from Play Services.
        ClassLoader classLoader = EngineBuilderBase.class.getClassLoader();
        cronetSource = !ExperimentalCronetEngine.class.getClassLoader().equals(classLoader) ? CronetSource.CRONET_SOURCE_PLAY_SERVICES : CronetSource.CRONET_SOURCE_STATICALLY_LINKED;
    }
}
