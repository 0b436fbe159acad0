/*
 * Drives the measurement form, the history screen and the Stat tab through their views in
 * Robolectric, then checks both the stored SQLite rows and what the screens show. Measurements are
 * entered through the real form, while workouts are inserted straight into tdcomplex so the
 * history and charts have data. Activities opened by a tap are built from the intent the previous
 * activity recorded. Nothing moves on the main thread until idle() runs the queued tasks, so each
 * UI action is followed by idle() before its result is read.
 */
package taltelin.mneck

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.warkiz.widget.IndicatorSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.Utils

/**
 * The Stat tab, the history screen and the measurement screen.
 */
@RunWith(RobolectricTestRunner::class)
class StatTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task already queued on the main looper, such as dialog callbacks, navigation and
     * posted UI updates, so assertions see their effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Calendar from Utils.getCalendar moved back by the given number of days; for example, 3 gives
     * a date three days before the one getCalendar returns.
     */
    private fun daysAgo(days: Int): Calendar = Utils.getCalendar("").also { it.add(Calendar.DATE, -days) }

    private fun <T : Activity> started(from: Activity): T {
        // nextStartedActivity takes the intent that from recorded, so each call consumes one
        // start. The class comes from the intent's component, and the intent is passed on so its
        // extras reach onCreate. If nothing was started, the null intent fails the test here.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    /** Fills the open measurement screen as the user does and taps save. */
    private fun fill(a: Activity, days: Int?, muscle: Int, nerve: Int, low: String, high: String, pulse: String) {
        // Null leaves the date as the screen set it, which is how an edit keeps the original date.
        if (days != null) {
            a.findViewById<View>(R.id.amDate).performClick()
            // Tapping the date field opens a DatePickerDialog; confirming it opens a
            // TimePickerDialog, which is accepted as shown. idle() in between lets the second
            // dialog be posted before it is read.
            val date = ShadowDialog.getLatestDialog() as DatePickerDialog
            val cal = daysAgo(days)
            date.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // Progress is set in code instead of by dragging; saving reads these values.
        a.findViewById<IndicatorSeekBar>(R.id.amMusclePain).progress = muscle
        a.findViewById<IndicatorSeekBar>(R.id.amNeuroPain).progress = nerve
        a.findViewById<EditText>(R.id.amPressure1).setText(low)
        a.findViewById<EditText>(R.id.amPressure2).setText(high)
        a.findViewById<EditText>(R.id.amPressure3).setText(pulse)
        // Save is a menu item, and idle() lets the save, the finish and any toast run.
        shadowOf(a).clickMenuItem(R.id.menu_doneclick)
        idle()
    }

    private fun newMeasurement(days: Int, muscle: Int, nerve: Int, low: String, high: String, pulse: String) {
        val a = Robolectric.buildActivity(NewMeasActivity::class.java).setup().get()
        fill(a, days, muscle, nerve, low, high, pulse)
        // A finished activity is taken as proof that the measurement was accepted; a refused save
        // leaves it open.
        assertTrue(a.isFinishing)
    }

    /** A finished workout row, as the training screen stores it. */
    private fun workout(days: Int, ctid: Int, actids: String, seconds: Int, kcal: Int) {
        // ldoing holds seconds and lcalory holds kcal; mdate is written in the form
        // Utils.getDateLine gives for that day.
        val cv = ContentValues()
        cv.put("ctid", ctid)
        cv.put("actids", actids)
        cv.put("ldoing", seconds)
        cv.put("lcalory", kcal)
        cv.put("mdate", Utils.getDateLine(daysAgo(days), "--"))
        // getReadableDatabase normally returns a writable database, so the insert works through
        // it.
        PDBHelper(app).readableDatabase.insert("tdcomplex", null, cv)
    }

    private fun count(table: String): Int =
        PDBHelper(app).readableDatabase.rawQuery("select count(*) from $table", null).use { it.moveToFirst(); it.getInt(0) }

    /** The main screen on its Stat tab (onboarding already done). */
    private fun mainScreen(): MainActivity {
        // commit writes synchronously, so MainActivity reads the flag as false in its first
        // onCreate.
        app.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("needShowGreetingsNew21", false).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return main
    }

    private fun currentFragment(a: androidx.fragment.app.FragmentActivity, hostId: Int): Fragment =
        (a.supportFragmentManager.findFragmentById(hostId) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun history(page: Int): HistoryActivity {
        // A bare Activity only serves as the launcher for HistoryActivity.start; page 1 opens the
        // measurements tab, as the next test step checks.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        HistoryActivity.start(from, page)
        return started<HistoryActivity>(from).also { idle() }
    }

    /**
     * A null convertView makes the adapter inflate a fresh row, so the check does not depend on
     * the ListView's own layout pass.
     */
    private fun rowView(list: ListView, position: Int): View = list.adapter.getView(position, null, list)

    @Test
    fun measurementAddEditDelete() {
        // Saving with nothing entered is refused with its toast, and nothing is stored.
        val empty = Robolectric.buildActivity(NewMeasActivity::class.java).setup().get()
        fill(empty, null, 0, 0, "", "", "")
        assertEquals(app.getString(R.string.amNoMeasurements), ShadowToast.getTextOfLatestToast())
        assertFalse(empty.isFinishing)
        assertEquals(0, count("tmeasures"))

        // Stored three days ago: muscle 2, nerve 1, pressure 80/120/70. Stored today: muscle 4,
        // nerve 0, no pressure.
        newMeasurement(3, 2, 1, "80", "120", "70")
        newMeasurement(0, 4, 0, "", "", "")

        // Home shows the newest one.
        val home = mainScreen().findViewById<RecyclerView>(R.id.fh2RV)
        // Position 2 of the home list is the card for the latest measurement; its muscle pain
        // comes from today's entry, 4.
        assertTrue(home.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.lwPainM).text.startsWith("4/5"))

        // The measurements tab lists them newest first.
        val hist = history(1)
        val meas = currentFragment(hist, R.id.alFragment)
        assertTrue(meas is HistoryMeasFragment)
        val list = meas.requireView().findViewById<ListView>(R.id.fwlList)
        assertEquals(2 + 1, list.adapter.count) // rows and the footer
        val first = rowView(list, 0)
        // Newest first, so row 0 is today's entry and row 1 is the one from three days ago, with
        // its three pressure values.
        assertEquals("4", first.findViewById<TextView>(R.id.lwPainM).text.toString())
        assertEquals("80 / 120 / 70", rowView(list, 1).findViewById<TextView>(R.id.lwPressure).text.toString())

        // Editing the older one changes it.
        list.performItemClick(rowView(list, 1), 1, 0)
        val edit = started<NewMeasActivity>(hist)
        assertEquals("120", edit.findViewById<EditText>(R.id.amPressure2).text.toString())
        // painType[2] matches the muscle value 2 saved earlier, which shows the form was loaded
        // from the stored row.
        assertEquals(app.resources.getStringArray(R.array.painType)[2], edit.findViewById<TextView>(R.id.amMusclePainStatus).text.toString())
        // No new date is set, so the row keeps its older mdate and is still first when ordered
        // ascending, which the query below relies on.
        fill(edit, null, 3, 1, "82", "121", "71")
        assertTrue(edit.isFinishing)
        val db = PDBHelper(app).readableDatabase
        db.rawQuery("select neck_pain1, pressure1 from tmeasures order by mdate asc", null).use {
            it.moveToFirst(); assertEquals(3, it.getInt(0)); assertEquals(82, it.getInt(1))
        }

        // Deleting the newer one removes it.
        list.performItemClick(rowView(list, 0), 0, 0)
        val del = started<NewMeasActivity>(hist)
        // Deleting from the editor leaves one row in tmeasures.
        shadowOf(del).clickMenuItem(R.id.menu_delete)
        assertTrue(del.isFinishing)
        assertEquals(1, count("tmeasures"))
    }

    @Test
    fun workoutsHistory() {
        // Today: program 1, three exercises, 300 s. Forty days ago: ctid -1, one exercise, 65 s. A
        // gap of 40 days always crosses a month boundary, so each row starts its own month.
        workout(0, 1, "1:30 2:30 3:30", 300, 12)
        workout(40, -1, "5:20", 65, 3)
        // Without an intent, HistoryActivity opens on the workouts list. The controller is kept to
        // replay the lifecycle later.
        val histC = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        idle()
        val hist = histC.get()
        val wl = currentFragment(hist, R.id.alFragment) as WorkoutsList
        val list = wl.requireView().findViewById<ListView>(R.id.fslList)
        assertEquals(2 + 1, list.adapter.count)
        val first = rowView(list, 0)
        val second = rowView(list, 1)
        // Each starts its month: a header with its month.
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.lsSeparator).visibility)
        assertEquals(View.VISIBLE, second.findViewById<View>(R.id.lsSeparator).visibility)
        // The ctid -1 row is named as a custom program.
        assertEquals(app.getString(R.string.customProgram), second.findViewById<TextView>(R.id.lsName).text.toString())
        // 300 s is shown as "05:00".
        assertEquals("05:00", first.findViewById<TextView>(R.id.lsTime).text.toString())

        // A row opens its detail; its menu deletes it.
        list.performItemClick(first, 0, 0)
        val viewer = started<WorkoutDoneViewer>(hist)
        assertEquals(first.findViewById<TextView>(R.id.lsName).text, viewer.findViewById<TextView>(R.id.avtdName).text)
        assertEquals("05:00", viewer.findViewById<TextView>(R.id.avtdTime).text.toString())
        // The exercise count comes from the three entries in actids.
        assertTrue(viewer.findViewById<TextView>(R.id.avtdExercises).text.startsWith("3"))
        shadowOf(viewer).clickMenuItem(R.id.menu_vtd_delete)
        assertTrue(viewer.isFinishing)
        assertEquals(1, count("tdcomplex"))

        // Back on the list: it is read again and the cursor it replaces is closed.
        val shown = wl.cursor
        // The stop and restart cycle makes the list query again: the old cursor is closed and only
        // the remaining row plus the footer are left.
        histC.pause().stop().restart().resume()
        assertTrue(shown.isClosed)
        assertEquals(1 + 1, list.adapter.count)
    }

    /**
     * Entry count of each data set, in the chart's data set order.
     */
    private fun points(chart: LineChart): List<Int> = chart.data.dataSets.map { it.values.size }

    @Test
    fun statChartsAndPeriod() {
        // Two measurements and two workouts, 10 days and 1 day ago, so a 7-day period keeps only
        // the newer ones.
        newMeasurement(10, 4, 2, "85", "125", "75")
        newMeasurement(1, 3, 1, "80", "120", "70")
        workout(10, 1, "1:30 2:30", 200, 8)
        workout(1, 1, "1:30 2:30", 300, 12)
        val main = mainScreen()
        // Selecting the bottom item navigates to the Stat tab, and idle() commits the navigation.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_stat
        idle()
        val stat = currentFragment(main, R.id.nav_host_fragment) as Statistics
        val v = stat.requireView()
        assertEquals("2", v.findViewById<TextView>(R.id.fssWorkouts).text.toString())
        assertEquals("2", v.findViewById<TextView>(R.id.fssMeasurements).text.toString())
        val pain = v.findViewById<LineChart>(R.id.stChartsPain)
        val pressure = v.findViewById<LineChart>(R.id.stChartsPressure)
        val workouts = v.findViewById<LineChart>(R.id.stChartsWorkouts)
        // Pain has two lines (muscle, nerve), pressure three (two pressure values and pulse),
        // workouts one; each line has one point per day.
        assertEquals(listOf(2, 2), points(pain))
        assertEquals(listOf(2, 2, 2), points(pressure))
        assertEquals(listOf(2), points(workouts))
        assertEquals(View.VISIBLE, pain.visibility)

        // The period dialog: the last 7 days leave one point per line; the totals stay.
        v.findViewById<View>(R.id.fsChartsSettings).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dssType2).performClick()
        idle()
        assertEquals(listOf(1, 1), points(pain))
        assertEquals(listOf(1, 1, 1), points(pressure))
        assertEquals(listOf(1), points(workouts))
        assertEquals("2", v.findViewById<TextView>(R.id.fssWorkouts).text.toString())
    }

    @Test
    fun statEmptyStates() {
        // A measurement with only a pulse: no pain line, so the pain chart gives way to its
        // no-data panel, while the pressure chart draws; no workouts at all.
        newMeasurement(0, 0, 0, "", "", "70")
        val main = mainScreen()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.nav_stat
        idle()
        val v = currentFragment(main, R.id.nav_host_fragment).requireView()
        assertEquals(View.GONE, v.findViewById<View>(R.id.stChartsPain).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.stChartsPainL).visibility)
        // Only the pulse value gives the pressure chart its single point.
        assertEquals(listOf(1), points(v.findViewById(R.id.stChartsPressure)))
        assertEquals(View.GONE, v.findViewById<View>(R.id.stChartsWorkouts).visibility)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.stChartsWorkoutsL).visibility)
        // With no workouts, the workout summary block is hidden and the total reads 0.
        assertEquals(View.GONE, v.findViewById<View>(R.id.fssWorkoitsData).visibility)
        assertEquals("0", v.findViewById<TextView>(R.id.fssWorkouts).text.toString())
    }
}
