/*
 * Robolectric tests that drive MainActivity: the toolbar menu and bottom tabs, back and the exit
 * dialog, the program slider, the pro bar, the neck summary, the weekly calendar, picking
 * exercises and the rate-app dialog. Each test puts its data in the database with insert before
 * launch, so the screen reads that data while it is built. launch marks the onboarding as done in
 * "myprefs", so the main screen comes up instead of the greeting flow. Activities started by the
 * screen are read from shadowOf(activity).nextStartedActivity, and dialogs through ShadowDialog.
 */
package taltelin.mneck

import android.content.ContentValues
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.workout.DialogWorkoutsWeek
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.DialogBetterApp
import taltelin.mneck.helpers.Utils
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks queued on the main looper. Navigation and posted UI updates only take effect
     * after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A later start: the onboarding is done, so the main screen comes up. */
    private fun launch(): MainActivity {
        // The flag is written before the activity is built, because MainActivity checks it during
        // setup to decide whether to open the onboarding.
        app.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("needShowGreetingsNew21", false).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    private fun insert(table: String, cv: ContentValues) {
        val helper = PDBHelper(app)
        helper.writableDatabase.insert(table, null, cv)
        helper.close()
    }

    /**
     * Returns a date-time string in the same "--" layout as the stored mdate values, moved back by
     * the given number of days.
     */
    private fun daysAgo(days: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, -days)
        return Utils.getDateLine(c, "--")
    }

    /**
     * Reads the id of the nav host's current destination, which shows the tab that is open.
     */
    private fun destination(a: MainActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    @Test
    fun mainScreenTabsMenuAndExit() {
        val a = launch()
        val menu = a.findViewById<Toolbar>(R.id.toolbar).menu
        // Without pro, the pro item is visible in the toolbar.
        assertTrue(menu.findItem(R.id.menu_pro).isVisible)
        menu.performIdentifierAction(R.id.action_settings, 0)
        assertEquals(SettActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        a.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_exercises
        idle()
        assertEquals(R.id.nav_exercises, destination(a))
        // Back on a tab other than home returns to home without any dialog.
        a.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.nav_home, destination(a))
        assertNull(ShadowDialog.getLatestDialog())
        // Back on home asks before leaving, and its yes button finishes the activity.
        a.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deaYes).performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun homeProgramsStartAndCreate() {
        val a = launch()
        val slider = a.findViewById<RecyclerView>(R.id.fhProgramsVP)
        val card = slider.getChildAt(0)
        assertEquals(app.resources.getStringArray(R.array.pName)[0], card.findViewById<TextView>(R.id.ms1Name).text)
        // The first card is program 1 on its first day with 0 of its 10 days done.
        assertEquals("Day 1", card.findViewById<TextView>(R.id.ms1Day).text)
        assertEquals("0/10", card.findViewById<TextView>(R.id.ms1ProgressT).text)
        card.findViewById<View>(R.id.ms1Start).performClick()
        assertEquals(TrainStartActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // The last slider item holds the create button.
        slider.scrollToPosition(slider.adapter!!.itemCount - 1)
        idle()
        a.findViewById<View>(R.id.msnCreate).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dapet1).setText("Mine")
        // Confirming the name creates program 4 and opens it in ProgramViewerActivity, with its id
        // in the "CID" extra.
        dialog.findViewById<View>(R.id.dapeok).performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(ProgramViewerActivity::class.java.name, started.component!!.className)
        assertEquals(4, started.getIntExtra("CID", 0))
        assertEquals("Mine", Complex(app, 4).name)
    }

    @Test
    fun proBarResetsTheLockedProgram() {
        // Program 2 is made active on day 14 before launch, so the pro bar is shown for it.
        Complex.setActiveComplex(app, 2)
        Complex.setComplexActiveTrain(app, 2, 14)
        val a = launch()
        val bar = a.findViewById<View>(R.id.mvPro)
        assertTrue(bar.isShown)
        // The bar's second button resets program 2 to its first day, id 11, and hides the bar.
        a.findViewById<View>(R.id.mvProb2).performClick()
        idle()
        assertEquals(11, Complex.getActiveTrain(app, 2))
        // The null check covers the bar being removed from the layout instead of hidden.
        assertFalse(a.findViewById<View>(R.id.mvPro)?.isShown ?: false)
    }

    @Test
    fun neckSummaryShowsTheChangeOfTheWeek() {
        // Three rows: 3 days ago (pains 4 and 1, with pressure), today (pains 2 and 3, no
        // pressure) and 9 days ago (pains 5 and 5).
        insert("tmeasures", ContentValues().apply { put("mdate", daysAgo(3)); put("neck_pain1", 4); put("neck_pain2", 1); put("pressure1", 120); put("pressure2", 80); put("pressure3", 60) })
        insert("tmeasures", ContentValues().apply { put("mdate", daysAgo(0)); put("neck_pain1", 2); put("neck_pain2", 3) })
        insert("tmeasures", ContentValues().apply { put("mdate", daysAgo(9)); put("neck_pain1", 5); put("neck_pain2", 5) })
        val a = launch()
        // The latest first pain is shown out of 5. Its change is 2 - 4 = -2 against the row from 3
        // days ago, and the second pain's change is 3 - 1 = +2. The 9-day-old row takes no part.
        assertTrue(a.findViewById<TextView>(R.id.lwPainM).text.startsWith("2/5"))
        assertEquals("Change: -2", a.findViewById<TextView>(R.id.lwPainMChange).text)
        assertEquals("Change: +2", a.findViewById<TextView>(R.id.lwPainMNhange).text)
        // The pressure comes from the row 3 days ago, since today's row has none.
        assertEquals("120/80/60", a.findViewById<TextView>(R.id.fhBP).text)
        a.findViewById<View>(R.id.fhAddMeasurement).performClick()
        assertEquals(NewMeasActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun calendarCountsTheWeekAndTakesANewTarget() {
        // One workout done today, so the week shows 1 against the target, which starts at 3.
        insert("tdcomplex", ContentValues().apply { put("ctid", -1); put("ldoing", 120); put("mdate", daysAgo(0)) })
        val a = launch()
        assertEquals("1/3", a.findViewById<TextView>(R.id.fhWorkoutsWeek).text)
        // The visible range holds today (the calendar counts months from 0).
        val cal = a.findViewById<MaterialCalendarView>(R.id.fhCal)
        val today = Calendar.getInstance().time
        assertTrue(cal.minimumDate.date.before(today) && cal.maximumDate.date.after(today))
        // Each plus-and-save raises the stored target by one, to 4 and then 5, and the header
        // updates without a relaunch.
        for (target in 4..5) {
            a.findViewById<View>(R.id.fhWorkoutsWeek).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(R.id.dwwPlus).performClick()
            dialog.findViewById<View>(R.id.dwwSave).performClick()
            idle()
            assertEquals(target, DialogWorkoutsWeek.getWorkoutsWeek(app))
            assertEquals("1/$target", a.findViewById<TextView>(R.id.fhWorkoutsWeek).text)
        }
        // The rebound row marks done and planned days once each, without the old marks.
        val decorators = MaterialCalendarView::class.java.getDeclaredField("dayViewDecorators").apply { isAccessible = true }
        assertEquals(2, (decorators.get(a.findViewById<MaterialCalendarView>(R.id.fhCal)) as List<*>).size)
    }

    @Test
    fun exercisesPickStartsACustomWorkout() {
        val a = launch()
        a.selectExercises()
        idle()
        // The start button stays hidden until an exercise is picked.
        val button = a.findViewById<Button>(R.id.astButton)
        assertEquals(View.GONE, button.visibility)
        val list = a.findViewById<RecyclerView>(R.id.faList)
        assertEquals(59, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.loaChb).performClick()
        // Checking the first exercise and pressing plus once shows the button. The started workout
        // carries that one exercise at 35 seconds.
        list.getChildAt(0).findViewById<View>(R.id.lePlus).performClick()
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals(TrainStartActivity::class.java.name, started.component!!.className)
        assertEquals("1:35", started.getStringExtra(TrainStartActivity.EXERCISES))
    }

    @Test
    fun betterAppAsksOnceAfterAWeek() {
        val a = launch()
        val prefs = app.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        // A date 3 days back shows no dialog. One 8 days back shows it once, and a third init
        // shows nothing more.
        prefs.edit().putString("DialogBetterAppDate", daysAgo(3)).apply()
        DialogBetterApp.init(a)
        assertEquals(0, ShadowDialog.getShownDialogs().size)
        prefs.edit().putString("DialogBetterAppDate", daysAgo(8)).apply()
        DialogBetterApp.init(a)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.drvSend) != null)
        DialogBetterApp.init(a)
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
