/*
 * Draws a round-capped stroke gauge. A background arc covers the whole sweep, and a second arc in
 * the ok colour covers the value's share of the start-to-end range. CustomGauge attributes set the
 * colours, stroke width, angles and range at construction; setting value clamps it and redraws.
 */
package taltelin.mneck.helpers.progresbars

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import taltelin.mneck.R

/**
 * The training gauge: an arc from gaugeStartAngle over gaugeSweepAngle, filled in the ok colour up
 * to value between gaugeStartValue and gaugeEndValue (0..100 by default).
 */
class TrainProgress(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG)
    private val paintValue = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var startAngle = 135
    private var sweepAngle = 270
    private var startValue = 0
    private var endValue = 100

    /**
     * Clamped to the range, e.g. 150 with the default 0..100 becomes 100; each set invalidates the
     * view.
     */
    var value: Int = 0
        set(v) { field = v.coerceIn(startValue, endValue); invalidate() }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomGauge)
        // Both paints share this width, which defaults to 10 px.
        val width = a.getDimension(R.styleable.CustomGauge_gaugeStrokeWidth, 10f)
        paintBg.color = a.getColor(R.styleable.CustomGauge_gaugeStrokeColor, 0xFFDDE3E9.toInt())
        paintValue.color = a.getColor(R.styleable.CustomGauge_gaugeStrokeColorOk, 0xFFF07D22.toInt())
        startAngle = a.getInt(R.styleable.CustomGauge_gaugeStartAngle, startAngle)
        sweepAngle = a.getInt(R.styleable.CustomGauge_gaugeSweepAngle, sweepAngle)
        startValue = a.getInt(R.styleable.CustomGauge_gaugeStartValue, startValue)
        endValue = a.getInt(R.styleable.CustomGauge_gaugeEndValue, endValue)
        a.recycle()
        for (p in listOf(paintBg, paintValue)) {
            p.style = Paint.Style.STROKE; p.strokeWidth = width; p.strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The rect is inset by half the stroke, so the stroke stays inside the padded bounds.
        val half = paintBg.strokeWidth / 2
        rect.set(paddingLeft + half, paddingTop + half, width - paddingRight - half, height - paddingBottom - half)
        canvas.drawArc(rect, startAngle.toFloat(), sweepAngle.toFloat(), false, paintBg)
        // e.g. value 40 in 0..100 gives part 0.4, so with the default 270° sweep the filled arc
        // spans 108° from 135°; a value at startValue draws no filled arc.
        val part = (value - startValue).toFloat() / (endValue - startValue)
        if (part > 0) canvas.drawArc(rect, startAngle.toFloat(), sweepAngle * part, false, paintValue)
    }
}
