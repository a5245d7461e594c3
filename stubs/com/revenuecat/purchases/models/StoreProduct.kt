// Stand-ins for RevenueCat's com.revenuecat.purchases.models.StoreProduct and Price
// (purchases-android): a product of the stand-in store's catalogue.
package com.revenuecat.purchases.models

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)

class StoreProduct(val id: String, val title: String, val price: Price)
