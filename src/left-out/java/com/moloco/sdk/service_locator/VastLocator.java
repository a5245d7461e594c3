/*
 * Holds five lazily built values from tagged DataAssetType initializers, and two getters unwrap
 * them. A factory method builds a fresh VastModelHolder, while EventsLocator reads vastLazyB and
 * vastLazyC directly.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkComponent;
import com.moloco.sdk.internal.services.HttpFetcher;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.VastModelHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.FreezeDetector;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class VastLocator {
    public static final Lazy vastLazyA = LazyKt.lazy(new DataAssetType((byte) 8));
    public static final Lazy vastLazyB = LazyKt.lazy(new DataAssetType((byte) 9));
    public static final Lazy vastLazyC = LazyKt.lazy(new DataAssetType((byte) 10));
    public static final Lazy vastLazyD = LazyKt.lazy(new DataAssetType((byte) 11));
    public static final Lazy vastLazyE = LazyKt.lazy(new DataAssetType((byte) 12));

    /**
     * Unlike the getters, this method constructs a new VastModelHolder on every call and never
     * caches one.
     */
    public static VastModelHolder createVastRenderer() {
        return new VastModelHolder(FreezeDetector.initAppContext(null));
    }

    /**
     * Initializes vastLazyA on the first call. Concurrent first calls still build it once, because
     * Kotlin lazy defaults to synchronized mode.
     */
    public static HttpFetcher getVastHttp() {
        return (HttpFetcher) vastLazyA.getValue();
    }

    public static SdkComponent getSdkComponent() {
        return (SdkComponent) vastLazyD.getValue();
    }
}
