/*
 * Brings up the purchase manager during app startup, after FirebaseInitializer and
 * TimberInitializer. create locates the app's component container from the application context,
 * asks its provider for the PurchaseManager, and returns Unit.
 */
package com.elsavik.peepreader.line.startup

import android.content.Context
import androidx.startup.Initializer
import unnamed.ArrayUtils
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.ProviderContainer
import unnamed.PurchaseManager

class RevenueCatInitializer : Initializer<Any>
{
    override fun create (context:Context ):Any
    {
        val delegatingContext = context.applicationContext
        val componentKey = ComponentLocator.locate ( delegatingContext, ComponentKey::class.java )
        // Both casts throw ClassCastException if the located objects are of another type, and that
        // exception fails startup.
        val providerContainer = componentKey as ProviderContainer
        val container = providerContainer.purchaseManagerProvider.get() as PurchaseManager

        return Unit
    }

    override fun dependencies():List<Class<out Initializer<*>>> =
        ArrayUtils.asList (
            arrayOf (
                FirebaseInitializer::class.java,
                TimberInitializer::class.java
            )
        )
}
