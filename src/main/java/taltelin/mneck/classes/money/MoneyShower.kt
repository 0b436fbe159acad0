package taltelin.mneck.classes.money

import android.app.Activity
import android.content.Context

/**
 * Decides when the paywall opens by itself: once, right after the onboarding.
 */
class MoneyShower(val activity: Activity) {
    private val prefs = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    /** Drops a request left over from an interrupted onboarding. */
    fun conditionToShowClear() {
        prefs.edit().putBoolean(NEED_SHOW, false).apply()
    }

    /** The onboarding ran, so the paywall is due when it ends. */
    fun conditionToShowCompleted() {
        prefs.edit().putBoolean(NEED_SHOW, true).apply()
    }

    /** The paywall was opened. */
    fun showed() {
        prefs.edit().putBoolean(NEED_SHOW, false).apply()
    }

    fun needShow(): Boolean = prefs.getBoolean(NEED_SHOW, false) && !Money.isProEnabled(activity)

    companion object {
        private const val NEED_SHOW = "moneyShowerNeedShow"
    }
}
