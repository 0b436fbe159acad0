/*
 * Robolectric tests that check the data layer against the app's SQLite database and resources.
 * Covered are workout strings and their totals, program progress, editing and deleting program
 * days, locking of paid days, pro state and price text, date formats, measurements, the exercise
 * arrays and the chosen language. Tests that read program rows call PDBHelper.update first, so
 * those rows exist before Complex or ComplexTrain load them. The query helper opens and closes its
 * own PDBHelper on each call, so every check reads only what the earlier calls have already
 * written.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import androidx.preference.PreferenceManager
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.measure.MMeasure
import taltelin.mneck.classes.money.Money
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.workout.ComplexTrain
import taltelin.mneck.classes.workout.ComplexTrainDelete
import taltelin.mneck.classes.workout.Workout
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.Utils

/** The data layer's rules: workouts, programs, locking, dates, measurements, pro state. */
@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs one raw SQL query with string arguments and passes the cursor, already on its first
     * row, to read. The cursor is closed as soon as read returns, so read must copy out the values
     * it needs and must not return the cursor itself.
     */
    private fun <T> query(sql: String, vararg args: String, read: (android.database.Cursor) -> T): T {
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        val c = db.rawQuery(sql, args)
        // The result of moveToFirst is ignored because every query here is an aggregate (count,
        // group_concat) or a single-row select, and SQLite returns one row for an aggregate even
        // over an empty table.
        c.moveToFirst()
        val res = read(c)
        c.close(); db.close(); helper.close()
        return res
    }

    @Test
    fun workoutParsesExercisesAndTotalsLikeMTrain() {
        // Exercise 7 is done on both sides, 1 and 3 on one; "3" has no time and takes timeDo.
        val w = Workout(context, 10, 30, 10, 2, "1:30 7:20  3")
        // The double space before "3" gives an empty token, which is skipped, so there are three
        // ids and not four.
        assertEquals(listOf(1, 7, 3), w.exerIds)
        // "3" carries no time, so it takes timeDo (30); the other two keep their written times of
        // 30 and 20.
        assertEquals(listOf(30, 20, 30), w.exerTimes)
        assertEquals("1:30 7:20 3:30", w.exercies)
        // The flag is true because exercise 7's 20 differs from the 30 the others use.
        assertTrue(w.hasDifferentTime)
        // (10+30+10) + (10+20*2+5+10) + (10+30+10) = 165 per circle, 2 circles.
        assertEquals(330, w.workoutTime)
        assertEquals(200 * 0.18055555f, w.calories, 0.01f)

        // setTimes(true) puts timeDo on every exercise. One circle is then (10+30+10) +
        // (10+30*2+5+10) + (10+30+10) = 185 seconds, and two circles give 370.
        w.setTimes(true)
        assertEquals("1:30 7:30 3:30", w.exercies)
        assertFalse(w.hasDifferentTime)
        assertEquals(370, w.workoutTime)
        // With hard type 5, each exercise goes from 30 to 35 seconds, as the rewritten string
        // shows.
        w.setTimesHardType(5)
        assertEquals("1:35 7:35 3:35", w.exercies)
        // Expanding circles the way MTrain does keeps the circle count.
        w.parseExercises(w.exercies + " " + w.exercies)
        assertEquals(3, w.exercisesCount / w.circles)
    }

    @Test
    fun programProgressAdvancesAndResets() {
        // Program 1 has ten days, starts on day 1 and takes its name from the first entry of
        // R.array.pName.
        PDBHelper.update(context)
        val p1 = Complex(context, 1)
        assertEquals(10, p1.trainCnt)
        assertEquals(1, p1.activeTrain)
        assertEquals(context.resources.getStringArray(R.array.pName)[0], p1.name)
        // Day ids follow on from program to program. Program 1 owns ids 1..10, so program 2 starts
        // at id 11 (id 12 is its "Day 2" below).
        assertEquals(11, Complex.getActiveTrain(context, 2))

        // Marks day id 1 done, which moves the active day to id 2 and raises the done count to 1.
        Complex.setCTrainDone(context, 1)
        // update runs on every start and must not undo progress.
        PDBHelper.update(context)
        var p = Complex(context, 1)
        assertEquals(1, p.trainCntDone)
        assertEquals(2, p.activeTrain)
        // mdate is stored as "yyyy-MM-dd HH:mm:ss" text, which SQLite's strftime can parse. Its
        // date part must equal today's date as written by Utils.
        val done = query("select mdate, strftime('%Y-%m-%d', mdate) from tcomplextrain where _id = 1") { it.getString(0) to it.getString(1) }
        assertTrue(done.first.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")))
        assertEquals(Utils.getDateLine(Utils.getCalendar(""), "-"), done.second)

        // Finishing the last day keeps the active day.
        Complex.setCTrainDone(context, 10)
        // Id 10 is program 1's last day. Marking it done leaves the active day at 2 and does not
        // wrap it or move it past the end.
        assertEquals(2, Complex(context, 1).activeTrain)

        // Resetting clears the done marks, so the count goes back to 0 and the active day to the
        // first one, id 1.
        Complex.resetProgress(context, null)
        p = Complex(context, 1)
        assertEquals(0, p.trainCntDone)
        assertEquals(1, p.activeTrain)
    }

    @Test
    fun programDayIsEditedAndDeleted() {
        PDBHelper.update(context)
        // Day 12 belongs to a built-in program, and built-in days can be neither edited nor
        // deleted.
        val ct = ComplexTrain(context, 12)
        assertEquals(2, ct.ccid)
        assertEquals("Day 2", ct.shortName)
        assertFalse(ct.canBeEdited())
        assertFalse(ct.canBeDeleted())
        // The custom work time from the settings replaces the stored one on the start path.
        MSettings.setCustomWorkTime(context, true)
        // The custom time is read as a string from the default preferences. commit writes it
        // synchronously, so updateTimeIfCustom sees 45 straight away.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("getCustomWorkTime", "45").commit()
        ct.updateTimeIfCustom()
        // One circle is enough here. setTimes(true) spreads the new tdo of 45 onto every exercise,
        // so each saved token ends in ":45".
        val w = Workout(context, ct.tready, ct.tdo, ct.trest, 1, ct.exercises)
        w.setTimes(true)
        w.hard = 3
        // setData copies the workout's times, exercises and hard into the day, and save writes
        // them. Reloading id 12 shows the row itself changed.
        ct.setData(w)
        ct.save()
        val saved = ComplexTrain(context, 12)
        assertEquals(45, saved.tdo)
        assertEquals(3, saved.hard)
        assertTrue(saved.exercises.split(" ").all { it.endsWith(":45") })

        // A created program: deleting its active middle day renumbers the days and the first
        // day becomes active.
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        // The new program row is expected to get _id 4, so its three days are inserted with ccid 4
        // and cday 1..3.
        db.execSQL("insert into tcomplex (name) values (?)", arrayOf("Mine"))
        for (day in 1..3) db.execSQL("insert into tcomplextrain (ccid, cday, act_ids, tready, tdo, trest) values (4, ?, '1:30', 10, 30, 10)", arrayOf(day))
        db.close(); helper.close()
        // group_concat over a subquery sorted by cday returns the day ids in day order, so ids[1]
        // is the middle day.
        val ids = query("select group_concat(_id) from (select _id from tcomplextrain where ccid = 4 order by cday)") { it.getString(0) }.split(",").map { it.toInt() }
        assertTrue(ComplexTrain(context, ids[1]).canBeDeleted())
        // The middle day is made active first, so the delete has to choose a new active day.
        Complex.setComplexActiveTrain(context, 4, ids[1])
        // ComplexTrainDelete needs an Activity, so one is built without being set up.
        ComplexTrainDelete.delete(Robolectric.buildActivity(Activity::class.java).get(), 4, ids[1])
        val mine = Complex(context, 4)
        assertTrue(mine.isCreated)
        assertEquals("Mine", mine.name)
        assertEquals(2, mine.trainCnt)
        // Once the active day is deleted, the first remaining day becomes active, and the
        // remaining days are renumbered 1 and 2.
        assertEquals(ids[0], mine.activeTrain)
        assertEquals("1,2", query("select group_concat(cday) from (select cday from tcomplextrain where ccid = 4 order by cday)") { it.getString(0) })
    }

    @Test
    fun premiumDaysAreLockedWithoutPro() {
        PDBHelper.update(context)
        // The paid flag is read straight from the payed column, the same data the lock rule must
        // agree with.
        val payed = query("select group_concat(_id) from tcomplextrain where payed = 1") { it.getString(0) }
            .split(",").map { it.toInt() }.toSet()
        assertTrue(payed.isNotEmpty())
        // Without pro, a day is locked exactly when its payed column is 1, for every id from 1 to
        // 31. The message names the failing id.
        for (id in 1..31) assertEquals("day $id", id in payed, Money.isWorkoutLocked(false, id))
        // With pro, even a paid day is unlocked.
        assertFalse(Money.isWorkoutLocked(true, payed.first()))
        // Program 1 is free from its first day.
        assertFalse(Money.isWorkoutLocked(false, Complex(context, 1).activeTrain))
    }

    @Test
    fun proStateAndProducts() {
        assertFalse(Money.isProEnabled(context))
        // setProEnabled stores the product id, which getProductId later returns and setProDisabled
        // clears to "".
        Money.setProEnabled(context, "mneck.sub4.m12")
        assertTrue(Money.isProEnabled(context))
        // getActiveProductIdId sorts product ids into groups: "mneck.sub4.m12" gives 1,
        // "mneck.sub1.m1" gives 0, "mneck.sub1.m12" gives 2, Money.sku[0] and Money.skuSubs[8]
        // give 3, and an unknown id gives -1.
        assertEquals(1, Money.getActiveProductIdId(Money.getProductId(context)))
        assertEquals(0, Money.getActiveProductIdId("mneck.sub1.m1"))
        assertEquals(2, Money.getActiveProductIdId("mneck.sub1.m12"))
        assertEquals(3, Money.getActiveProductIdId(Money.sku[0]))
        assertEquals(3, Money.getActiveProductIdId(Money.skuSubs[8]))
        assertEquals(-1, Money.getActiveProductIdId("other"))
        Money.setProDisabled(context)
        assertFalse(Money.isProEnabled(context))
        assertEquals("", Money.getProductId(context))
        assertEquals("4 €", Money.clearPrice("4,00\u00A0€"))
        assertEquals("$9.99", Money.clearPrice("$9.99"))
        assertEquals("1 299 ₽", Money.clearPrice("1\u00A0299,00\u00A0₽"))
    }

    @Test
    fun datesUseTheDatabaseFormats() {
        val cal = Calendar.getInstance()
        cal.set(2024, Calendar.MARCH, 5, 7, 8, 9)
        // The format key picks the layout: "-" gives the date, "--" the date and time as stored in
        // the database, and "t" gives hours and minutes.
        assertEquals("2024-03-05", Utils.getDateLine(cal, "-"))
        assertEquals("2024-03-05 07:08:09", Utils.getDateLine(cal, "--"))
        assertEquals("07:08", Utils.getDateLine(cal, "t"))
        assertEquals("2024-03-05 07:08:09", Utils.getDateLine(Utils.getCalendarTime("2024-03-05 07:08:09"), "--"))
        // getCalendar cuts the time back to midnight, while getCalendarTime above keeps it.
        assertEquals("2024-03-05 00:00:00", Utils.getDateLine(Utils.getCalendar("2024-03-05 07:08:09"), "--"))
        val late = Utils.getCalendarTime("2024-03-05 23:00:00")
        // The count goes by calendar days and not by elapsed time: 23:00 on the 5th to 01:00 on
        // the 7th is only 26 hours, yet it counts as 2 days.
        assertEquals(2, Utils.daysBetweenDates(late, Utils.getCalendarTime("2024-03-07 01:00:00")))
        // 65 seconds is written as minutes and seconds, "01:05".
        assertEquals("01:05", Utils.getTimeWrite(65))
    }

    @Test
    fun measurementIsSavedEditedAndDeleted() {
        val m = MMeasure(context)
        // A comment made only of blanks does not count as data. Setting a pressure and a pain
        // value does.
        m.comments = " "
        assertFalse(m.checkNonEmptyData())
        m.pressure1 = 120
        m.neck_pain1 = 3
        assertTrue(m.checkNonEmptyData())
        m.mDate = Utils.getCalendarTime("2024-03-05 07:08:09")
        m.save()
        // save stores the new row's id, which stays -1 while nothing has been saved.
        assertNotEquals(-1, m.id)

        val loaded = MMeasure(context, m.id)
        assertEquals(3, loaded.neck_pain1)
        assertEquals(120, loaded.pressure1)
        assertEquals("2024-03-05 07:08:09", Utils.getDateLine(loaded.mDate, "--"))
        loaded.comments = "stiff"
        loaded.save()
        // The second save updates the same row instead of adding one, so exactly one row holds
        // "stiff". The strftime filter also shows that mdate is stored in a form SQL can parse.
        assertEquals(1, query("select count(*) from tmeasures where strftime('%Y-%m-%d', mdate) >= '2024-03-01' and comments = ?", "stiff") { it.getInt(0) })

        loaded.delete()
        assertEquals(0, query("select count(*) from tmeasures") { it.getInt(0) })
    }

    @Test
    fun exerciseArraysDescribe59Exercises() {
        val res = context.resources
        // Exercise ids are 1-based, running from 1 to 59.
        for (id in 1..59) {
            assertTrue(ExerciseData.getName(context, id).isNotBlank())
            assertTrue(ExerciseData.getHard(context, id) in 1..3)
            // The photo resource must be a raw file when the exercise uses a video and a drawable
            // when it uses an image.
            val type = res.getResourceTypeName(ExerciseData.getPhoto(context, id))
            assertEquals(if (ExerciseData.getMVideoOrIMG(context, id) == ExerciseData.VideoType.video) "raw" else "drawable", type)
            // An exercise done on both sides also needs a second photo.
            if (ExerciseData.getSides(context, id) == 2) assertNotEquals(0, ExerciseData.getPhotoOther(context, id))
        }
        // getIcons returns a TypedArray, which is recycled once it has been read.
        val icons = ExerciseData.getIcons(context)
        assertEquals(59, icons.length())
        assertEquals("drawable", res.getResourceTypeName(ExerciseData.getIconFast(icons, 59)))
        icons.recycle()
        assertEquals(59, res.getStringArray(R.array.exercisesDescriptions).size)
        assertEquals(59, res.getStringArray(R.array.exercisesComments).size)
    }

    @Test
    fun chosenLanguageIsApplied() {
        // With no language chosen, onAttach returns the same context object.
        assertSame(context, LocaleHelper.onAttach(context))
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("prefLanguages", "de").commit()
        assertEquals("de", LocaleHelper.getLanguage(context))
        // onAttach with "de" stored can change the JVM default locale, so the default is saved
        // here and put back afterwards for the other tests.
        val saved = Locale.getDefault()
        assertEquals(Locale("de"), LocaleHelper.onAttach(context).resources.configuration.locales[0])
        Locale.setDefault(saved)
    }
}
