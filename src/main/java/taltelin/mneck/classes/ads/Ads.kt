package taltelin.mneck.classes.ads

import android.app.Activity
import com.appodeal.ads.Appodeal
import taltelin.mneck.classes.money.Money

/**
 * The interstitial ("big banner"). Without pro the constructor starts loading it; with pro nothing
 * loads and nothing is shown.
 */
class Ads(private val activity: Activity) {
    /**
     * Read once, so pro bought later takes effect only for a new Ads.
     */
    private val hasPro: Boolean = Money.isProEnabled(activity)

    init {
        // Only the interstitial type is initialised here.
        if (!hasPro) Appodeal.initialize(activity, APP_KEY, Appodeal.INTERSTITIAL)
    }

    /**
     * Shows the interstitial whenever one has loaded (no frequency cap is kept), unless the user
     * has pro.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showBigBannerAlways(always: Boolean) {
        if (hasPro) return
        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) Appodeal.show(activity, Appodeal.INTERSTITIAL)
    }

    companion object {
        private const val APP_KEY = ""
    }
}
