/*
 * A kotlinx.serialization sealed-class serializer for BackendEvent, exposed as a no-argument
 * function that builds it on each call so that each of its six event subclasses is encoded and
 * decoded through its own serializer.
 */
package com.revenuecat.purchases.common.events

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.SealedClassSerializer

// Builds the polymorphic serializer for BackendEvent from the generated serializers of its subclasses
@OptIn(InternalSerializationApi::class)
private object BackendEventSerializerFactory : Function0<KSerializer<*>> {
    /**
     * The subclasses and subclassSerializers arrays are paired by index, so adding or reordering
     * an event type must change both arrays at the same position.
     */
    override fun invoke() = SealedClassSerializer(
        serialName = "com.revenuecat.purchases.common.events.BackendEvent",
        baseClass = BackendEvent::class,
        subclasses = arrayOf(
            BackendEvent.Ad::class,
            BackendEvent.Checkpoint::class,
            BackendEvent.CustomPaywall::class,
            BackendEvent.CustomerCenter::class,
            BackendEvent.Paywalls::class,
            BackendEvent.Workflows::class,
        ),
        subclassSerializers = arrayOf(
            BackendEvent.Ad.serializer(),
            BackendEvent.Checkpoint.serializer(),
            BackendEvent.CustomPaywall.serializer(),
            BackendEvent.CustomerCenter.serializer(),
            BackendEvent.Paywalls.serializer(),
            BackendEvent.Workflows.serializer(),
        ),
    )
}
