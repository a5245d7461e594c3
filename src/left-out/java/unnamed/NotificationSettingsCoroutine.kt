/*
 * Builds a settings snapshot or a combined stage result through a hand-written coroutine state
 * machine whose branch is fixed by kind. Kind 0, made from a DataStoreHolder, reads consent and
 * charging state, then suspends to read an enabled flag and then a key set. It gathers permission,
 * preference and device values and publishes one SettingsState to the holder's settings flow. Kind
 * 1 suspends on a StageBlock over its stage, then on the delegate with the enabled flag, and
 * returns a StageResult. label, savedInt, enabled, result and source carry locals across
 * suspension, so each resume must reach the instance that suspended.
 */
package unnamed

class NotificationSettingsCoroutine : g18, r93<Any?, Any?, Any?> {
    /**
     * Between suspensions, kind 0 keeps the 1-or-0 charging value here and kind 1 keeps the hash
     * of the loaded value.
     */
    var savedInt = 0
    /**
     * Resume point: 0 is a fresh start and 1 and 2 are the two suspension points. Any other value
     * is rejected.
     */
    var label: Byte = 0
    var enabled = false
    /**
     * Holds the consent status in kind 0, and the loaded stage value in kind 1, while suspended.
     */
    var result: Any? = null
    val kind: Byte
    /**
     * Starts as the stage in kind 1. In kind 0 it carries the settings flow across suspension.
     */
    var source: Any? = null
    val delegate: Any?

    constructor(stage: PipelineStage, block: r93<Any?, Any?, Any?>, completion: cl1<*>?) : super(2, completion) {
        kind = 1
        source = stage
        delegate = block
    }

    /**
     * Kind 0 leaves source null until its first run stores the settings flow in it.
     */
    constructor(holder: DataStoreHolder, completion: cl1<*>?) : super(2, completion) {
        kind = 0
        delegate = holder
    }

