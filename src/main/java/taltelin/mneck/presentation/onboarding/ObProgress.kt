package taltelin.mneck.presentation.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.mneck.R

/**
 * Onboarding progress: bars for segments 1, 3 and 5 with dots for the dividers 2 and 4 between
 * them. Segments before the current one are drawn full, the current one up to its percent.
 */
class ObProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    /**
     * Segments run 1..5: odd ones are bars, even ones are divider dots.
     */
    private var segment = 1
    private var percent = 0
    private val paintOn = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorAccent) }
    private val paintOff = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.divider) }

    fun setProgress(segment: Int, percent: Int) {
        this.segment = segment
        this.percent = percent
        invalidate()
    }

    /**
     * 0..1 filled part of segment s.
     */
    private fun fill(s: Int): Float = when {
        s < segment -> 1f
        // A dot is simply on once it is reached; percent only applies to bars.
        s == segment -> if (s % 2 == 0) 1f else percent / 100f
        else -> 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val r = h / 2
        // Three bars share the width left after two dots, each dot with a gap of its size on both sides.
        val bar = (width - 6 * h) / 3
        var x = 0f
        for (s in 1..5) {
            if (s % 2 == 1) {
                canvas.drawRoundRect(x, 0f, x + bar, h, r, r, paintOff)
                // The filled part is drawn over the full grey bar, so the rest stays grey.
                if (fill(s) > 0f) canvas.drawRoundRect(x, 0f, x + bar * fill(s), h, r, r, paintOn)
                x += bar
            } else {
                // The dot is centred in its slot of 3 * h, with radius h / 2.
                canvas.drawCircle(x + 1.5f * h, r, r, if (fill(s) > 0f) paintOn else paintOff)
                x += 3 * h
            }
        }
    }
}
