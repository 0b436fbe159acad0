package taltelin.mneck.presentation.onboarding

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import taltelin.mneck.MoneyActivity
import taltelin.mneck.R
import taltelin.mneck.classes.money.MoneyShower

/**
 * Onboarding state and answers, kept in the "myprefs" file.
 */
class ObManager(val activity: Activity) {
    companion object {
        /**
         * Changing this key makes every user see the greetings again, since a missing value reads
         * as true.
         */
        private const val NEED_SHOW_GREETINGS = "needShowGreetingsNew21"
        private const val BAD_EFFECTS = "obBadEffects"
        private const val GOALS = "obGoals"
        private const val REG = "obReg"
        private const val AGE = "obAge"
    }

    private val prefs get() = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    private fun needShowGreetings(): Boolean = prefs.getBoolean(NEED_SHOW_GREETINGS, true)

    /**
     * First start: opens the agreement screen. After the onboarding, the onboarding paywall once,
     * when MoneyShower asks for it. Returns true when it opened a screen.
     */
    fun initOnBoarding(): Boolean {
        // The greetings come first. The onboarding paywall is only considered once
        // setShowedGreetings has been called.
        if (needShowGreetings()) {
            GreetActivityStart.start(activity)
            return true
        }
        if (MoneyShower(activity).needShow()) {
            MoneyActivity.startOnboarding(activity)
            return true
        }
        return false
    }

    fun setShowedGreetings() {
        prefs.edit().putBoolean(NEED_SHOW_GREETINGS, false).apply()
    }

    private fun saveList(key: String, ids: List<Int>) {
        // Stored as text, for example [1, 3, 5] becomes "1,3,5"; an empty list becomes "".
        prefs.edit().putString(key, ids.joinToString(",")).apply()
    }

    /**
     * "" splits into one empty item, and toIntOrNull drops it, so nothing saved gives an empty
     * list. Items that are not numbers are dropped too.
     */
    private fun loadList(key: String): List<Int> =
        prefs.getString(key, "")!!.split(",").mapNotNull { it.toIntOrNull() }

    /**
     * Ids 1..7 of R.string.ob1Feature1..7.
     */
    fun saveBadEffects(ids: List<Int>) = saveList(BAD_EFFECTS, ids)

    /**
     * Ids 1..7 of R.string.ob3Feature1..7.
     */
    fun saveGoals(ids: List<Int>) = saveList(GOALS, ids)

    fun saveReg(v: Int) {
        prefs.edit().putInt(REG, v).apply()
    }

    /**
     * 0 when nothing was saved.
     */
    fun loadReg(): Int = prefs.getInt(REG, 0)

    fun saveAge(v: Int) {
        prefs.edit().putInt(AGE, v).apply()
    }

    /**
     * The index is id - 1, so this order must follow ids 1..7.
     */
    private val goalsStrings = arrayOf(
        R.string.ob3Feature1, R.string.ob3Feature2, R.string.ob3Feature3, R.string.ob3Feature4,
        R.string.ob3Feature5, R.string.ob3Feature6, R.string.ob3Feature7
    )

    /**
     * The saved goals, one per line, in the order of the goals page.
     */
    val goalsText: String
        get() = loadList(GOALS).sorted().filter { it in 1..goalsStrings.size }
            .joinToString("\n") { activity.getString(goalsStrings[it - 1]) }

    /**
     * Styles an answer row: background, check mark, text colour and, when given, the icon.
     */
    fun setSelection(selected: Boolean, row: View, text: TextView, check: ImageView, icon: ImageView? = null) {
        row.setBackgroundResource(if (selected) R.drawable.fg2_item_selected else R.drawable.fg2_item)
        check.setImageResource(if (selected) R.drawable.ic_check_ob_bg_checked else R.drawable.ic_check_ob_bg)
        text.setTextColor(ContextCompat.getColor(activity, if (selected) R.color.colorAccent else R.color.Body))
        // Unselected icons are dimmed to 40 percent.
        icon?.alpha = if (selected) 1f else 0.4f
    }
}
