/*
 * Holds a single static value built lazily by a tagged DataAssetType initializer.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ProxyLocator {
    public static final Lazy proxyLazy = LazyKt.lazy(new DataAssetType((byte) 17));
}
