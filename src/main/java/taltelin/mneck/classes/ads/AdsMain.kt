package taltelin.mneck.classes.ads

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import taltelin.mneck.classes.money.Money

/**
 * Native ads of the main screen. Without pro it starts loading them, and the first load refreshes
 * the home ad row (MainActivity's native callbacks).
 */
class AdsMain(activity: Activity) {
    /**
     * Fixed at creation; showNativeAds instead checks pro on every call.
     */
    val hasPro: Boolean = Money.isProEnabled(activity)
    /**
     * True only when loading was started, so with pro nothing is refreshed.
     */
    var needUpdateNativeOnstart = false

    init {
        if (!hasPro) {
            needUpdateNativeOnstart = true
            Appodeal.initialize(activity, APP_KEY, Appodeal.NATIVE)
        }
    }

    companion object {
        private const val APP_KEY = ""

        /**
         * Puts a loaded native ad into the view; false when pro or no ad is ready, so the row hides.
         */
        fun showNativeAds(activity: Activity, view: NativeAdViewNewsFeed): Boolean {
            if (Money.isProEnabled(activity) || !Appodeal.isLoaded(Appodeal.NATIVE)) return false
            val ads = Appodeal.getNativeAds(1)
            // A loaded state can still hand back an empty list, and this guards ads[0].
            if (ads.isEmpty()) return false
            view.setNativeAd(ads[0])
            return true
        }
    }
}
