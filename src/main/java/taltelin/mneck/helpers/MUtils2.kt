/*
 * Gathers small UI helpers: screen transition animations, dp-to-pixel conversion, system bar inset
 * margins, underline, strikethrough and HTML text, an endless pulse animation, list toggling and
 * boolean preferences. Pulse animators are stored in a weak map keyed by view. This lets
 * startPulseAnimation and stopPulseAnimation find the animator that is running on a given view.
 */
package taltelin.mneck.helpers

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.WeakHashMap
import kotlin.math.roundToInt
import taltelin.mneck.R

/**
 * Small UI helpers shared by the Kotlin screens. Bool prefs live in "myprefs", not in the default
 * preferences.
 */
object MUtils2 {
    /**
     * Selects which margin applyInsetMargin sets.
     */
    enum class InsetEdge { TOP, BOTTOM }

    private val pulses = WeakHashMap<View, ObjectAnimator>()

    /**
     * Call right after startActivity or finish, since overridePendingTransition applies to the
     * transition just requested.
     */
    fun overrideOpen(activity: Activity) {
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
    }

    /**
     * Same timing rule as overrideOpen, with the closing animation pair.
     */
    fun overrideClose(activity: Activity) {
        activity.overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * Uses the system display density and rounds, e.g. 8 dp at density 2.75 gives 22 px.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun getDp(dp: Int): Int = dpToPx(dp)

    /**
     * Keeps the view's top or bottom margin at the system bar inset plus extraDp (and extraDp2) dp.
     */
    fun applyInsetMargin(view: View, edge: InsetEdge, extraDp: Int = 0, extraDp2: Int = 0) {
        // The listener runs again on each inset dispatch and sets the margin outright from the
        // bars, so repeated dispatches never add up; it returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The view's layout params must be MarginLayoutParams, or the cast throws.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            // e.g. a 24 px status bar with extraDp 16 at density 2 gives a top margin of 24 + 32 =
            // 56 px.
            val extra = dpToPx(extraDp) + dpToPx(extraDp2)
            if (edge == InsetEdge.TOP) params.topMargin = bars.top + extra
            else params.bottomMargin = bars.bottom + extra
            v.layoutParams = params
            insets
        }
        // Asks for a dispatch now, so the margin is set without waiting for the next inset change.
        ViewCompat.requestApplyInsets(view)
    }

    /**
     * Extension form that takes a single extra dp value.
     */
    fun View.applyInsetMargin(edge: InsetEdge, extraDp: Int = 0) {
        applyInsetMargin(this, edge, extraDp, 0)
    }

    fun setUnderlineSpan(s: String): CharSequence {
        val span = SpannableString(s)
        // The span covers the whole string.
        span.setSpan(UnderlineSpan(), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    fun setStrikeOutSpan(s: String): CharSequence {
        val span = SpannableString(s)
        span.setSpan(StrikethroughSpan(), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    fun getHtml(s: String): CharSequence = HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY)

    fun restart(activity: Activity) {
        Utils.restartApp(activity)
    }

    /**
     * Scales the view up and down without end; startFraction is where in the cycle it begins.
     */
    fun startPulseAnimation(view: View, startFraction: Float, duration: Long) {
        // Any pulse already on the view is cancelled first, so the map holds at most one animator
        // per view.
        stopPulseAnimation(view)
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f)
        )
        // Each leg gets half the duration, because REVERSE plays up and then down; one full
        // grow-and-shrink takes the given duration.
        animator.duration = duration / 2
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
        // Set after start, so the animation jumps to that point of its first leg; e.g. 0.5 begins
        // halfway to 1.08.
        animator.setCurrentFraction(startFraction)
        pulses[view] = animator
    }

    fun stopPulseAnimation(view: View) {
        // Scale is reset to 1 even when no pulse was running.
        pulses.remove(view)?.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
    }

    /**
     * Adds the value when absent, removes it when present.
     */
    fun <T> toggle(list: MutableList<T>, v: T) {
        // With duplicates present, only the first equal entry is removed.
        if (list.contains(v)) list.remove(v) else list.add(v)
    }

    fun getBoolPref(context: Context, key: String, def: Boolean): Boolean =
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(key, def)

    /**
     * apply writes to disk in the background, while a getBoolPref call right after already sees
     * the new value.
     */
    fun setBoolPref(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
