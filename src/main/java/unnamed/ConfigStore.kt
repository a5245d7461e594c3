/*
 * setDefaultsAsync copies a DefaultsConfig's JSON into a plain string map on the executor;
 * ConfigService reads that map as its fallback.
 */
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor

/** The Remote Config defaults, set on the config executor. */
class ConfigStore(private val executor: Executor) {
    @Volatile
    var defaults: Map<String, String> = emptyMap()
        private set

    fun setDefaultsAsync(config: DefaultsConfig): Task<DefaultsConfig> =
        Tasks.call(executor) {
            val values = config.values
            // getString turns each value into text, so {"n": 5} stores "5".
            defaults = values.keys().asSequence().associateWith { values.getString(it) }
            config
        }
}
