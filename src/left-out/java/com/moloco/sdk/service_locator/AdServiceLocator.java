/*
 * Holds process-wide ad components as static Kotlin Lazy holders. Each holder is built on its
 * first getValue by an ImageLoader initializer with its own byte tag, so nothing is constructed
 * before then.
 */
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdServiceLocator {
    public static final Lazy adCache = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 15));
    public static final Lazy adLoader = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 17));
    /**
     * This field is not wrapped in lazy, unlike the others. Its ImageLoader is created when the
     * class initializes, and callers get that object directly.
     */
    public static final com.moloco.sdk.publisher.ImageLoader adEventSink = new com.moloco.sdk.publisher.ImageLoader((byte) 18);
    public static final Lazy adRenderer = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 19));
    public static final Lazy adTimer = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 20));
    public static final Lazy adValidator = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 21));
    public static final Lazy adTracker = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 22));
    public static final Lazy adConfig = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 23));
    public static final Lazy adScheduler = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 24));
}
