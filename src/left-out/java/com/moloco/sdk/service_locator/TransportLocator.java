/*
 * Lazily builds transport dependencies from tagged DataAssetType initializers, and two getters
 * cast their values. EventsLocator reads transportLazyB directly as its CachedAssetsFactory.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.MediaInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.TransportClient;

public abstract class TransportLocator {
    public static final Lazy transportLazyA = LazyKt.lazy(new DataAssetType((byte) 13));
    public static final Lazy transportLazyB = LazyKt.lazy(new DataAssetType((byte) 14));
    public static final Lazy transportLazyC = LazyKt.lazy(new DataAssetType((byte) 15));
    public static final Lazy persistentTransportLazy = LazyKt.lazy(new DataAssetType((byte) 16));

    public static TransportClient getTransportClient() {
        return (TransportClient) transportLazyA.getValue();
    }

    /**
     * Returns the persistentTransportLazy value typed as MediaInfo. If the initializer yields
     * another type, the call fails here with ClassCastException.
     */
    public static MediaInfo getPersistentTransport() {
        return (MediaInfo) persistentTransportLazy.getValue();
    }
}
