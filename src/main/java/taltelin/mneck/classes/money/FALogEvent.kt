package taltelin.mneck.classes.money

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Analytics events.
 */
object FALogEvent {
    @Suppress("EnumEntryName")
    enum class StepName { bad_goals, info0, goals, info1, minutes, active, info2, notif, gender, age, info3, info4 }

    fun logEventWCompl(context: Context, trainId: Int, orientation: Int, isFull: Boolean) {
        val bundle = Bundle()
        bundle.putInt("train_id", trainId)
        bundle.putInt("orientation", orientation)
        bundle.putBoolean("is_full", isFull)
        FirebaseAnalytics.getInstance(context).logEvent("workout_completed", bundle)
    }

    fun logEventPro(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("pro_purchased", Bundle())
    }

    fun logEventObStarted(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("onboarding_started", Bundle())
    }

    fun logEventObCompleted(context: Context) {
        FirebaseAnalytics.getInstance(context).logEvent("onboarding_completed", Bundle())
    }

    fun logOnboardingStep(fa: FirebaseAnalytics, step: Int, name: StepName) {
        val bundle = Bundle()
        bundle.putInt("step", step)
        bundle.putString("name", name.name)
        fa.logEvent("onboarding_step", bundle)
    }
}
