/*
 * Combines several unrelated roles behind two untyped fields, listener and cache, whose real types
 * depend on the constructor used. The roles are a native ad callback that resumes a continuation,
 * a JSON token encoder and decoder, a pair of point recorders, and a size-bounded memory cache
 * that passes oversize entries to a secondary cache. Each method casts the fields to the types it
 * expects. An instance therefore only works through the methods that match its constructor, and
 * any other call throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.chromium.net.impl.ImplVersion;
import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoaderCallbackImpl implements NativeAdLoaderCallback {
    public final Object listener;
    public final Object cache;
    public long expiry;

    /**
     * Builds an initialization record with initializationRef and latencyMillis set to -1 and keeps
     * it as cache. Its source is first set to unspecified and then overwritten with the builder's
     * current source, and it also stores the initial size and the library version.
     */
    public NativeAdLoaderCallbackImpl(ComposeStateKt listener, long initialSizeBytes, long expiry) {
        CronetInitInfo header = new CronetInitInfo();
        header.initializationRef = -1;
        header.latencyMillis = -1;
        header.source = CronetSource.CRONET_SOURCE_UNSPECIFIED;
        this.cache = header;
        this.listener = listener;
        header.initialSizeBytes = initialSizeBytes;
        header.source = CronetEngineBuilder.cronetSource;
        header.version = ImplVersion.getCronetVersion();
        this.expiry = expiry;
    }

    /**
     * Writes the three values as one JSON object; if a JSONException occurs, it logs a warning and
     * returns null.
     */
    public static String encodeToken(String token, long timestamp, String appVersion) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            jsonObject.put("appVersion", appVersion);
            jsonObject.put("timestamp", timestamp);
            return jsonObject.toString();
        } catch (JSONException e) {
            Log.w("FirebaseMessaging", "Failed to encode token: " + e);
        }
        return null;
    }

    public static NativeAdLoaderCallbackImpl decodeToken(String tokenData) {
        // Null or empty input returns null.
        if (TextUtils.isEmpty(tokenData)) {
            return null;
        }
        // Only text starting with "{" is parsed as JSON; a missing key or a wrong value type
        // throws JSONException, which is logged and turned into null.
        if (tokenData.startsWith("{")) {
            try {
                JSONObject jsonObject = new JSONObject(tokenData);
                final String token = jsonObject.getString("token");
                final String appVersion = jsonObject.getString("appVersion");
                final long timestamp = jsonObject.getLong("timestamp");
                // The three-argument constructor stores the token as listener, the app version as
                // cache and the timestamp as expiry.
                return new NativeAdLoaderCallbackImpl(token, appVersion, timestamp);
            } catch (JSONException e) {
                Log.w("FirebaseMessaging", "Failed to parse token: " + e);
                return null;
            }
        }

        // Plain token without a JSON wrapper.
        return new NativeAdLoaderCallbackImpl(tokenData, null, 0L);
    }

    /**
     * Unpacks two floats from one long at the same time value: the high 32 bits go to the listener
     * recorder and the low 32 bits to the cache recorder, so 0x3F80000040000000 adds 1.0f and
     * 2.0f.
     */
    public void dispatch(long time, long packedPoint) {
        ((AdRequest2) this.listener).addPoint(time, Float.intBitsToFloat((int) (packedPoint >> 32)));
        ((AdRequest2) this.cache).addPoint(time, Float.intBitsToFloat((int) (packedPoint & 0XFFFFFFFFL)));
    }

    /**
     * Stores the entry in the cache when its size fits the maximum size; otherwise removes any
     * cached entry for the key and hands the entry to the secondary cache.
     */
    public void putEntry(CacheKey key, CacheValue value, Map metadata, long size) {
        LruMemoryCache cache = (LruMemoryCache) this.cache;
        long maxSize = cache.maxSize;
        final Map entries = (LinkedHashMap) cache.map;
        // A size equal to maxSize still fits: with maxSize 100, size 100 is stored here while size
        // 101 goes to the secondary cache.
        if (size <= maxSize) {
            final CacheEntry newEntry = new CacheEntry(value, metadata, size);
            final Object oldEntry = entries.put(key, newEntry);
            // Adds the new entry's size first and then subtracts the replaced entry's size, as
            // measured by sizeOf; replacing a 30-byte entry with a 50-byte one raises currentSize
            // by 20.
            cache.currentSize = cache.getSize() + cache.sizeOf(key, newEntry);
            if (oldEntry != null) {
                cache.currentSize = cache.getSize() - cache.sizeOf(key, oldEntry);
                // The removal callback receives the new entry as the replacement for the old one.
                cache.entryRemoved(key, oldEntry, newEntry);
            }
            // Trimming runs after the replacement is counted, so evictions work from the final
            // total.
            cache.trimToSize(cache.maxSize);
        } else {
            // An oversized value also drops any older entry under the same key before the new
            // value is handed to the secondary cache.
            final Object oldEntry = entries.remove(key);
            if (oldEntry != null) {
                cache.currentSize = cache.getSize() - cache.sizeOf(key, oldEntry);
                cache.entryRemoved(key, oldEntry, null);
            }
            ((SecondaryCache) this.listener).put(key, value, metadata, size);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A null error throws NullPointerException before the continuation is touched.
        Objects.requireNonNull(error);
        CancellableContinuation cancellableContinuation = (CancellableContinuation) listener;
        // Resumes with null only while the continuation is still pending; a callback arriving
        // after it has resumed or been cancelled does nothing.
        if (cancellableContinuation.getState() instanceof PendingState) {
            ConsentLog.Log2.log(MessageBuilder.concat("onAdFailedToLoad: ", error.getMessage()));
            cancellableContinuation.resumeWith(null);
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        CancellableContinuation cancellableContinuation = (CancellableContinuation) listener;
        Objects.requireNonNull(ad);
        String body = ad.getBody();
        // An ad is accepted only with a non-empty body and a non-empty call to action; otherwise
        // it is destroyed and a still-pending continuation resumes with null.
        if (body != null && body.length() != 0) {
            String callToAction = ad.getCallToAction();
            if (callToAction != null && callToAction.length() != 0) {
                // Attaches an event callback built from the cache field, used as the tracker, and
                // the expiry, then resumes with the ad.
                ad.setAdEventCallback(new NativeAdEventCallback((AdEventTracker) cache, expiry));
                cancellableContinuation.resume(ad, ResumeCallbacks.ON_CANCELLATION);
                return;
            } else {
                ad.destroy();
                if (cancellableContinuation.getState() instanceof PendingState) {
                    ConsentLog.Log2.log(MessageBuilder.concat("NativeAd callToAction is null or empty by: ", ad.getAdvertiser()));
                    cancellableContinuation.resumeWith(null);
                }
            }
        } else {
            ad.destroy();
            if (cancellableContinuation.getState() instanceof PendingState) {
                ConsentLog.Log2.log(MessageBuilder.concat("NativeAd body is null or empty by: ", ad.getAdvertiser()));
                cancellableContinuation.resumeWith(null);
            }
        }
    }

    /**
     * Stores the three values unchanged; decodeToken uses this to keep the token, app version and
     * timestamp.
     */
    public NativeAdLoaderCallbackImpl(Object listener, Object cache, long expiry) {
        super();
        this.listener = listener;
        this.cache = cache;
        this.expiry = expiry;
    }


    /**
     * Keeps the secondary cache as listener, which is where putEntry sends oversize entries, and
     * builds the memory cache from this object and the expiry value.
     */
    public NativeAdLoaderCallbackImpl(long expiry, SecondaryCache listener) {
        this.expiry = expiry;
        this.listener = listener;
        this.cache = new LruMemoryCache(this, expiry);
    }

    /**
     * Creates two fresh recorders, as dispatch expects; expiry keeps its default of 0.
     */
    public NativeAdLoaderCallbackImpl() {
        this.listener = new AdRequest2();
        this.cache = new AdRequest2();
    }
}
