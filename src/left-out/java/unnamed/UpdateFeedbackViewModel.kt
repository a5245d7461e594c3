/*
 * Drives an update notice and a feeling/review sheet through four state flows: UI flags, the sheet
 * step, the pending feeling prompt, and an entitlement snapshot built from billing, ad settings,
 * update info and the UI flags. `init` fills the feeling prompt once from `appStateProvider`.
 * `onAction` is the single entry point. Most actions clear the pending prompt, log through
 * `crashlyticsLogger`, and move the sheet one step forward. Navigation leaves as one-off events
 * through an unlimited channel exposed as `eventFlow`.
 */
package unnamed

class UpdateFeedbackViewModel(
    dependencies: ViewModelDependencies,
    val settings: SettingsSource,
    val remoteConfig: RemoteConfigSource,
    val preferences: StorageRepository,
    val feedbackPreferences: PrefsRepository,
    val analyticsLogger: LoggerSource,
    val reviewLauncher: ReviewLauncher,
    val navigationChannel: NotificationPoster,
    val appStateProvider: AppStateProvider,
    val billingProvider: TaggedHolder,
    val eventTracker: NativeAdRepository,
    val crashlyticsLogger: UserRepository,
) : ViewModel() {

    /**
     * The mutable state flow that contains the UI flags.
     */
    val uiState = MutableStateFlow(UiState(false, false, false))

    /**
     * The mutable state flow that contains the current sheet step.
     */
    val sheetState = MutableStateFlow<SheetState>(SheetState.Idle)

    /**
     * The mutable state flow that contains the pending feeling prompt, if any.
     */
    val feelingState = MutableStateFlow<FeelingState?>(null)

    /**
     * Read-only view of [feelingState].
     */
    val upgradeState = feelingState.asStateFlow()

    /**
     * The state that contains the current entitlement.
     */
    val entitlementState = combine(
        dependencies.billing.entitlementFlow(),
        dependencies.adSettings.state.asStateFlow(),
        dependencies.updates.updateInfoFlow().onStart { emit(null) },
        uiState,
    ) { entitlement, adState, updateInfo, _ ->
        EntitlementState(entitlement, adState.entry, adState.isPremium, adState.isTrial, updateInfo)
    }.flowOn(dependencies.dispatcher).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        initialValue = EntitlementState(Entitlement.Unknown, PremiumEntry.ViewPremiumDetails, false, false, null),
    )

    /**
     * With unlimited capacity, `trySend` only fails once the channel is closed. `receiveAsFlow`
     * hands each event to a single collector.
     */
    val eventChannel = Channel<NavigationEvent>(Channel.UNLIMITED)

    /**
     * The flow of one-off navigation events.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Whether the user should be shown the caution.
     */
    val shouldShowCaution = !preferences.store.readBoolean("caution_before_use", false)

    /**
     * This runs asynchronously, so `feelingState` stays null until `presentUpgrade` returns.
     * Whatever it returns then replaces the current value.
     */
    init {
        viewModelScope.launch {
            val upgrade = appStateProvider.presentUpgrade()
            feelingState.update {
                upgrade
            }
        }
    }

    /**
     * Clear the pending feeling prompt.
     */
    fun clearPendingEvent() {
        // Nearly every action calls this first, so a prompt never outlives the user's response.
        feelingState.value = null
    }

    /**
     * Ask for the user's feeling once the sheet has reached the feeling step.
     */
    fun resetFeelingIfNeeded() {
        // Only at the `Feeling` step does this ask. At any other step the prompt is left as it is.
        if (sheetState.value == SheetState.Feeling) {
            feelingState.value = FeelingState.Ask
        }
    }

    /**
     * Move the sheet on to its next step, if there is one.
     */
    fun clearSheetEvent() {
        // A null `next` marks the last step, where the sheet stays put.
        val next = sheetState.value.next
        if (next != null) {
            sheetState.value = next
        }
    }

    /**
     * Execute one-off actions.
     */
    fun onAction(hk: UpdateAction) {
        when (hk) {
            UpdateAction.Dismiss -> {
                clearPendingEvent()
                crashlyticsLogger.logDismissed()
                clearSheetEvent()
            }

            // Store the user's crash reporting consent.
            is UpdateAction.Toggle -> {
                clearPendingEvent()

                // Enabling calls the logger directly. Disabling calls nothing and only stores a
                // status string in the consent store.
                if (hk.enabled) {
                    crashlyticsLogger.setCrashlyticsEnabled(true)
                } else {
                    crashlyticsLogger.consent.store.putString("crashlytics_consent_status", "disabled_in_eea")
                }

                clearSheetEvent()
            }

            UpdateAction.Confirm -> {
                clearPendingEvent()

                crashlyticsLogger.logFirst(FirstClick.FIRST_CLICK_INITIAL_SETTINGS_ENABLE)

                clearSheetEvent()
            }

            // Remember that the caution has been accepted.
            UpdateAction.Caution -> {
                clearPendingEvent()
                preferences.store.putBoolean("caution_before_use", true)

                clearSheetEvent()
            }

            is UpdateAction.CheckNow -> {
                clearPendingEvent()
                val entitlement = entitlementState.value.entitlement
                // Lowercasing gives the logged name "updated_check_now_tapped"; the other notice
                // events below follow the same pattern.
                val eventName = "UPDATED_CHECK_NOW_TAPPED".lowercase()
                val map = mapOf(
                    "entitlement" to UserRepository.entitlementValue(entitlement),
                )
                crashlyticsLogger.logEvent(map.toEventParams(), eventName)
                // The branch depends on the option's ordinal: 0 sends `CHECK_NOW`, 1 does nothing,
                // and any other value throws.
                when (hk.option.ordinal) {
                    0 -> eventChannel.trySend(NavigationEvent.CHECK_NOW)
                    1 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Log the notice the first time it is shown.
            UpdateAction.ShowNoticeEvent -> {
                // `isNoticeShown` is never reset in this class, so the shown event is logged at
                // most once per view model.
                if (!uiState.value.isNoticeShown) {
                    // `uiState` is an input of the `combine`, so this update also makes
                    // `entitlementState` recompute.
                    uiState.update {
                        it.copy(isNoticeShown = true)
                    }
                    val state = entitlementState.value
                    val entitlement = state.entitlement
                    val eventName = "UPDATED_NOTICE_SHOWN".lowercase()
                    val map = mapOf(
                        "entitlement" to UserRepository.entitlementValue(entitlement),
                    )
                    crashlyticsLogger.logEvent(map.toEventParams(), eventName)
                    crashlyticsLogger.logDialogShown(AdRequestParams.UpdatedNoticeDialog, state.isPremium, state.isTrial)
                }
            }

            UpdateAction.NoticeClosed -> {
                val entitlement = entitlementState.value.entitlement
                val eventName = "UPDATED_NOTICE_CLOSED".lowercase()
                val map = mapOf(
                    "entitlement" to UserRepository.entitlementValue(entitlement),
                )
                crashlyticsLogger.logEvent(map.toEventParams(), eventName)

                clearPendingEvent()
                clearSheetEvent()
            }

            UpdateAction.NoticeDismiss -> {
                // The details expand once, and only when update info has arrived. The first
                // `updateInfo` is null because of `onStart { emit(null) }`.
                if (!uiState.value.isDetailsShown && entitlementState.value.updateInfo != null) {
                    uiState.update {
                        it.copy(isDetailsShown = true)
                    }

                    crashlyticsLogger.logDialogExpanded(AdRequestParams.UpdatedNoticeDialog)
                }
            }

            // Start the flow once, while the feeling prompt is showing.
            is UpdateAction.Feeling -> {
                val activity = hk.activity
                val id = hk.id
                val state = entitlementState.value
                val ui = uiState.value
                // All three conditions must hold. Setting `isLaunching` and clearing the prompt
                // both happen before the launch, so a repeated action is ignored. `isLaunching` is
                // not cleared anywhere in this class.
                if (feelingState.value == FeelingState.Ask && state.updateInfo != null && !ui.isLaunching) {
                    uiState.update {
                        it.copy(isLaunching = true)
                    }

                    clearPendingEvent()
                    crashlyticsLogger.logDialogAction(AdRequestParams.UpdatedNoticeDialog)

                    // The launch runs in `viewModelScope`, so it is cancelled when the view model
                    // is cleared.
                    viewModelScope.launch {
                        reviewLauncher.launch(activity, id)
                    }
                }
            }

            UpdateAction.FeelingGood -> {
                clearPendingEvent()

                crashlyticsLogger.logFirst(FirstClick.FIRST_FEEL_GOOD)
                // This branch neither advances the sheet nor stores `should_ask_feeling`, unlike
                // `FeelingBad` below.
                feelingState.value = FeelingState.Good
            }

            UpdateAction.FeelingBad -> {
                clearPendingEvent()
                crashlyticsLogger.logFirst(FirstClick.FIRST_FEEL_BAD)

                // Storing false here is what stops later sessions from asking again.
                feedbackPreferences.store.putBoolean("should_ask_feeling", false)
                feelingState.value = FeelingState.Bad
            }

            // Open the app store for a review.
            UpdateAction.MoveToReview -> {
                clearPendingEvent()

                // Going to the review also turns off future feeling prompts, the same as a bad
                // response.
                feedbackPreferences.store.putBoolean("should_ask_feeling", false)

                crashlyticsLogger.logFirst(FirstClick.FIRST_MOVE_TO_REVIEW)
                eventChannel.trySend(NavigationEvent.REVIEW)

                clearSheetEvent()
            }

            // Open the feedback screen.
            UpdateAction.MoveToFeedback -> {
                clearPendingEvent()

                crashlyticsLogger.logFirst(FirstClick.FIRST_MOVE_TO_FEEDBACK)
                eventChannel.trySend(NavigationEvent.FEEDBACK)

                clearSheetEvent()
            }

            is UpdateAction.Launch -> {
                // Unlike `Feeling`, this launches with no id and no guards. The prompt and the
                // sheet are left unchanged.
                val activity = hk.activity
                viewModelScope.launch {
                    reviewLauncher.launch(activity)
                }
            }

            // Closing only clears the prompt and advances the sheet. Nothing is logged.
            UpdateAction.Close -> {
                clearPendingEvent()

                clearSheetEvent()
            }
        }
    }
}
