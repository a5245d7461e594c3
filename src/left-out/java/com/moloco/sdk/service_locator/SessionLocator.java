/*
 * Holds two static Lazy values, each built once on its first getValue by its own tagged
 * ImageLoader initializer.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class SessionLocator {
    public static final Lazy sessionStore = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 10));
    public static final Lazy sessionClock = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 11));
}
