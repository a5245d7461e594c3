package unnamed

import android.content.Context
import android.content.Intent
import com.elsavik.peepreader.line.RevenueCatClient
import com.elsavik.peepreader.line.ui.premium.PremiumActivity

/** The premium features of the settings: personalized notifications and the app lock. */
enum class Feature { PersonalizedNotification, Lock }

/** Whether the "subscription" entitlement is active, through the container's RevenueCatClient. */
suspend fun hasPremium(context: Context): Boolean {
    val container = ComponentLocator.locate(context, ComponentKey::class.java) as ProviderContainer
    return (container.revenueCatClientProvider.get() as RevenueCatClient).isPremium()
}

/** The premium prompt for a feature an unpaid user asked for. */
fun openPremium(context: Context, feature: Feature) {
    context.startActivity(
        Intent(context, PremiumActivity::class.java)
            .putExtra("feature", feature.name)
    )
}
