/*
 * Wraps a JSONObject; the Builder's mutable values field is replaced or filled, and build wraps
 * that same object.
 */
package unnamed

import org.json.JSONObject

/** The Remote Config defaults as a JSON object of key to value. */
class DefaultsConfig(val values: JSONObject) {

    class Builder {
        var values = JSONObject()

        fun build() = DefaultsConfig(values)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
