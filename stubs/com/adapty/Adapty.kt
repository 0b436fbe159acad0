// Stand-in for the Adapty billing SDK (com.adapty.Adapty): no store is reachable here, so it answers unpaid.
// The profile has no active access level, a paywall load reports an error, and purchase and restore
// report that nothing was bought. Only a test's own call may set testProducts / testProfile.
package com.adapty

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult

object Adapty {
    /** Test hook: products the paywall offers (null: the store is unavailable). */
    @JvmStatic
    var testProducts: List<AdaptyPaywallProduct>? = null

    /** Test hook: the profile the store reports after a purchase or restore (null: nothing bought). */
    @JvmStatic
    var testProfile: AdaptyProfile? = null

    private var profileListener: ((AdaptyProfile) -> Unit)? = null

    private fun <T> deliver(callback: (AdaptyResult<T>) -> Unit, result: AdaptyResult<T>) {
        Handler(Looper.getMainLooper()).post { callback(result) }
    }

    private fun <T> unavailable(): AdaptyResult<T> = AdaptyResult.Error("The store is unavailable")

    @JvmStatic
    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        deliver(callback, AdaptyResult.Success(testProfile ?: AdaptyProfile(emptyMap())))
    }

    @JvmStatic
    fun setOnProfileUpdatedListener(listener: ((AdaptyProfile) -> Unit)?) {
        // The listener is kept but never called here; Adapty calls it whenever the profile
        // changes.
        profileListener = listener
    }

    @JvmStatic
    fun getPaywall(placementId: String, callback: (AdaptyResult<AdaptyPaywall>) -> Unit) {
        deliver(callback, if (testProducts != null) AdaptyResult.Success(AdaptyPaywall(placementId)) else unavailable())
    }

    @JvmStatic
    fun getPaywallProducts(paywall: AdaptyPaywall, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) {
        val products = testProducts
        deliver(callback, if (products != null) AdaptyResult.Success(products) else unavailable())
    }

    /**
     * Records nothing here; Adapty logs the paywall view.
     */
    @JvmStatic
    fun logShowPaywall(paywall: AdaptyPaywall) {
    }

    @JvmStatic
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: (AdaptyResult<AdaptyPurchaseResult>) -> Unit) {
        val profile = testProfile
        deliver(callback, if (profile != null) AdaptyResult.Success(AdaptyPurchaseResult.Success(profile)) else unavailable())
    }

    @JvmStatic
    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        val profile = testProfile
        deliver(callback, if (profile != null) AdaptyResult.Success(profile) else unavailable())
    }
}
