/*
 * Runs a chain of startup notices for the main screen, one NoticeStep at a time. noticeState holds
 * the current step. The observer attached in onCreate runs that step's check, which either emits a
 * one-shot event for the screen or calls advance() to pass the step over. The screen's button and
 * consent callbacks record tracking and usually call advance(), which moves the chain forward. The
 * view model must be added as a lifecycle observer of the screen, or no step is ever handled.
 * Asynchronous checks are used for consent, premium status and in-app review.
 */
package com.elsavik.peepreader.line.ui.main.notice

import analytics.AnalyticsStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elsavik.peepreader.line.RevenueCatClient
import com.google.ads.consent.ConsentStatus
import consent.ConsentHelper
import dialog.UpdatedDialogHelper
import kotlinx.coroutines.launch
import a6.NotificationListenerServiceHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import p7.RemoteConfigClient
import prefs.AppPrefsStore
import q7.Tracker
import review.ReviewHelper
import ti.SingleLiveEvent
import timber.log.Timber
import unnamed.ComponentKey
import unnamed.ComponentLocator
import unnamed.MilestoneType
import unnamed.NotificationHelper
import unnamed.PrefsDataSource
import unnamed.PrefsRepository
import unnamed.ProviderContainer
import util.PlatformFeatures

class NoticeViewModel(
    private val revenueCatClient: RevenueCatClient,
    private val consentHelper: ConsentHelper,
    private val appPrefsStore: AppPrefsStore,
    private val analyticsStore: AnalyticsStore,
    private val updatedDialogHelper: UpdatedDialogHelper,
    private val uiScheduler: Scheduler,
    private val notificationListenerServiceHelper: NotificationListenerServiceHelper,
    private val notificationHelper: NotificationHelper,
    private val reviewHelper: ReviewHelper,
    private val tracker: Tracker,
    private val remoteConfigClient: RemoteConfigClient,
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        /** Builds the view model over the application's dependency container. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // requireNotNull throws if the creation extras carry no Application.
                val app = requireNotNull(this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
                // These casts throw ClassCastException if the container hands back other types.
                // One PrefsDataSource backs both stores, and one Tracker is shared by the
                // analytics store and the view model.
                val container = ComponentLocator.locate(app, ComponentKey::class.java) as ProviderContainer
                val store = container.prefsDataSourceProvider.get() as PrefsDataSource
                val tracker = container.trackerProvider.get() as Tracker
                val appPrefs = AppPrefsStore(store)
                val analytics = AnalyticsStore(store, tracker)
                NoticeViewModel(container.revenueCatClientProvider.get() as RevenueCatClient, ConsentHelper(app), appPrefs,
                    analytics, UpdatedDialogHelper(app, store, appPrefs), AndroidSchedulers.mainThread(),
                    NotificationListenerServiceHelper(app), NotificationHelper(app, container.prefsRepositoryProvider.get() as PrefsRepository),
                    ReviewHelper(analytics, appPrefs), tracker, container.remoteConfigClientProvider.get() as RemoteConfigClient)
            }
        }
    }

    /**
     * Holds the in-app review subscription, so it is disposed in onCleared.
     */
    private val disposables = CompositeDisposable()

    /**
     * Starts at Consent. Every assignment here re-runs the step handler registered in onCreate.
     */
    private val noticeState = MutableLiveData<NoticeStep>(NoticeStep.Consent)

    /**
     * Each private event is exposed read-only as LiveData for the screen to observe.
     */
    private val primaryClicked = SingleLiveEvent<Unit>()
    val primaryClickedLiveData: LiveData<Unit> get() = primaryClicked

    private val secondaryClicked = SingleLiveEvent<Unit>()
    val secondaryClickedLiveData: LiveData<Unit> get() = secondaryClicked

    private val postNotificationAllowed = SingleLiveEvent<Unit>()
    val postNotificationAllowedLiveData: LiveData<Unit> get() = postNotificationAllowed

    private val noticeEvent = SingleLiveEvent<NoticeEvent>()
    val noticeEventLiveData: LiveData<NoticeEvent> get() = noticeEvent

    private val skipped = SingleLiveEvent<Unit>()
    val skippedLiveData: LiveData<Unit> get() = skipped

    private val dismissed = SingleLiveEvent<Unit>()
    val dismissedLiveData: LiveData<Unit> get() = dismissed

    private val showInAppReview = SingleLiveEvent<Unit>()
    val showInAppReviewLiveData: LiveData<Unit> get() = showInAppReview

    /**
     * Read once when the view model is built, so the FirstLaunch step uses the value from creation
     * time even if the launch is recorded later.
     */
    private val firstLaunch = !appPrefsStore.hasLaunchedBefore()

    fun onPrimaryClicked() {
        tracker.logPrimaryClicked()
        analyticsStore.recordUserAction()
        primaryClicked.value = Unit
    }

    fun onSecondaryClicked() {
        tracker.logSecondaryClicked()
        secondaryClicked.value = Unit
    }

    fun onToggleChanged(isEnabled: Boolean) {
        // Both branches pass true; which tracker method is called records the user's choice.
        if (isEnabled) {
            tracker.setAnalyticsConsentGranted(true)
        } else {
            tracker.setAnalyticsConsentDenied(true)
        }
        advance()
    }

    fun onSkipClicked() {
        tracker.logSkipClicked()
        // Both emits skipped (the notice is passed over) and moves to the next step.
        skipped.value = Unit
        advance()
    }

    fun onDismissClicked() {
        // Does not call advance(), so the chain stays on the current step.
        tracker.logDismissClicked()
        dismissed.value = Unit
    }

    fun onLaterClicked() {
        tracker.logLaterClicked()
        advance()
    }

    fun onCompleteClicked() {
        analyticsStore.recordUserAction()
        tracker.logCompleteClicked()
        // Emitted before advance(), so the screen receives the permission event before the next
        // step's handler runs.
        postNotificationAllowed.value = Unit
        advance()
    }

    fun onAcknowledgeClicked() {
        appPrefsStore.acknowledgeNotice()
        advance()
    }

    /**
     * UNKNOWN is recorded the same way as NON_PERSONALIZED, and any other status leaves the
     * tracker untouched. ConsentSelected is emitted in every case, but this method does not
     * advance the chain.
     */
    fun onConsentStatusChanged(consentStatus: ConsentStatus) {
        when(consentStatus) {
            ConsentStatus.PERSONALIZED -> tracker.setPersonalizedAdsConsent(true)
            ConsentStatus.NON_PERSONALIZED -> tracker.setNonPersonalizedAdsConsent(true)
            ConsentStatus.UNKNOWN -> tracker.setNonPersonalizedAdsConsent(true)
            else -> {}
        }
        noticeEvent.value = NoticeEvent.ConsentSelected
    }

    private fun checkConsent() {
        // There are three outcomes. A failure advances. A PERSONALIZED or NON_PERSONALIZED status
        // advances, while any other status, including null or UNKNOWN, asks the screen for the
        // consent form. Consent not required clears the analytics and personalized-ads flags, then
        // advances.
        consentHelper.requestConsentStatus(object : ConsentHelper.ConsentListener {
            override fun onFailure(message: String?) {
                advance()
            }

            override fun onConsentStatusUpdated(consentStatus: ConsentStatus?) {
                if (consentStatus == ConsentStatus.PERSONALIZED ||
                    consentStatus == ConsentStatus.NON_PERSONALIZED
                ) {
                    advance()
                } else {
                    noticeEvent.value = NoticeEvent.ShowConsentForm
                }
            }

            override fun onConsentNotRequired() {
                tracker.setAnalyticsConsentGranted(false)
                tracker.setPersonalizedAdsConsent(false)
                advance()
            }
        })
    }

    // Moves to the next notice step, if there is one.
    fun advance() {
        // If next() returns null, the state is left as it is and no handler runs again.
        noticeState.value?.next()?.also {
            noticeState.value = it
        }
    }

    /**
     * onAccessGranted runs only when the user is not premium, the helper says the dialog should
     * show and remote config enables it. An exception from the premium check is logged and takes
     * the denied path.
     */
    private fun checkNotificationAccess(onAccessGranted: () -> Unit, onAccessDenied: () -> Unit) {
        viewModelScope.launch {
            runCatching { revenueCatClient.isPremium() }
                .onSuccess { isPremium ->
                    if (!isPremium && updatedDialogHelper.shouldShow() && remoteConfigClient.isUpdatedDialogEnabled()) {
                        onAccessGranted()
                    } else {
                        onAccessDenied()
                    }
                }
                .onFailure {
                    Timber.e(it)
                    onAccessDenied()
                }
        }
    }

    override fun onCleared() {
        // Disposing cancels a pending in-app review check, so its callbacks cannot call advance()
        // on a cleared view model.
        disposables.dispose()
        super.onCleared()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Every state set by advance() re-runs this handler. Each step either emits an event and
        // waits for a UI callback that calls advance(), or skips itself by calling advance().
        // The current value is delivered once the screen starts, so Consent is handled then. The
        // handler goes with the screen, so a recreated screen shows its step again, handled once.
        noticeState.observe(owner) { state ->
            when (state) {
                NoticeStep.Consent -> checkConsent()
                NoticeStep.NotificationListener -> if (!notificationListenerServiceHelper.isNotificationListenerEnabled()) {
                    // isOldUser is true when the FIRST_SHOW_INITIAL_SETTINGS milestone has not
                    // been recorded.
                    val isOldUser = !analyticsStore.hasRecorded(MilestoneType.FIRST_SHOW_INITIAL_SETTINGS)
                    noticeEvent.value = NoticeEvent.ShowNotificationListenerSettings(isOldUser)
                    tracker.logNotificationListenerNoticeShown()
                } else {
                    advance()
                }
                NoticeStep.FirstLaunch -> if (firstLaunch) {
                    noticeEvent.value = NoticeEvent.ShowFirstLaunchNotice
                } else {
                    advance()
                }
                // All three conditions must hold: the platform has the feature, the permission is
                // missing and the request flag is still set.
                NoticeStep.PostNotification -> if (PlatformFeatures.hasPostNotification() && !notificationHelper.hasPostNotificationPermission() && appPrefsStore.isPostNotificationRequestEnabled()) {
                    // The flag is cleared before the event, so the request is made at most once
                    // and is skipped on a recreated screen even if the user never answered.
                    appPrefsStore.disablePostNotificationRequest()
                    noticeEvent.value = NoticeEvent.RequestPostNotification
                } else {
                    advance()
                }
                // The updated dialog is marked shown before its event is emitted, so later checks
                // can account for it.
                NoticeStep.UpdatedDialog -> checkNotificationAccess(
                    onAccessGranted = {
                        updatedDialogHelper.markShown()
                        noticeEvent.value = NoticeEvent.ShowUpdatedDialog
                    },
                    onAccessDenied = { advance() }
                )
                NoticeStep.ReviewDialog -> if (reviewHelper.shouldShowReviewDialog()) {
                    // The showing is recorded before the event, so later checks of
                    // shouldShowReviewDialog can take it into account.
                    analyticsStore.recordReviewDialogShown()
                    tracker.logReviewDialogShown()
                    noticeEvent.value = NoticeEvent.ShowReviewDialog
                } else {
                    advance()
                }
                NoticeStep.InAppReview -> reviewHelper.shouldShowInAppReview()
                    .observeOn(uiScheduler)
                    .subscribeBy(
                        onError = { t ->
                            Timber.e(t)
                            advance()
                        },
                        onSuccess = { shouldShowInAppReview ->
                            if (shouldShowInAppReview) {
                                showInAppReview.value = Unit
                            } else {
                                advance()
                            }
                        }
                    )
                    .addTo(disposables)
                // No handler runs here; the chain stops once advance() returns no further step.
                NoticeStep.Done -> {}
            }
        }
    }
}
