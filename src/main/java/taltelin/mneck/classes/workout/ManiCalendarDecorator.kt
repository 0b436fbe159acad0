/*
 * Marks the calendar days in the given set with a background drawable and a text colour; the
 * calendar asks shouldDecorate for each day and applies decorate to those that match.
 */
package taltelin.mneck.classes.workout

import android.content.Context
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/**
 * Gives the days of the set the background drawable and text colour.
 */
class ManiCalendarDecorator(context: Context, bgDrawable: Int, private val days: HashSet<CalendarDay>, private val textColor: Int) : DayViewDecorator {
    /**
     * Loaded once; if it resolves to null, only the text colour is applied.
     */
    private val background = ContextCompat.getDrawable(context, bgDrawable)

    override fun shouldDecorate(day: CalendarDay): Boolean {
        return days.contains(day)
    }

    override fun decorate(view: DayViewFacade) {
        if (background != null) view.setBackgroundDrawable(background)
        view.addSpan(ForegroundColorSpan(textColor))
    }
}
