/*
 * Sets up remote config at startup. create takes the config service from the default app registry
 * and starts a fetch on the service's executor. It then reads the bundled defaults XML into a map
 * and stores it as a DefaultsConfig. When both tasks finish, ConfigCompletionListener receives the
 * service and an AdCallbackTask. The service is returned at once while the fetch and store go on
 * in the background, and FirebaseInitializer is listed as a dependency because the service comes
 * from AppRegistry.getInstance().
 */
package com.elsavik.peepreader.line.startup

import android.content.Context
import android.os.Handler
import android.util.Log
import androidx.startup.Initializer
import com.elsavik.peepreader.line.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import unnamed.AdCallbackTask
import unnamed.AppRegistry
import unnamed.ArrayUtils
import unnamed.BinaryFormat
import unnamed.CallbackExecutors
import unnamed.ConfigCompletionListener
import unnamed.ConfigServiceProvider
import unnamed.DefaultsConfig
import unnamed.DirectExecutor
import unnamed.ActionDispatcher
import unnamed.FetchCallable

class RemoteConfigInitializer : Initializer<Any>
{
    /**
     * One shared instance is given to every FetchCallable that create builds.
     */
    @JvmField
    val format = BinaryFormat( (0x15).toByte() )

    override fun create ( context: Context ): Any
    {
        val configProvider = AppRegistry.getInstance().get( ConfigServiceProvider::class.java ) as ConfigServiceProvider
        val configService = configProvider.configService()

        // The Handler is bound to the main looper, so the AdCallbackTask that the completion
        // listener receives is tied to the main thread.
        val currentLooper = context.mainLooper
        val mainHandler = Handler( currentLooper )
        val adCallbackTask = AdCallbackTask ( mainHandler, context, (0x3).toByte() )
        val fetchCallable = FetchCallable ( configService, format, (0x2).toByte() )

        // The fetch starts before the defaults are parsed, so the two overlap.
        val fetchTask = Tasks.call ( configService.executor, fetchCallable )
        val defaultsXml = hashMapOf<String, String?>()

        // Read the key/value entries of the defaults XML into a map
        val currentContext = configService.context
        // A parse error keeps the entries already put in defaultsXml, and those still become
        // defaults below.
        try
        {
            val resources = currentContext.resources

            // With no resources the map stays empty and is still handed to the defaults builder.
            if ( resources == null )
            {
                Log.e (
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            }
            else
            {
                var xmlParser = resources.getXml ( R.xml.remote_config_defaults )
                var eventType = xmlParser.eventType
                var tagName:String? = null
                var key:String? = null
                var value:String? = null

                // START_TAG remembers the tag name, TEXT stores the text as key or value, and the
                // closing entry tag commits the pair. Example:
                // <entry><key>a</key><value>b</value></entry> sets key a, then value b, and the
                // closing entry puts a to b.
                while ( eventType != XmlPullParser.END_DOCUMENT )
                {
                    when ( eventType )
                    {
                        XmlPullParser.START_TAG -> {
                            tagName = xmlParser.name
                        }

                        XmlPullParser.END_TAG -> {
                            if ( xmlParser.name.equals("entry") )
                            {
                                if ( key != null && value != null )
                                {
                                    // A repeated key overwrites the earlier value, so the last
                                    // entry wins.
                                    defaultsXml.put ( key, value )
                                }
                                else
                                {
                                    Log.w ( "FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag." )
                                }
                                // Clearing both stops a key from one entry pairing with the value
                                // of the next. An entry lacking either is warned about and
                                // dropped.
                                key = null
                                value = null
                            }
                            // Resetting the tag name keeps text after a closing tag from being
                            // read as a key or value.
                            tagName = null
                        }

                        XmlPullParser.TEXT -> {
                            if (tagName != null) {
                                // Each hash branch still checks the name with equals, so another
                                // tag with the same hash gets the warning.
                                when (tagName.hashCode()) {
                                    106079 -> {
                                        if (tagName.equals("key")) {
                                            key = xmlParser.text
                                        } else {
                                            Log.w(
                                                "FirebaseRemoteConfig",
                                                "Encountered an unexpected tag while parsing the defaults XML."
                                            )
                                        }
                                    }

                                    111972721 -> {
                                        if (tagName.equals("value")) {
                                            value = xmlParser.text
                                        } else {
                                            Log.w(
                                                "FirebaseRemoteConfig",
                                                "Encountered an unexpected tag while parsing the defaults XML."
                                            )
                                        }
                                    }

                                    else -> {
                                        Log.w(
                                            "FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML."
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // next() can throw the exceptions caught below.
                    eventType = xmlParser.next()
                }
            }
        }
        catch ( e:XmlPullParserException )
        {
            Log.e ( "FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e )
        }
        catch ( e:IOException )
        {
            Log.e ( "FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e )
        }

        val defaultsTask: Task<*>
        var defaultsConfig: DefaultsConfig? = null
        try {
            val builder = DefaultsConfig.builder()
            // A JSONException here leaves defaultsConfig null and is only logged.
            builder.values = JSONObject ( defaultsXml )
            defaultsConfig = builder.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
        }
        if (defaultsConfig != null) {
            // ActionDispatcher runs only if storing succeeds, on the completing thread via
            // DirectExecutor.
            defaultsTask = configService.store.setDefaultsAsync (defaultsConfig).onSuccessTask(
                DirectExecutor.INSTANCE,
                ActionDispatcher((0x14).toByte())
            )
        } else {
            // An already completed task stops the join below from waiting on defaults that were
            // never built.
            defaultsTask = Tasks.forResult(null)
        }

        val callbackExecutor = CallbackExecutors.background

        // whenAllComplete finishes when both tasks finish, whether they succeed or fail, so the
        // listener runs even after a failed fetch.
        val allCompleteTask = Tasks.whenAllComplete (
            callbackExecutor,
            fetchTask,
            defaultsTask
        )

        // The listener runs on the background callback executor, not the main thread.
        allCompleteTask.addOnCompleteListener (
            callbackExecutor,
            ConfigCompletionListener (
                configService,
                adCallbackTask,
                (0x19).toByte()
            )
        )

        return configService
    }

    override fun dependencies():List<Class<out Initializer<*>>> =
        ArrayUtils.asList (
            arrayOf (
                FirebaseInitializer::class.java,
                TimberInitializer::class.java
            )
        )
}