    /**
     * Kind 1 copies the incoming Boolean into enabled, so the new instance later passes it to the
     * delegate.
     */
    override fun create(value: Any?, completion: cl1<*>?): cl1<*> {
        return when (kind.toInt()) {
            0 -> NotificationSettingsCoroutine(delegate as DataStoreHolder, completion)
            else -> {
                val copy = NotificationSettingsCoroutine(
                    source as PipelineStage,
                    delegate as r93<Any?, Any?, Any?>,
                    completion,
                )
                copy.enabled = value as Boolean
                copy
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> (create(p1 as pm1, p2 as cl1<*>?) as NotificationSettingsCoroutine).invokeSuspend(ko8.a)
        else -> (create(p1 as Boolean, p2 as cl1<*>?) as NotificationSettingsCoroutine).invokeSuspend(ko8.a)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val suspended = qm1.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val dv1 = delegate as DataStoreHolder
                val deviceState = dv1.deviceState
                val settings = dv1.settings

                val consent: ConsentStatus?
                val charging: Int
                val flow: xc5
                val isEnabled: Boolean
                val keys: Any?
                // label 1: waiting for the enabled flag, label 2: waiting for the key set
                if (label.toInt() == 2) {
                    isEnabled = enabled
                    charging = savedInt
                    flow = source as xc5
                    consent = result as ConsentStatus?
                    sia.a0(p0)
                    keys = p0
                } else {
                    val flag: Any?
                    if (label.toInt() == 1) {
                        charging = savedInt
                        flow = source as xc5
                        consent = result as ConsentStatus?
                        sia.a0(p0)
                        flag = p0
                    } else if (label.toInt() == 0) {
                        sia.a0(p0)
                        consent = settings.consentStatus()
                        // Example: a status code of 3 gives 1 even when the device state is
                        // inactive, while any other code gives 1 only while deviceState.isActive()
                        // is true. It stays an Int so it can ride in savedInt, and it becomes a
                        // Boolean only inside the SettingsState.
                        charging = if (dv1.batteryMonitor.status.code() == 3 || deviceState.isActive()) 1 else 0
                        flow = dv1.settingsFlow
                        val enabledFlag = dv1.enabledFlag
                        // Locals are copied into fields before the read because a suspended read
                        // resumes through invokeSuspend with fresh locals. The label 1 branch
                        // restores them from these fields.
                        result = consent
                        source = flow
                        savedInt = charging
                        label = 1
                        flag = enabledFlag.read(this)
                        if (flag === suspended) {
                            return suspended
                        }
                    } else {
                        // Any label other than 0, 1 or 2 means a resume without a prior start: the
                        // message goes to uc.p and null is returned.
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Reached both straight after a read that did not suspend and on a label 1
                    // resume. The fields are saved again before the second read for the same
                    // reason as before the first.
                    isEnabled = flag as Boolean
                    val keySource = dv1.keySource
                    result = consent
                    source = flow
                    savedInt = charging
                    enabled = isEnabled
                    label = 2
                    keys = keySource.read(this)
                    if (keys === suspended) {
                        return suspended
                    }
                }

                // Nothing below suspends, so the rest runs in one pass whichever branch supplied
                // the key set.
                val privacyInfo = keys as Set<*>

                val powerManager = dv1.powerManager
                val packageName = dv1.context.packageName
                // True when the app is not exempt from battery optimizations, because the
                // PowerManager answer is negated.
                val z2 = !powerManager.isIgnoringBatteryOptimizations(packageName)

                val orientationStatus = dv1.orientationSource.current()
                val connectionStatus = dv1.connectionSource.isConnected()

                // Both the stored setting and the system notification check must be on. The system
                // is not queried when the setting is off.
                val notificationStatus = if (settings.notificationsEnabled()) {
                    ol5(dv1.appContextHolder.context).a.areNotificationsEnabled()
                } else {
                    false
                }

                val notificationSetting = NotificationPermissionSetting(notificationStatus)

                // Missing keys fall back to the given defaults: the two sticker settings default
                // to true and the other preferences to false.
                val notificationAutoRemoveEnabled: Boolean =
                    PreferenceUtils.getBoolean(settings.preferences, "notification_auto_remove_enabled", false)
                val autoRemoveSetting = AutoRemoveSetting(notificationAutoRemoveEnabled)

                val autoMarkAsRead: Boolean =
                    PreferenceUtils.getBoolean(settings.preferences, "auto_mark_as_read_enabled", false)
                val autoMarkAsReadSetting = AutoMarkAsReadSetting(autoMarkAsRead)

                val stickerEnabled =
                    PreferenceUtils.getBoolean(settings.preferences, "sticker_notification_enabled", true)
                val stickerSetting = StickerNotificationSetting(stickerEnabled)

                val bigPictureStickerEnabled =
                    PreferenceUtils.getBoolean(settings.preferences, "big_picture_sticker_notification_enabled", true)
                val bigPictureStickerSetting = BigPictureStickerSetting(bigPictureStickerEnabled)

                val lockEnabled = PreferenceUtils.getBoolean(settings.preferences, "lock_enabled", false)
                val lockSetting = LockSetting(lockEnabled)

                val useDefaultBrowser: Boolean =
                    PreferenceUtils.getBoolean(settings.preferences, "use_default_browser", false)
                val defaultBrowserSetting = DefaultBrowserSetting(useDefaultBrowser)

                val deviceFlag = deviceState.current().enabled
                val deviceFlagSetting = DeviceFlagSetting(deviceFlag)

                // Only the two enabled statuses count. A null or any other status gives false.
                val zb = consent != null && j1a.E(
                    arrayOf(
                        ConsentStatus.ENABLED_IN_EEA,
                        ConsentStatus.ENABLED_OUT_EEA
                    )
                ).contains(consent)
                val consentSetting = ConsentSetting(zb)

                val av1 =
                    SettingsState(
                        isEnabled,
                        privacyInfo,
                        z2,
                        orientationStatus,
                        connectionStatus,
                        notificationSetting,
                        autoRemoveSetting,
                        autoMarkAsReadSetting,
                        stickerSetting,
                        bigPictureStickerSetting,
                        lockSetting,
                        defaultBrowserSetting,
                        charging != 0,
                        deviceFlagSetting,
                        consentSetting,
                    )

                (flow as mu7).m(null, av1)

                // Kind 0 reports only through the flow, and its own return value is ko8.a.
                return ko8.a
            }

            else -> {
                // enabled was set by create from the invoke argument, and it is written back
                // before each suspension.
                val isEnabled = enabled
                var hash = 0
                val x: Any?
                val computed: Any?
                // label 1: waiting for the stage value, label 2: waiting for the delegate
                if (label.toInt() == 2) {
                    hash = savedInt
                    x = result
                    sia.a0(p0)
                    computed = p0
                } else {
                    val loaded: Any?
                    if (label.toInt() == 1) {
                        sia.a0(p0)
                        loaded = p0
                    } else if (label.toInt() == 0) {
                        sia.a0(p0)
                        val y = source as PipelineStage
                        enabled = isEnabled
                        label = 1
                        // label is set to 1 before the call so that a resume carrying the loaded
                        // value enters the label 1 branch.
                        loaded = xw9.D(StageBlock(y, null, 1), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } else {
                        uc.p("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A null loaded value leaves hash at 0. Otherwise, for example, a String is
                    // reduced to its hashCode.
                    if (loaded != null) {
                        hash = loaded.hashCode()
                    }
                    val sf = delegate as r93<Any?, Any?, Any?>
                    result = loaded
                    enabled = isEnabled
                    savedInt = hash
                    label = 2
                    // The delegate receives this instance as its continuation, so its eventual
                    // value arrives as p0 under label 2.
                    computed = sf.invoke(isEnabled, this)
                    if (computed === suspended) {
                        return suspended
                    }
                    x = loaded
                }
                // The delegate's result must be a Number; for example, 5L becomes 5. StageResult
                // carries the hash, this count and the loaded value itself.
                val k = (computed as Number).toInt()
                return StageResult(hash, k, x)
            }
        }
    }
}
