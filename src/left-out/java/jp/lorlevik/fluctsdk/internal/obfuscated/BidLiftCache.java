/*
 * Holds at most one AdData per media id and unit id pair in a lazily created static instance. put
 * stores an entry, and getAndRemove hands it out once, only when its price is at least the
 * requested price point.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import jp.lorlevik.fluctsdk.LorlevikInternalLog;

import unnamed.HashUtils;

public class BidLiftCache {
    @Nullable
    private static BidLiftCache instance;
    private static final String TAG = "g";

    @NonNull
    private final Map<String, AdData> cache = new HashMap<>();

    @NonNull
    public static BidLiftCache getInstance() {
        if (instance == null) {
            instance = new BidLiftCache();
        }
        return instance;
    }

    public void put(
            @NonNull final String mediaId,
            @NonNull final String unitId,
            @NonNull final AdData adData) {
        // A second put for the same pair replaces the earlier AdData.
        cache.put(buildKey(mediaId, unitId), adData);
        LorlevikInternalLog.d(TAG, "BidLiftCache set g: %s, s: %s", mediaId, unitId);
    }

    /**
     * Any mismatch (no entry, an unparsable price point, or a lower price) returns null and keeps
     * the entry, so a later call with a lower price point can still take it. Example: a cached
     * price of 120 with "100" matches and is removed, while "150" leaves it cached.
     */
    @Nullable
    public AdData getAndRemove(
            @NonNull final String mediaId,
            @NonNull final String unitId,
            @NonNull final String pricePointText) {
        final AdData adData = cache.get(buildKey(mediaId, unitId));
        if (adData == null) {
            LorlevikInternalLog.d(TAG,"BidLiftCache getAndRemove not match line item g: %s, s: %s, pp: %s",
                    mediaId, unitId, pricePointText);
            return null;
        }

        // A null from PriceParser counts as no match rather than an error.
        final Double pricePoint = PriceParser.parse(pricePointText);
        if (pricePoint == null) {
            LorlevikInternalLog.d(TAG,"BidLiftCache getAndRemove not match line item g: %s, s: %s, pp: %s",
                    mediaId, unitId, pricePointText);
            return null;
        }

        if (adData.getPrice() < pricePoint) {
            LorlevikInternalLog.d(TAG,"BidLiftCache getAndRemove not match line item g: %s, s: %s, pp: %s",
                    mediaId, unitId, pricePointText);
            return null;
        }

        LorlevikInternalLog.d(TAG, "match creative. price: %s, pricePoint: %s", adData.getPrice(), pricePoint);
        // The entry is removed only on a match, so each cached AdData is returned at most once.
        cache.remove(buildKey(mediaId, unitId));

        return adData;
    }

    /**
     * Both put and getAndRemove build the key here, so the two always agree on it.
     */
    private String buildKey(@NonNull final String mediaId, @NonNull final String unitId) {
        return HashUtils.join(mediaId, "_", unitId);
    }
}
