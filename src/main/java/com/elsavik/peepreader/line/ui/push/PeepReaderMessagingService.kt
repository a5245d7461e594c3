package com.elsavik.peepreader.line.ui.push

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import com.elsavik.peepreader.line.ui.main.router.RouterActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.NotificationHelper
import unnamed.NotificationPoster
import unnamed.PrefsRepository
import unnamed.ProviderContainer

/**
 * Turns a push message into a notification; its tap opens the app with the message's data as
 * extras, so a "click_action" reaches the router as its path.
 */
class PeepReaderMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification ?: return Timber.w("RemoteMessage notification is null.")
        val container = ComponentLocator.locate(this, ComponentKey::class.java) as ProviderContainer
        val extras = Bundle()
        // Keys the messaging layer uses for itself are left out.
        for ((key, value) in message.data) {
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && key != "from" &&
                key != "message_type" && key != "collapse_key"
            ) {
                extras.putString(key, value)
            }
        }
        val intent = Intent(this, RouterActivity::class.java)
            .putExtras(extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(this, 1, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val channel = notification.channelId
            ?: NotificationHelper(this, container.prefsRepositoryProvider.get() as PrefsRepository).createChannel()
        NotificationPoster.post(container.notificationPosterProvider.get() as NotificationPoster, 1, notification.title, null, null,
            pendingIntent, channel, notification.body, null, 2, null, 1026610)
    }
}
