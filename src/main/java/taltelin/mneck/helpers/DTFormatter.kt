package taltelin.mneck.helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Dates for display in the user's locale.
 */
class DTFormatter {
    companion object {
        /** Day and month, e.g. "5 Mar". */
        fun getDM(c: Calendar): String = format("d MMM", c)

        /** Day, month and time, e.g. "5 Mar, 14:30". */
        fun getDMT(c: Calendar): String = format("d MMM, HH:mm", c)

        /** Month and year for section headers, e.g. "March 2024". */
        fun getMY(c: Calendar): String = format("LLLL yyyy", c)

        /**
         * A new formatter on each call, since SimpleDateFormat is not thread-safe. It also picks
         * up a default locale changed by LocaleHelper.
         */
        private fun format(pattern: String, c: Calendar): String =
            SimpleDateFormat(pattern, Locale.getDefault()).format(c.time)
    }
}
