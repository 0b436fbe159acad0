/*
 * Animates onboarding swipes with a depth effect. The page at or left of center moves normally.
 * The page to its right is held in place beneath it, fading and shrinking toward 75 percent as it
 * moves away from center.
 */
package taltelin.mneck.presentation.onboarding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class GreetAdapterTransformer : ViewPager2.PageTransformer {
    companion object{
        private const val MIN_SCALE = 0.75f
    }
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width

            when {
                // Pages more than one page width away are hidden.
                position < -1 -> {
                    view.alpha = 0f
                }
                position <= 0 -> {
                    view.alpha = 1f
                    view.translationX = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                position <= 1 -> {
                    view.alpha = 1 - position
                    // Cancels the pager's own offset, so the page stays in place behind the one
                    // that slides over it.
                    view.translationX = pageWidth * -position
                    // Example: position 0.5 gives alpha 0.5 and a scale of 0.75 + 0.25 * 0.5 =
                    // 0.875. At position 1, the page is transparent at 0.75 scale.
                    val scaleFactor = (MIN_SCALE + (1 - MIN_SCALE) * (1 - abs(position)))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor

                }
                else -> {
                    view.alpha = 0f
                }
            }

    }
}
