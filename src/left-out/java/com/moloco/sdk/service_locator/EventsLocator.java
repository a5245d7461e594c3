/*
 * Builds an EventsReporter by gathering its dependencies from ServicesLocator, TransportLocator,
 * VastLocator and its own holders. The local holders are three static Lazy values built by tagged
 * DataAssetType initializers.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.CachedAssetsFactory;
import com.moloco.sdk.internal.services.EventContextProvider;
import com.moloco.sdk.internal.services.ServiceLogger;
import com.moloco.sdk.internal.services.events.EventsReporter;
import com.moloco.sdk.internal.services.events.EventsSettings;
import com.moloco.sdk.internal.services.proto.ProtoConverter;
import com.moloco.sdk.internal.services.usertracker.UserTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class EventsLocator {
    public static final Lazy eventsLazyA = LazyKt.lazy(new DataAssetType((byte) 18));
    public static final Lazy eventsLazyB = LazyKt.lazy(new DataAssetType((byte) 19));
    public static final Lazy eventsLazyC = LazyKt.lazy(new DataAssetType((byte) 20));

    /**
     * Returns a new EventsReporter on every call, but every argument comes from a Lazy holder, so
     * all reporters share the same dependency instances. Java evaluates the arguments left to
     * right, so the first call initializes any holder not yet built in that order.
     */
    public static EventsReporter createEventsReporter() {
        return new EventsReporter(ServicesLocator.getServiceRegistry(), (CachedAssetsFactory) TransportLocator.transportLazyB.getValue(),
                ServicesLocator.getServiceHelper(), (ServiceLogger) ServicesLocator.serviceLogger.getValue(),
                (UserTracker) eventsLazyB.getValue(), (EventContextProvider) VastLocator.vastLazyC.getValue(),
                (ProtoConverter) VastLocator.vastLazyB.getValue(),
                (EventsSettings) eventsLazyC.getValue());
    }
}
