package com.elsavik.peepreader.line.startup

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import unnamed.AppOptions
import unnamed.AppRegistry
import unnamed.CoroutineErrors

class FirebaseInitializer : Initializer<Any>
{
    override fun create( context:Context ):Any
    {
        // Reuse the default app if it is already registered, otherwise build it from the bundled options
        val app = synchronized( AppRegistry.lock )
        {
            // The check and initializeApp share AppRegistry.lock, so two callers cannot both
            // register "[DEFAULT]".
            if ( AppRegistry.instances.containsKey( "[DEFAULT]" ) )
            {
                AppRegistry.getInstance()
            }
            else
            {
                val options = AppOptions.fromResource( context )
                if ( options == null )
                {
                    Log.w(
                        "FirebaseApp",
                        "Default FirebaseApp failed to initialize because no default options were found. This usually means that com.google.gms:google-services was not applied to your gradle project."
                    )
                    // Missing options only log a warning here; the null falls through to the
                    // failure report below.
                    null
                }
                else
                {
                    AppRegistry.initializeApp( context, options )
                }
            }
        }

        // Both a missing-options null and a null from initializeApp end up here, are reported
        // once, and create returns Unit (startup takes no null result).
        return app ?: run {
            CoroutineErrors.reportFailure( "FirebaseApp initialization failed" )
            Unit
        }
    }
            
    override fun dependencies():List<Class<out Initializer<*>>> = ArrayList()
}
