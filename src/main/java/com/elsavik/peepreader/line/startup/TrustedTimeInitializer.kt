/*
 * Starts a trusted clock once per ClockProvider. The first create builds a client task chain from
 * the application context and reports success to the provider through ClockCallback, while
 * failures go to a separate listener. TimberInitializer runs first.
 */
package com.elsavik.peepreader.line.startup

import android.content.Context
import com.google.android.gms.internal.time.zzam
import com.google.android.gms.internal.time.zzan
import com.google.android.gms.time.zzc
import androidx.startup.Initializer
import unnamed.ArrayUtils
import unnamed.ClockCallback
import unnamed.ClockFailureListener
import unnamed.ClockProvider
import unnamed.ClockSuccessListener
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.DirectExecutor
import unnamed.ProviderContainer

class TrustedTimeInitializer : Initializer<Unit>
{
    override fun create (context: Context) : Unit
    {
        val delegatingContext = context.applicationContext
        val providerContainer = ComponentLocator.locate ( delegatingContext, ComponentKey::class.java ) as ProviderContainer
        val clockProvider = providerContainer.clockProviderProvider.get() as ClockProvider

        // compareAndSet lets only the first call flip started from false to true. Every later call
        // skips the whole block, so the chain and listeners are attached once.
        if ( clockProvider.started.compareAndSet(false, true) )
        {
            val client = zzan ( delegatingContext )
            val appContext = delegatingContext.applicationContext

            // The client task is created once and cached on the client
            val srcTask = synchronized ( client.l )
            {
                // client.m is computed only while it is null and under the lock on client.l, so
                // concurrent callers share one task.
                client.m = client.m ?: client.k.a ( client.a )
                    .continueWithTask ( DirectExecutor.INSTANCE , zzam ( ) )
                client.m!!
            }

            val successTask = srcTask.continueWithTask ( DirectExecutor.INSTANCE, zzc ( appContext ) )
            val trustedClockCallback = ClockCallback ( clockProvider, (0x1).toByte() )
            val trustedTimeSuccessListener = ClockSuccessListener ( trustedClockCallback, (0x17).toByte() )
            val trustedTimeFailureListener = ClockFailureListener ( 0.toByte() )

            // No executor is given, so both listeners run on the main thread.
            successTask
                .addOnSuccessListener ( trustedTimeSuccessListener )
                .addOnFailureListener ( trustedTimeFailureListener )
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        ArrayUtils.asList ( arrayOf ( TimberInitializer::class.java ) )
}
