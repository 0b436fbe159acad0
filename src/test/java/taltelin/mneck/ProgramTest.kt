/*
 * Robolectric tests of the program screens: the day list in ProgramViewerActivity, the setup in
 * TrainStartActivity, the TrainSortActivity picker and the exercise clip viewer. A test starts a
 * screen, takes the intent it started from Robolectric's shadow, and builds the next screen from
 * that intent. Data therefore moves between screens as extras and results, as it does in the app.
 * Program content is read through PDBHelper. createdProgram writes two days of program 4 straight
 * into tcomplextrain, so the edit and delete paths have rows of their own.
 */
package taltelin.mneck

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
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
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.training.MTrain
import taltelin.mneck.classes.training.TrainingHarder
import taltelin.mneck.classes.workout.ComplexTrain
import taltelin.mneck.db.PDBHelper

@RunWith(RobolectricTestRunner::class)
class ProgramTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    /**
     * performClick returns true only when a click listener ran, so the assertion proves the view
     * reacted. idleFor then moves the looper clock one second ahead, so posts delayed up to that
     * time also run.
     */
    private fun click(a: Activity, id: Int) {
        assertTrue(a.findViewById<View>(id).performClick())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    private fun visible(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Opens the day list of program cid, passed as the CID extra. setup drives the activity
     * through create, start and resume.
     */
    private fun viewer(cid: Int): ActivityController<ProgramViewerActivity> = Robolectric.buildActivity(
        ProgramViewerActivity::class.java, Intent(app, ProgramViewerActivity::class.java).putExtra("CID", cid)).setup()

    /** The screen that `from` started, run from the intent it was given. */
    private fun <T : Activity> opened(intent: Intent, cls: Class<T>): T {
        // Fails before building anything if the intent names a different screen.
        assertEquals(cls.name, intent.component!!.className)
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }

    /**
     * Takes a row straight from the adapter, with no recycled view. This works for positions the
     * ListView has not laid out, and it shows the adapter's current data.
     */
    private fun row(a: Activity, position: Int): View {
        val list = a.findViewById<ListView>(R.id.avcList)
        return list.adapter.getView(position, null, list)
    }

    /**
     * Only works for positions that are already laid out; otherwise the !! throws.
     */
    private fun item(a: Activity, list: Int, position: Int): View =
        a.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    private fun deleteItem(a: Activity) = a.findViewById<MaterialToolbar>(R.id.atsToolbar).menu.findItem(R.id.menu_delete_workout)

    /**
     * A bare Activity used only as the context for TrainStartActivity's static starters. The
     * intent they start can then be read from its shadow.
     */
    private fun home(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A created program 4 with two days; returns their ids. */
    private fun createdProgram(): List<Long> {
        val db = PDBHelper(app).writableDatabase
        // Each string is one day's list of space-separated exercise:seconds pairs. Days are
        // numbered from 1 by index, and insert returns each new row id.
        val ids = listOf("1:30 7:30 9:30", "2:30").mapIndexed { i, ex ->
            db.insert("tcomplextrain", null, ContentValues().apply {
                put("ccid", 4); put("cday", i + 1); put("act_ids", ex); put("tready", 10); put("tdo", 30); put("trest", 10)
            })
        }
        // Closed before the screens under test open their own connections.
        db.close()
        return ids
    }

    @Test
    fun programListsItsDaysAndStartsThePickedOne() {
        val a = viewer(1).get()
        assertEquals("Neck relief", text(a, R.id.alcName))
        assertEquals(11, a.findViewById<ListView>(R.id.avcList).adapter.count) // 10 days and the next program
        // Before any tap, the first day is the active one.
        assertEquals(a.getString(R.string.activeWorkout), row(a, 0).findViewById<TextView>(R.id.lvcDone).text)

        // The first tap makes day 2 active, the second opens its setup.
        a.findViewById<ListView>(R.id.avcList).performItemClick(null, 1, 0)
        // Positions start at 0 and days at 1, so position 1 is day 2.
        assertEquals(2, Complex.getActiveTrain(app, 1))
        assertEquals(a.getString(R.string.activeWorkout), row(a, 1).findViewById<TextView>(R.id.lvcDone).text)
        a.findViewById<ListView>(R.id.avcList).performItemClick(null, 1, 0)

        val s = opened(shadowOf(a).nextStartedActivity, TrainStartActivity::class.java)
        assertEquals("Day 2", text(s, R.id.stProgramDay))
        assertEquals("6", text(s, R.id.stActNum))
        assertEquals("30", text(s, R.id.stDo))
        // Day 2 has six exercises: the count shows 6 and the image list has one item per exercise.
        assertEquals(6, s.findViewById<RecyclerView>(R.id.stExercisesImgs).adapter!!.itemCount)
        click(s, R.id.stStartStart)
        val t = shadowOf(s).nextStartedActivity
        assertEquals(TrainActivity::class.java.name, t.component!!.className)
        // The training screen gets 2, the picked day, under MTrain.CID.
        assertEquals(2, t.getIntExtra(MTrain.CID, 0))
    }

    @Test
    fun lockedDayOpensThePaywall() {
        val a = viewer(2).get()
        val day4 = row(a, 3).findViewById<ImageView>(R.id.lvcHard)
        // createdFromResId names the resource the icon was set from, here the lock on the fourth
        // row.
        assertEquals(R.drawable.ic_lock, shadowOf(day4.drawable).createdFromResId)
        a.findViewById<ListView>(R.id.avcList).performItemClick(null, 3, 0)
        assertEquals(MoneyActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(11, Complex.getActiveTrain(app, 2))
    }

    @Test
    fun createdProgramGetsTheDayPickedInTheSorter() {
        // The controller is kept so the viewer can later be taken through pause, stop, restart and
        // resume.
        val vc = viewer(4)
        val a = vc.get()
        assertTrue(visible(a, R.id.avcNoTrain))
        click(a, R.id.avcNew)
        val sort = opened(shadowOf(a).nextStartedActivity, TrainSortActivity::class.java)
        // The confirm button is hidden while nothing is checked.
        assertFalse(visible(sort, R.id.astButton))
        item(sort, R.id.astRList, 0).findViewById<View>(R.id.ltsChecked).performClick()
        item(sort, R.id.astRList, 2).findViewById<View>(R.id.ltsChecked).performClick()
        click(sort, R.id.astButton)
        assertTrue(sort.isFinishing)

        // The new day only appears once the viewer goes through restart and resume.
        vc.pause().stop().restart().resume()
        assertFalse(visible(a, R.id.avcNoTrain))
        assertEquals("Day 1", row(a, 0).findViewById<TextView>(R.id.lvcDay).text)
        val day = ComplexTrain(app, Complex(app, 4).activeTrain)
        // Checking rows 0 and 2 gave exercises 1 and 3, each at 30 seconds, for program 4.
        assertEquals("1:30 3:30", day.exercises)
        assertEquals(4, day.ccid)
    }

    @Test
    fun setupTimesAndCirclesChangeTheTotal() {
        val h = home()
        // Starts the setup of the next day, which is day 1 on fresh data.
        TrainStartActivity.startNextWorkout(h)
        val s = opened(shadowOf(h).nextStartedActivity, TrainStartActivity::class.java)
        assertEquals("Day 1", text(s, R.id.stProgramDay))
        val length0 = text(s, R.id.stLength)
        // One plus step adds 5 seconds, so 30 becomes 35, and the total length changes with it.
        click(s, R.id.stDoPlus)
        assertEquals("35", text(s, R.id.stDo))
        val length1 = text(s, R.id.stLength)
        assertTrue(length1 != length0)
        // One more circle shows the six exercises as "6 x 2", and the total changes again.
        click(s, R.id.stCirclesPlus)
        assertEquals("6 x 2", text(s, R.id.stActNum))
        assertTrue(text(s, R.id.stLength) != length1)

        click(s, R.id.stStart)
        val t = shadowOf(s).nextStartedActivity
        assertEquals(TrainActivity::class.java.name, t.component!!.className)
        // The edited values, 35 s of work and 2 circles, reach the training screen as MTrain
        // extras.
        assertEquals(35, t.getIntExtra(MTrain.TDO, 0))
        assertEquals(2, t.getIntExtra(MTrain.CIRCLES, 0))
    }

    @Test
    fun customTimesAndTheHarderStepApplyOnStart() {
        // Both the stored strings and the enabled flags are set, so the setup starts from the
        // custom 45 and 15.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("getCustomWorkTime", "45").putString("getCustomRestTime", "15").apply()
        MSettings.setCustomWorkTime(app, true)
        MSettings.setCustomRestTime(app, true)
        // Easier by 30 s would leave 15 s: the work time stops at 20.
        TrainingHarder.setHardCoeff(app, -30)
        val h = home()
        TrainStartActivity.startNextWorkout(h)
        val s = opened(shadowOf(h).nextStartedActivity, TrainStartActivity::class.java)
        assertEquals("20", text(s, R.id.stDo))
        assertEquals("15", text(s, R.id.stRest))
        assertEquals("10", text(s, R.id.stPrepare))
        // After the setup has applied the step, the stored step reads 0.
        assertEquals(0, TrainingHarder.getHardCoeff(app))
    }

    @Test
    fun editedExerciseListComesBackAndIsSaved() {
        // Id of day 1, whose list "1:30 7:30 9:30" holds three exercises.
        val id = createdProgram()[0].toInt()
        val h = home()
        TrainStartActivity.startEditModeWithStart(h, id)
        val s = opened(shadowOf(h).nextStartedActivity, TrainStartActivity::class.java)
        assertEquals("3", text(s, R.id.stActNum))
        click(s, R.id.stEditExercises)
        val request = shadowOf(s).nextStartedActivityForResult
        // The sorter is started for a result with its own request code, so the result can be
        // handed back below.
        assertEquals(TrainSortActivity.RESULT_CODE, request.requestCode)

        val sort = opened(request.intent, TrainSortActivity::class.java)
        assertEquals(59, sort.findViewById<RecyclerView>(R.id.astRList).adapter!!.itemCount)
        // Toggling row 0 and pressing plus on row 1 turn "1:30 7:30 9:30" into "7:35 9:30": one
        // exercise is dropped and one is raised by 5 s.
        item(sort, R.id.astRList, 0).findViewById<View>(R.id.ltsChecked).performClick()
        item(sort, R.id.astRList, 1).findViewById<View>(R.id.ltsPlus).performClick()
        click(sort, R.id.astButton)
        val result = shadowOf(sort).resultIntent
        assertEquals("7:35 9:30", result.getStringExtra("EXERCISES"))

        // Hands the sorter's result to the setup as a return would, and the count drops from 3 to
        // 2.
        shadowOf(s).receiveResult(request.intent, Activity.RESULT_OK, result)
        assertEquals("2", text(s, R.id.stActNum))
        click(s, R.id.stStart)
        // Starting writes the edited list into the day's row.
        assertEquals("7:35 9:30", ComplexTrain(app, id).exercises)
    }

    @Test
    fun dayOfACreatedProgramIsDeletedButBuiltInDaysStayLocked() {
        val ids = createdProgram()
        val h = home()
        TrainStartActivity.startEditMode(h, ids[0].toInt())
        val s = opened(shadowOf(h).nextStartedActivity, TrainStartActivity::class.java)
        // The delete action is offered for a day of a created program.
        assertTrue(deleteItem(s).isVisible)
        assertTrue(shadowOf(s).clickMenuItem(R.id.menu_delete_workout))
        assertTrue(s.isFinishing)
        val v = viewer(4).get()
        assertEquals(2, v.findViewById<ListView>(R.id.avcList).adapter.count) // 1 day and the add footer
        // Deleting day 1 renumbers the remaining day to 1.
        assertEquals(1, ComplexTrain(app, ids[1].toInt()).cday)

        // A built-in day without pro: no delete, and editing its exercises opens the paywall.
        TrainStartActivity.startEditMode(h, 1)
        val b = opened(shadowOf(h).nextStartedActivity, TrainStartActivity::class.java)
        assertFalse(deleteItem(b).isVisible)
        // The lock marker is shown over the exercise editing of a built-in day.
        assertTrue(visible(b, R.id.stEditExercisesLock))
        click(b, R.id.stEditExercises)
        assertEquals(MoneyActivity::class.java.name, shadowOf(b).nextStartedActivity.component!!.className)
    }

    @Test
    fun exerciseViewerShowsTheClipAndReturnsTheChangedTime() {
        val h = home()
        TrainStartActivity.startNextWorkout(h)
        val s = opened(shadowOf(h).nextStartedActivity, TrainStartActivity::class.java)
        // The exercise id of day 1's first entry, the part before the colon.
        val first = ComplexTrain(app, 1).exercises.split(" ")[0].split(":")[0].toInt()
        item(s, R.id.stExercisesImgs, 0).performClick()
        val request = shadowOf(s).nextStartedActivityForResult
        assertEquals(SwipeViewOfExercisesActivity.RESULT_CODE, request.requestCode)

        val v = opened(request.intent, SwipeViewOfExercisesActivity::class.java)
        val video = v.findViewById<PlayerView>(R.id.fevVideo)
        assertTrue(video.visibility == View.VISIBLE)
        // The clip's media item ends with the file ExerciseData.getPhoto gives for that exercise.
        assertTrue(video.player!!.currentMediaItem.toString().endsWith("/" + ExerciseData.getPhoto(app, first)))
        assertTrue(video.player!!.isPlaying)
        click(v, R.id.fevPlus)
        // Plus raises 30 s to 35, shown as "00:35".
        assertEquals("00:35", text(v, R.id.fevTime))
        v.onBackPressedDispatcher.onBackPressed()
        // Going back returns the list under el0009, and its first entry now reads id:35.
        val result = shadowOf(v).resultIntent.getStringExtra("el0009")!!
        assertTrue(result.startsWith("$first:35 "))

        shadowOf(s).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(v).resultIntent)
        assertFalse(visible(s, R.id.stDoL)) // the times now differ
    }
}
