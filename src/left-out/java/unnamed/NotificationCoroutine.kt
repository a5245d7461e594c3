/*
 * Puts one of five suspending actions behind a single invoke, chosen by the type byte given at
 * construction, with first, count and second holding that action's inputs. Type 0 posts a debug
 * notification, 1 runs a supplied function on a CounterStep, 2 shows a badge, 3 reports an ad
 * event, and any other type runs a close-button countdown on an ad view. The secondary
 * constructors fix types 1 and 4. Types 0, 2 and 3 can only be reached through the primary
 * constructor, whose caller must pair the type with matching objects, because each action casts
 * first and second to its own types.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.BaseBundle
import android.os.Build
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.elsavik.peepreader.line.R
import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

class NotificationCoroutine(
    private val first: Any?,
    private val count: Int,
    private val second: Any?,
    private val type: Byte,
) {
    constructor(step: CounterStep, count: Int) : this(null, count, step, 1)

    constructor(view: ads_mobile_sdk.sq2, request: ads_mobile_sdk.pq2) : this(view, 0, request, 4)

    /**
     * Only type 1 uses argument and can return a value other than Unit.
     */
    suspend fun invoke(argument: Any?): Any? = when (type.toInt()) {
        0 -> showDebugNotification()
        1 -> showCounterStep(argument as BinaryFunction)
        2 -> showBadgeInfo()
        3 -> notifyAdEvent()
        else -> runCloseButtonCountdown()
    }

    private suspend fun showDebugNotification() {
        val iconFile = first as IconFile
        val title = "Title: $iconFile"
        val message = "$iconFile, message: $count"
        val imageLoader = (second as TwitterWidget).imageLoader
        // The channel uses the package name as its id, has sound turned off and is public on the
        // lock screen; it is created again on every call, and Android keeps a single channel for
        // each id.
        val channel = NotificationChannel(imageLoader.context.packageName, imageLoader.context.getString(R.string.debug), 3).apply {
            setSound(null, null)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        (imageLoader.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        val builder = NotificationBuilder(imageLoader.context, imageLoader.context.packageName).apply {
            contentTitle = NotificationBuilder.limitText(title)
            contentText = NotificationBuilder.limitText(message)
            notification.icon = R.drawable.ic_stat_notify
            setOngoing(true)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            notification.vibrate = longArrayOf(0L)
            val chatId = iconFile.id
            // The chat id is carried in the notification extras under "line.chat.id".
            val chatBundle = MapUtils.of(KeyValuePair("line.chat.id", chatId))
            extras = chatBundle
        }
        val notification = builder.build()

        // From API 33 onward the notification is posted only if POST_NOTIFICATIONS is granted;
        // otherwise nothing is sent, but the delay below still runs.
        if (Build.VERSION.SDK_INT < 33 ||
            MapUtils.checkSelfPermission(
                imageLoader.context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val context = imageLoader.context
            val sender = NotificationSender(context)
            val extras: BaseBundle? = NotificationCompat.getExtras(notification)
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                // Side-channel notifications are queued for delivery and removed from the manager
                val request = NotifyRequest(context.packageName, notification)
                // The shared queue is created lazily under sideChannelLock, so concurrent callers
                // build it only once.
                synchronized(NotificationSender.sideChannelLock) {
                    var queue = NotificationSender.sideChannelQueue
                    if (queue == null) {
                        queue = SideChannelQueue(context.applicationContext)
                        NotificationSender.sideChannelQueue = queue
                    }
                    queue.handler.obtainMessage(0, request).sendToTarget()
                }
                sender.notificationManager.cancel("debug_notification", 9999)
            } else {
                // A fixed tag and id mean each call replaces the previous debug notification
                // instead of adding another one.
                sender.notificationManager.notify(
                    "debug_notification",
                    9999,
                    notification
                )
            }
        }
        // Suspends for one millisecond on every path, including when permission is missing.
        delay(1.toDuration(DurationUnit.MILLISECONDS))
    }

    private suspend fun showCounterStep(action: BinaryFunction): Any? {
        // Passes the stored CounterStep and count to the caller's function and returns whatever it
        // returns.
        return action.invoke(second as CounterStep, count)
    }

    private suspend fun showBadgeInfo() {
        val controller = first as BadgeController
        controller.show(count, (second as BadgeInfo).value)
    }

    private fun notifyAdEvent() {
        val source = first as ads_mobile_sdk.g94
        val target = source.a
        // Forwards count and the string held in second together with fields taken from first.
        ads_mobile_sdk.it0.a(target, count, source.e.q, second as String)
    }

    private suspend fun runCloseButtonCountdown() {
        val request = second as ads_mobile_sdk.pq2
        val view = first as ads_mobile_sdk.sq2

        // A non-null view.i means the close button already exists, so the countdown is skipped and
        // the final block below adds nothing.
        if (view.i == null) {
            val flags = request.h.a
            val defaultDelay = 3000.toDuration(DurationUnit.MILLISECONDS)
            // The flag is read in milliseconds with a default of 3000 and truncated to whole
            // seconds: 3000 ms shows 3, 2, 1, 2500 ms shows 2, 1, and anything under 1000 ms skips
            // the countdown.
            var remaining = flags.get(
                "gads:picture_in_picture:close_button_delay_ms",
                defaultDelay,
                ads_mobile_sdk.`as`.`a$8`
            ).toLong(DurationUnit.SECONDS).toInt()

            if (remaining > 0) {
                while (true) {
                    val countdownView = view.j
                    // On loop exit the countdown view is removed and both of its references are
                    // cleared.
                    if (remaining <= 0) {
                        if (countdownView != null) {
                            view.removeView(countdownView)
                            view.j = null
                            view.k = null
                        }
                        break
                    }
                    // The countdown view is built only on the first tick and reused for the ticks
                    // after it.
                    if (countdownView == null) {
                        val container = FrameLayout(view.context)
                        val bgDrawable = GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            cornerRadius = 1000f
                            setColor(Color.argb(204, 255, 255, 255))
                        }
                        container.background = bgDrawable

                        val label = TextView(view.context).apply {
                            setTextColor(Color.BLACK)
                            includeFontPadding = false
                            typeface = Typeface.DEFAULT_BOLD
                            gravity = Gravity.CENTER
                        }
                        container.addView(
                            label, FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER
                            )
                        )

                        // The value returned by view.a is kept in view.j so it can be removed
                        // later, and the label goes into view.k so each tick can update its text.
                        view.j = view.a(container)
                        view.k = label
                        view.requestLayout()
                    }

                    view.k?.text =
                        String.format(Locale.getDefault(), "%d", remaining)

                    // Each tick lasts one second before the remaining count drops by one.
                    delay(1000L)
                    remaining--
                }
            }
        }

        // Final state: show close button and remove countdown
        val closeAction = ads_mobile_sdk.im(request, 10.toByte())
        // Removes a countdown view that is still attached; after a normal loop exit view.j is
        // already null, so nothing happens here then.
        val countdownView = view.j
        if (countdownView != null) {
            view.removeView(countdownView)
            view.j = null
            view.k = null
        }

        if (view.i == null) {
            val closeButtonView = ImageView(view.context).apply {
                setImageResource(com.google.android.libraries.ads.mobile.sdk.R.drawable.admob_close_button_white_circle_black_cross)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }

            // Storing the button in view.i also makes any later run skip both the countdown and
            // the creation of a new button.
            val closeButton = view.a(closeButtonView)
            closeButton.setOnClickListener(ViewClickListener(closeAction, 1.toByte()))
            view.i = closeButton
        }
    }
}
