/*
 * Follows the main screen's notice steps through NoticeViewModel: notification-listener access,
 * the first-launch notice, the post-notification request and later the review dialog. Each launch
 * builds a new MainActivity, takes the view model it exposes as notice and waits in idle for the
 * background checks. The step on show is the current value of noticeEventLiveData. Answers are
 * kept across launches within a test, while startProcess and the cleared listener setting give
 * every test a first launch without notification access.
 */
package com.elsavik.peepreader.line.ui.main.notice

import android.content.ComponentName
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.elsavik.peepreader.line.R
import com.elsavik.peepreader.line.ui.main.MainActivity
import notification.LineNotificationListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.elsavik.peepreader.line.startup.FirebaseInitializer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.elsavik.peepreader.line.startProcess
import com.elsavik.peepreader.line.clickText

@RunWith(RobolectricTestRunner::class)
class NoticeFlowTest {

    /** The start runs FirebaseInitializer before the main screen asks the container for its clients. */
    @Before
    fun start() {
        startProcess()
        // No notification access; NotificationManagerCompat keeps the last list it read in a static.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
    }
    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): NoticeViewModel =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().notice.also { idle() }

    /** Runs the main looper until the view model's background checks (premium status) are done. */
    private fun idle() {
        // Fifty rounds of draining plus a 20 ms sleep, about a second, give work on other threads
        // time to post its result. The final drain delivers whatever arrived during the last
        // sleep.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The current step, or null when none is pending.
     */
    private fun NoticeViewModel.shown() = noticeEventLiveData.value

    @Test
    fun stepsRunInOrderAndAFinishedStepIsNotShownAgain() {
        // First launch: no notification access yet.
        var notice = launch()
        assertEquals(NoticeEvent.ShowNotificationListenerSettings(true), notice.shown())
        // The screen shows the step's notice as a dialog.
        val dialog = ShadowDialog.getLatestDialog()!!
        // Walks the dialog's view tree breadth first, one level per sequence element. ifEmpty
        // returns null when a level has no children, which ends generateSequence. The first
        // Compose root found holds the dialog's content.
        val root = dialog.window!!.decorView.let { generateSequence(listOf(it)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<RootForTest>().first() }
        // getAllSemanticsNodes(false) reads the unmerged tree, so text inside a button still
        // appears on its own node.
        val texts = root.semanticsOwner.getAllSemanticsNodes(false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }
        assertTrue(texts.any { it.text == app.getString(R.string.initial_settings__dialog_message, app.getString(R.string.app_name)) })
        // Skip moves on to the first-launch notice, and acknowledge moves on to the permission
        // request.
        notice.onSkipClicked()
        assertEquals(NoticeEvent.ShowFirstLaunchNotice, notice.shown())
        notice.onAcknowledgeClicked()
        assertEquals(NoticeEvent.RequestPostNotification, notice.shown())
        // Later answers the request without emitting a new step, so the value stays at
        // RequestPostNotification.
        notice.onLaterClicked()
        idle()
        // Neither the updated dialog nor the review dialog is shown on a new install.
        assertEquals(NoticeEvent.RequestPostNotification, notice.shown())

        // A later launch with notification access: the first-launch notice and the permission
        // request were answered, so the review dialog comes next, and its action starts the
        // in-app review.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, LineNotificationListenerService::class.java).flattenToString())
        notice = launch()
        assertEquals(NoticeEvent.ShowReviewDialog, notice.shown())
        notice.onPrimaryClicked()
        idle()
        // showInAppReviewLiveData is a Unit signal; holding Unit shows the primary action fired
        // it.
        assertEquals(Unit, notice.showInAppReviewLiveData.value)

        // And on the next launch nothing is left to show.
        notice = launch()
        assertEquals(null, notice.shown())
    }

    @Test
    fun openSettingsOnTheNotificationAccessNoticeStartsTheListenerSettings() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(NoticeEvent.ShowNotificationListenerSettings(true), main.notice.shown())
        clickText(ShadowDialog.getLatestDialog()!!.window!!.decorView, app.getString(R.string.notice__open_settings))
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertEquals(NoticeEvent.ShowFirstLaunchNotice, main.notice.shown())
    }

    @Test
    fun aRecreatedScreenShowsItsStepAgainAndEachLaterStepOnce() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val notice = controller.get().notice
        val events = mutableListOf<NoticeEvent>()
        notice.noticeEventLiveData.observeForever { events += it }
        // The view model outlives recreate, so notice stays the instance the new activity uses.
        controller.recreate()
        idle()
        notice.onSkipClicked()
        idle()
        val listenerSettings = NoticeEvent.ShowNotificationListenerSettings(true)
        assertEquals(listOf(listenerSettings, listenerSettings, NoticeEvent.ShowFirstLaunchNotice), events)
    }
}
