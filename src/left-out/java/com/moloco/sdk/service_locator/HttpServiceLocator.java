package com.moloco.sdk.service_locator;

import com.moloco.sdk.acm.http.HttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class HttpServiceLocator {
    // The byte argument selects which dependency the shared factory builds.
    public static final Lazy httpClientLazy = LazyKt.lazy(new com.moloco.sdk.publisher.ImageLoader((byte) 3));

    /**
     * Builds a new client on every call; the renderer lazy is resolved before the error handler.
     */
    public static HttpClient createHttpClient() {
        return new HttpClient(MediaLocator.getMediaRenderer(), CoreServiceLocator.getErrorHandler(), (byte) 25);
    }
}
