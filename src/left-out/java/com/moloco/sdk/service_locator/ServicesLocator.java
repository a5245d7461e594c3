/*
 * Lazily builds shared service objects: four from tagged ImageLoader initializers and three from
 * tagged DataAssetType ones. Typed getters are provided for two of them.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.ServiceRegistry;
import com.moloco.sdk.internal.services.StringHttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServicesLocator {
    public static final Lazy serviceRegistry = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 26));
    public static final Lazy serviceConfig = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 27));
    public static final Lazy serviceClock = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 28));
    public static final Lazy serviceLogger = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 29));
    public static final Lazy serviceFactory = LazyKt.lazy(new DataAssetType((byte) 0));
    public static final Lazy serviceHelper = LazyKt.lazy(new DataAssetType((byte) 1));
    public static final Lazy serviceCache = LazyKt.lazy(new DataAssetType((byte) 2));

    public static ServiceRegistry getServiceRegistry() {
        return (ServiceRegistry) serviceRegistry.getValue();
    }

    /**
     * Reads the serviceConfig holder, not serviceHelper, so the StringHttpClient returned is
     * whatever serviceConfig's initializer builds. EventsLocator passes this value into each
     * EventsReporter it creates.
     */
    public static StringHttpClient getServiceHelper() {
        return (StringHttpClient) serviceConfig.getValue();
    }
}
