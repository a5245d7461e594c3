package unnamed

import android.content.Context
import android.content.Intent
import com.elsavik.peepreader.line.RevenueCatClient
import com.elsavik.peepreader.line.ui.premium.PremiumActivity

/** Whether the "subscription" entitlement is active, through the container's RevenueCatClient. */
suspend fun hasPremium(context: Context): Boolean {
    val container = ComponentLocator.locate(context, ComponentKey::class.java) as ProviderContainer
    return (container.revenueCatClientProvider.get() as RevenueCatClient).isPremium()
}

/** The premium prompt for a premium feature (personalized notifications, the app lock) an unpaid user asked for. */
fun openPremium(context: Context) {
    context.startActivity(Intent(context, PremiumActivity::class.java))
}
