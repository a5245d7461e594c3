package p7

import unnamed.ConfigService

/** The screens' view of Remote Config; callers build it over the app's [ConfigService]. */
class RemoteConfigClient(private val config: ConfigService) {

    /** Whether the paywall screen is offered. */
    val paywallEnabled: Boolean
        get() = config.getBoolean("paywall_enabled")

    /** Whether plans may be bought. */
    val canPurchase: Boolean
        get() = config.isEnabled("can_purchase")

    /** Whether photo messages show the premium prompt. */
    fun isPhotoTargetEnabled(): Boolean = config.getBoolean("photo_target_enabled")

    /** Whether the "app updated" dialog may show. */
    fun isUpdatedDialogEnabled(): Boolean = config.getBoolean("updated_dialog_enabled")
}
