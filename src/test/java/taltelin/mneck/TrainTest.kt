/*
 * Runs TrainActivity on a fixed two-exercise workout built by MTrain.initWorkout and moves
 * Robolectric's main-looper clock to drive its timers. The tests check the order of on-screen
 * steps, what finishing writes to tdcomplex and tcomplextrain, and what the summary screen shows.
 * They also cover pause, leaving and coming back, resuming through the saved State dialog, and
 * exiting early or midway. Their timings assume a 5 s countdown before the first prepare phase.
 */
package taltelin.mneck

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.training.MTrain
import taltelin.mneck.classes.training.State
import taltelin.mneck.classes.training.TrainingHarder
import taltelin.mneck.classes.workout.Workout
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.Utils

// The training clock reads System.currentTimeMillis(); instrumenting the app's classes lets
// Robolectric's clock (advanced by the main looper) answer it.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["taltelin.mneck"])
class TrainTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Runs the tasks due within the given span and moves the clock to its end, so the timers tick
     * as they would in real time.
     */
    private fun clock(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun text(a: android.app.Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()

    /** Program 1, day 1: exercise 1 (one side) and exercise 7 (two sides), 2 s prepare, 10 s work, 2 s rest. */
    private fun startWorkout(): ActivityController<TrainActivity> =
        Robolectric.buildActivity(TrainActivity::class.java,
            MTrain.initWorkout(app, 1, Workout(app, 2, 10, 2, 1, "1:10 7:10"))).setup()

    /**
     * Reads every row as strings, with SQL nulls as empty strings, and closes the cursor and the
     * database.
     */
    private fun rows(sql: String): List<List<String>> {
        val db = PDBHelper(app).readableDatabase
        val c = db.rawQuery(sql, null)
        val res = ArrayList<List<String>>()
        while (c.moveToNext()) res.add((0 until c.columnCount).map { c.getString(it) ?: "" })
        c.close(); db.close()
        return res
    }

    @Test
    fun workoutRunsEveryStepToTheSummaryAndIsSaved() {
        // Program 1's active day before the workout, compared afterwards to show the day advanced.
        val dayBefore = Complex.getActiveTrain(app, 1)
        val a = startWorkout().get()
        val steps = ArrayList<String>()
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        // runOneTask moves the clock to the next scheduled task and runs only that task, so no
        // status change is skipped. The 5000 limit ends the loop if the activity never finishes.
        while (!a.isFinishing && tasks++ < 5000) {
            looper.runOneTask() // each timer tick at its own time
            val sides = a.findViewById<TextView>(R.id.tSides)!!
            // Only changes are recorded, so each phase appears once however many ticks it lasts.
            val s = text(a, R.id.tStatus) + if (sides.visibility == View.VISIBLE) " " + sides.text else ""
            if (s.isNotBlank() && steps.lastOrNull() != s) steps.add(s)
        }
        val side = a.getString(R.string.side)
        // Exercise 1: prepare, work, rest. Exercise 7: side 1 prepare and work, the change to side
        // 2, side 2 work, then rest.
        assertEquals(listOf(a.getString(R.string.t_getready), a.getString(R.string.t_doactivity), a.getString(R.string.t_rest),
            a.getString(R.string.t_getready) + " $side: 1/2", a.getString(R.string.t_doactivity) + " $side: 1/2",
            a.getString(R.string.tChangeSide) + " $side: 2/2", a.getString(R.string.t_otherleg) + " $side: 2/2",
            a.getString(R.string.t_rest)), steps)

        // Stored: one workout of 2 + 10 + 2 and 2 + 10 + 5 + 10 + 2 seconds, calories from the work
        // time counted by the 100 ms ticks (at most 30 s here), and the program day done.
        val row = rows("select ctid, actids, ldoing, lcalory from tdcomplex").single()
        assertEquals(listOf("1", "1:10 7:10"), row.subList(0, 2))
        // 2 + 10 + 2 plus 2 + 10 + 5 + 10 + 2 is 43 s; 44 is also accepted.
        assertTrue(row[2], row[2].toInt() in 43..44)
        // Calories are the counted work seconds times MTrain.caloryBasis, truncated to an integer.
        assertEquals((a.mt.workSeconds * MTrain.caloryBasis).toInt().toString(), row[3])
        assertTrue(a.mt.workSeconds in 20f..30.5f)
        // Program 1, day 1 gets a completion date.
        assertTrue(rows("select mdate from tcomplextrain where _id = 1").single()[0].isNotEmpty())
        assertTrue(Complex.getActiveTrain(app, 1) != dayBefore)
        // A finished workout leaves no saved state, so no resume is offered.
        assertFalse(State.hasState(app))

        // The summary shows the same, takes "harder" for the next time and returns.
        val intent = shadowOf(a).nextStartedActivity
        val done = Robolectric.buildActivity(TrainDoneActivity::class.java, intent).setup().get()
        assertEquals("2", text(done, R.id.atdActNum))
        assertEquals(Utils.getTimeWrite(row[2].toInt()), text(done, R.id.atdLength))
        assertEquals(row[3], text(done, R.id.atdCalories))
        // atdL3V1 sets a positive difficulty coefficient for later workouts.
        done.findViewById<View>(R.id.atdL3V1).performClick()
        assertTrue(TrainingHarder.getHardCoeff(app) > 0)
        done.findViewById<View>(R.id.atdFinish).performClick()
        assertTrue(done.isFinishing)
    }

    @Test
    fun pauseStopsTheClock() {
        val a = startWorkout().get()
        clock(9000) // 5 s countdown, 2 s prepare, 2 s into the work
        a.findViewById<View>(R.id.tPause).performClick()
        // Status, remaining time and elapsed time are captured while paused; 30 s later all three
        // must be unchanged.
        val shown = listOf(text(a, R.id.tStatus), text(a, R.id.tTime), text(a, R.id.tTimePassed))
        clock(30000)
        assertEquals(shown, listOf(text(a, R.id.tStatus), text(a, R.id.tTime), text(a, R.id.tTimePassed)))
        a.findViewById<View>(R.id.tPause).performClick()
        // Unpaused, the clock moves again and the work phase continues.
        clock(2000)
        assertEquals(a.getString(R.string.t_doactivity), text(a, R.id.tStatus))
        assertEquals("3''", text(a, R.id.tTime))
        assertTrue(a.mt.seconds <= 6)
    }

    @Test
    fun leavingDuringTheCountdownRunsItAgainOnReturn() {
        val c = startWorkout()
        val a = c.get()
        clock(2000)
        // Left 2 s into the countdown. While stopped for 10 s, the pause button stays hidden, so
        // the countdown has not given way to the workout.
        c.pause().stop()
        clock(10000)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tPause).visibility)
        c.restart().resume()
        // After returning, the countdown runs from its start, so 9 s reach the same point as in a
        // fresh start.
        clock(9000) // 5 s countdown, 2 s prepare, 2 s into the work
        assertEquals(a.getString(R.string.t_doactivity), text(a, R.id.tStatus))
        a.findViewById<View>(R.id.tPause).performClick()
        val shown = listOf(text(a, R.id.tTime), text(a, R.id.tTimePassed))
        clock(5000)
        assertEquals(shown, listOf(text(a, R.id.tTime), text(a, R.id.tTimePassed)))
    }

    @Test
    fun leftWorkoutIsOfferedToContinueAtTheSameExercise() {
        val c = startWorkout()
        // 5 s countdown, then 2 + 10 + 2 s for exercise 1, then 2 s more, which is inside exercise
        // 7's prepare phase.
        clock(21000) // the second exercise has begun
        assertEquals("2/2", text(c.get(), R.id.tTrFrom))
        // Destroying the activity leaves only the saved State to resume from.
        c.pause().stop().destroy() // the user leaves the app

        // TrainDoneActivity only hosts the dialog; Continue starts TrainActivity from the saved
        // state.
        val host = Robolectric.buildActivity(TrainDoneActivity::class.java).setup().get()
        State.showDialog(host)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.detContinue).performClick()
        val restored = Robolectric.buildActivity(TrainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // After the countdown, the screen shows the same exercise, 7, as number 2 of 2.
        clock(6000)
        assertEquals("2/2", text(restored, R.id.tTrFrom))
        assertEquals(ExerciseData.getName(app, 7), text(restored, R.id.tTitle))
    }

    @Test
    fun exitMidWaySavesWhatWasDoneAndAnEarlyExitNothing() {
        // Exit before any work: nothing is stored or offered.
        val early = startWorkout()
        // 6 s is the 5 s countdown plus 1 s of prepare, so no work has been done yet and Exit
        // closes without a dialog.
        clock(6000)
        early.get().findViewById<View>(R.id.tExit).performClick()
        assertTrue(early.get().isFinishing)
        // The rest of the lifecycle runs so that anything done on stop or destroy is included in
        // the checks.
        early.pause().stop().destroy()
        assertTrue(rows("select _id from tdcomplex").isEmpty())
        assertFalse(State.hasState(app))

        // Exit in the first exercise and finish: it is stored as done so far and shown, not offered again.
        val a = startWorkout().get()
        // 12 s is the countdown, the 2 s prepare and 5 s of exercise 1's work. Exit opens a
        // dialog, and Finish stores only that exercise and opens the summary.
        clock(12000)
        a.findViewById<View>(R.id.tExit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.detFinish).performClick()
        assertEquals("1:10", rows("select actids from tdcomplex").single()[0])
        assertEquals(TrainDoneActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertFalse(State.hasState(app))
    }
}
