// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging), which no registry
// serves here: a received message, its data pairs and, when it has one, its notification part.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val notification: Notification? = null) {

    class Notification(val title: String?, val body: String?, val channelId: String? = null)
}
