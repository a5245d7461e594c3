/*
 * toTrackingData copies the product id, offering id and price from a package; a price of 1.99
 * becomes 1990000 micros.
 */
package trackingdata

import com.revenuecat.purchases.Package

/** What a purchase event records about the package bought. */
data class TrackingData(
    val productId: String,
    val offeringId: String,
    val priceMicros: Long,
    val currency: String,
)

fun Package.toTrackingData() =
    TrackingData(product.id, offering, product.price.amountMicros, product.price.currencyCode)
