// Stand-in for Adapty's com.adapty.models.AdaptyPaywallProduct (a product offered on a paywall).
package com.adapty.models

import java.math.BigDecimal

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val subscriptionDetails: AdaptyProductSubscriptionDetails?,
    val price: Price,
) {
    class Price(val amount: BigDecimal, val localizedString: String, val currencySymbol: String)
}
