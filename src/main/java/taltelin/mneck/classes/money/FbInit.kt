/*
 * Turns on crash reporting and analytics collection as soon as it is constructed, and marks the
 * analytics user as allowing personalized ads.
 */
package taltelin.mneck.classes.money

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FbInit(val context: Context)  {
    init {
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true

        val fbAnalytics = FirebaseAnalytics.getInstance(context)
        fbAnalytics.setAnalyticsCollectionEnabled(true)

        fbAnalytics.setUserProperty("allow_personalized_ads", "true")
    }
}
