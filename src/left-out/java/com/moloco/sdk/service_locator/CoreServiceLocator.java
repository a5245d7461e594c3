/*
 * Exposes core dependencies as static Lazy holders whose values are built once, on first access,
 * by tagged ImageLoader initializers. Three typed getters unwrap and cast the services, bidSession
 * and errorHandler holders. The remaining holders are read by callers through getValue.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.bidsession.BidSession;
import com.moloco.sdk.internal.error.ErrorReporter;
import com.moloco.sdk.internal.services.MimeTypes;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreServiceLocator {
    public static final Lazy analytics = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 4));
    public static final Lazy configStore = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 5));
    public static final Lazy services = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 6));
    public static final Lazy errorHandler = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 7));
    public static final Lazy clock = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 8));
    public static final Lazy bidSession = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 9));

    /**
     * The cast is not checked at compile time, so a ClassCastException surfaces here if the
     * initializer produces another type.
     */
    public static MimeTypes getServices() {
        return (MimeTypes) services.getValue();
    }

    public static BidSession getBidSession() {
        return (BidSession) bidSession.getValue();
    }

    public static ErrorReporter getErrorHandler() {
        return (ErrorReporter) errorHandler.getValue();
    }
}
