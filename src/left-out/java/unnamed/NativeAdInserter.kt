/*
 * Builds the UI element list for a feed by mapping each ItemSource to an ItemDto and inserting at
 * most one native ad. An ad is requested only when ads are enabled, skipAd is false, a random draw
 * passes the remote show rate, availability reports true and the usage count is at least 10. Any
 * load error, or an ad with an empty body, means no ad.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class NativeAdInserter(
    private val adSettings: AdSettings,
    private val adContext: AdContext,
    private val notificationTypes: Set<NotificationType>,
    private val maxAdPosition: Int
) {
    suspend fun insert(items: List<ItemSource>, skipAd: Boolean): List<UiElement> {
        val prefsRepo = adContext.remoteConfig
        val nativeAd = if (adSettings.adsEnabled && !skipAd &&
            AdRandom.random.nextInt(100) < prefsRepo.config.getLong("native_ad_show_rate").toInt()
        ) {
            val availability = adContext.availability
            if (availability.isAvailable()) {
                val prefs = adContext.usageStats
                if (prefs.usageCount() >= 10L) {
                    val result = try {
                        val timeout = prefsRepo.config.getLong("native_ad_timeout_millis")
                        val loader = adContext.adLoader as NativeAdLoader
                        val fill = NativeAdCacheFill(timeout, loader)
                        withContext(loader.dispatcher, fill) as NativeAd?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        ConsentLog.Log2.d(e)
                        null
                    }
                    // Only ads with a non-empty body are shown
                    if (result != null && !result.body.isNullOrEmpty()) result else null
                } else null
            } else null
        } else null

        val isPersonalized = notificationTypes.contains(NotificationType.PersonalizedNotification)
        // An item is shown as locked when its source is locked or when personalized notifications
        // are not in the set.
        val uiElements = items.map { input ->
            ItemDto(
                input.content,
                input.title,
                input.body,
                input.date,
                input.extra,
                input.count.toInt(),
                input.locked || !isPersonalized
            )
        }.toMutableList<UiElement>()

        if (items.isNotEmpty()) {
            // The ad goes at index min(maxAdPosition, size). With 3 items and maxAdPosition 5 it
            // is appended at index 3. With 8 items it lands at index 5. An empty list gets no ad.
            val pos = if (items.size > maxAdPosition) maxAdPosition else items.size
            if (nativeAd != null) {
                uiElements.add(pos, NativeAdElement(nativeAd))
            }
        }
        return uiElements.toList()
    }
}
