/*
 * Schedules ad SDK start-up without running it here: create posts an InitTask to the AdsRuntime
 * executor and returns at once. The dependencies make the Firebase, RevenueCat, process lifecycle
 * and Timber initializers run first.
 */
package com.elsavik.peepreader.line.startup

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import unnamed.AdsRuntime
import unnamed.ArrayUtils
import unnamed.InitTask

class MobileAdsInitializer : Initializer<Unit>
{
    override fun create( context: Context ): Unit {
        // The application context is passed on, so the posted task holds no shorter-lived
        // component context.
        val delegatingContext = context.applicationContext
        AdsRuntime.instance.executor.post (
            InitTask (
                this,
                delegatingContext
            )
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        ArrayUtils.asList(
            arrayOf(
                FirebaseInitializer::class.java,
                RevenueCatInitializer::class.java,
                ProcessLifecycleInitializer::class.java,
                TimberInitializer::class.java
            )
        )
}
