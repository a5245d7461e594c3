// Stand-in for the Firebase Remote Config backend that the app fetches its values from (the
// Firebase Remote Config SDK and its server are not served). It holds the values published for
// each app package: none unless a test publishes some.
package com.google.firebase.remoteconfig

import java.util.concurrent.ConcurrentHashMap

object RemoteConfigBackend {
    private val published = ConcurrentHashMap<String, Map<String, String>>()

    fun publish(packageName: String, values: Map<String, String>) {
        published[packageName] = values.toMap()
    }

    fun fetch(packageName: String): Map<String, String> = published[packageName] ?: emptyMap()
}
