/*
 * Draws a horizontal progress bar as two lines on the same row: a full-width track in the
 * background colour, and a fill whose length follows the last reported percent. setProgress stores
 * the percent and asks for a redraw, applyAppearance sets both colours, and onMeasure sets the
 * stroke thickness to the measured height.
 */
package io.bidmachine.rendering.internal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import io.bidmachine.rendering.internal.AppearanceAware
import io.bidmachine.rendering.internal.ProgressReporter
import io.bidmachine.rendering.internal.ViewDefaults
import io.bidmachine.rendering.model.AppearanceParams

internal class LineProgressView(context: Context) : View(context), ProgressReporter, AppearanceAware {

    var percent = 0F
    val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var lineBackgroundColor: Int = 0
    var lineColor: Int = ViewDefaults.DEFAULT_LINE_COLOR

    /**
     * Only percent is used, and current and total are ignored; postInvalidate can be called from
     * any thread.
     */
    override fun setProgress(current: Long, total: Long, percent: Float) {
        this.percent = percent
        postInvalidate()
    }

    override fun applyAppearance(appearanceParams: AppearanceParams) {
        // A null colour leaves the current value in place.
        appearanceParams.fillColor?.let { lineBackgroundColor = it.toInt() }
        appearanceParams.strokeColor?.let { lineColor = it.toInt() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mX = paddingLeft
        val eX = this.width - paddingRight
        val width = eX - mX
        val y = measuredHeight / 2F + paddingTop

        linePaint.color = lineBackgroundColor
        canvas.drawLine(mX.toFloat(), y, (mX + width).toFloat(), y, linePaint)

        linePaint.color = lineColor
        // Percent is on a 0–100 scale: with a 200 px inner width and 25 percent, the fill ends 50
        // px after the left padding.
        val endX = width * percent / 100
        canvas.drawLine(mX.toFloat(), y, mX + endX, y, linePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The stroke is as thick as the measured height, so each line fills the view vertically.
        linePaint.strokeWidth = measuredHeight.toFloat()
    }
}
