/*
 * Draws a full background ring and, starting at the top and running clockwise, a round-capped
 * accent arc for the progress's share of min to max. With mode on, the number is also drawn in the
 * centre. setModeWithData and setProgress store values and redraw; the stroke and text size scale
 * with screen density.
 */
package taltelin.mneck.presentation.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import taltelin.mneck.R

/**
 * Ring of the onboarding end screen: the progress from min to max drawn as an arc; with mode set
 * the value is also written in the middle.
 */
class ObEndProgress @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private var mode = false
    private var min = 0
    private var max = 100
    private var progress = 0
    /**
     * 8 dp in pixels, also used as the ring's inset from the view edges.
     */
    private val stroke = resources.displayMetrics.density * 8
    private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        color = ContextCompat.getColor(context, R.color.divider)
    }
    private val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private val paintText = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = resources.displayMetrics.density * 24
        color = ContextCompat.getColor(context, R.color.Headline)
    }
    private val rect = RectF()

    fun setModeWithData(mode: Boolean, min: Int, max: Int) {
        this.mode = mode
        this.min = min
        this.max = max
        invalidate()
    }

    fun setProgress(v: Int) {
        progress = v
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Inset by a full stroke, so the ring keeps clear of the view edges.
        rect.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(rect, 0f, 360f, false, paintBg)
        // Clamped to the range, and 0 when max is not above min; e.g. progress 30 in 0..60 fills
        // half the ring, 180°.
        val part = if (max > min) (progress - min).coerceIn(0, max - min).toFloat() / (max - min) else 0f
        canvas.drawArc(rect, -90f, 360f * part, false, paintProgress)
        // The raw progress is printed without clamping; ascent plus descent shifts the baseline so
        // the digits sit vertically centred.
        if (mode) canvas.drawText("$progress", width / 2f, height / 2f - (paintText.ascent() + paintText.descent()) / 2, paintText)
    }
}
