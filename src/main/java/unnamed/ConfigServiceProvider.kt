/*
 * Builds the ConfigService lazily: the first configService call creates it and its executor, and
 * every later call shares them.
 */
package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.RemoteConfigBackend
import java.util.concurrent.Executors

/** The Remote Config component of the Firebase app ([AppRegistry]): holds the one ConfigService. */
class ConfigServiceProvider(private val context: Context) {

    private val service by lazy {
        // One daemon thread, so config tasks run one at a time in the order they were submitted.
        val executor = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "remote-config").apply { isDaemon = true }
        }
        ConfigService(context, executor, RemoteConfigBackend)
    }

    fun configService(): ConfigService = service
}
