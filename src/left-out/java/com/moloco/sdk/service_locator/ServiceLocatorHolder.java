/*
 * Keeps a singleton INSTANCE, three lazily built holders and a volatile AssetMeta slot. A write to
 * that slot is visible to later reads on any thread.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocatorHolder {
    public static volatile com.moloco.sdk.internal.AssetMeta sharedInstance;
    public static final ServiceLocatorHolder INSTANCE = new ServiceLocatorHolder();
    public static final Lazy coreLazy = LazyKt.lazy(new DataAssetType((byte) 3));
    public static final Lazy utilLazy = LazyKt.lazy(new DataAssetType((byte) 4));
    public static final Lazy extraLazy = LazyKt.lazy(new DataAssetType((byte) 5));
}
