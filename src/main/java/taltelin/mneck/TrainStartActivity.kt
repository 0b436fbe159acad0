/*
 * Shows a pre-workout screen where the user reviews a workout's exercises, rounds, prepare/do/rest
 * seconds and difficulty, then starts it or saves it. onCreate reads intent extras to choose a
 * mode (custom exercise list, program day, or edit of a program day) and builds the shared
 * Workout, which every button handler then changes before calling setTimeData to copy its values
 * back into the views. Exercise lists returned by the viewer and sort screens replace the
 * workout's exercises in onActivityResult. The companion launchers set the extras that onCreate
 * reads, and every exit goes through finish so the closing transition is applied.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.program.ComplexInfo
import taltelin.mneck.classes.training.MTrain
import taltelin.mneck.classes.training.TrainingHarder
import taltelin.mneck.classes.workout.ComplexTrain
import taltelin.mneck.classes.workout.ComplexTrainDelete
import taltelin.mneck.classes.workout.ShowSpinner2
import taltelin.mneck.classes.workout.Workout
import taltelin.mneck.databinding.ActivityTrainStartBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

class TrainStartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainStartBinding
    /**
     * Program-day record loaded from CID in program and edit modes; it stays null for a custom
     * workout, so later uses fall back with ?. and -1.
     */
    private var ct: ComplexTrain? = null
    var complex: Complex? = null
    var name = ""
    /**
     * Must be assigned by one of the IS_CUSTOM, IS_COMPLEX or IS_EDIT_MODE blocks in onCreate,
     * because setTimeData reads it at the end of onCreate.
     */
    lateinit var workout: Workout
    /**
     * When false, tapping the edit-exercises button opens MoneyActivity instead of the sort
     * screen.
     */
    private var canEditWorkoutPro = true
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * Both result paths carry a serialized exercise list, under different extra keys; parsing it
     * replaces the workout's exercises and a full setTimeData refreshes counts, length and
     * calories.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            SwipeViewOfExercisesActivity.RESULT_CODE -> data?.getStringExtra("el0009")?.let {
                workout.parseExercises(it)
                setTimeData()
            }
            TrainSortActivity.RESULT_CODE -> data?.getStringExtra(EXERCISES)?.let {
                workout.parseExercises(it)
                setTimeData()
            }
        }
    }

    /**
     * isFull false leaves the three time fields untouched so the +/- handlers can animate the one
     * that changed and set the other two themselves.
     */
    private fun setTimeData(isFull: Boolean = true) {
        // With 8 exercises and 3 circles this shows "8 x 3"; with one circle it shows just "8".
        binding.stActNum.text = if (workout.circles > 1) String.format(
            Locale.US,
            "%s x %s",
            workout.exercisesCount,
            workout.circles
        ) else String.format(Locale.US, "%d", workout.exercisesCount)
        // The single do-time row is hidden when exercises carry their own differing times.
        binding.stDoL.visibility = if (workout.hasDifferentTime) View.GONE else View.VISIBLE
        binding.stLength.text = Utils.getTimeWrite(workout.workoutTime)
        binding.stCalories.text = getCalory(workout)
        binding.stCircles.text = workout.circles.toString()
        if (isFull) {
            binding.stDo.text = workout.timeDo.toString()
            binding.stPrepare.text = workout.timePrepare.toString()
            binding.stRest.text = workout.timeRest.toString()
        }
        ShowSpinner2.showResult(this, binding.stExercisesImgs, workout, name)
    }

    // Applies the pending difficulty adjustment to the exercise time, keeping it at least 20 s
    private fun setTrainingHarder() {
        val t = TrainingHarder.getHardCoeff(this@TrainStartActivity)
        if (t == 0) return
        var newTime = t
        // Example: timeDo 30 and t -15 would give 15, below 20, so newTime becomes (30 - 20) * -1
        // = -10 and timeDo ends at exactly 20.
        if (workout.timeDo + t < 20) {
            newTime = (workout.timeDo - 20) * -1
        }
        workout.timeDo += newTime
        workout.setTimesHardType(newTime)
        Snackbar.make(
            binding.astParent,
            String.format(
                "%s %s.",
                getString(R.string.tHarderT1),
                getString(if (newTime > 0) R.string.tHarderT21 else R.string.tHarderT2)
            ),
            Snackbar.LENGTH_LONG
        ).setAction(getString(R.string.cancel)) {
            // Undo reverses the same delta on both the total do time and the per-exercise times.
            workout.timeDo -= newTime
            workout.setTimesHardType(-newTime)
            setTimeData()
            TrainingHarder.setHardCoeff(this@TrainStartActivity, 0)
        }.show()
        // The coefficient is cleared right away, so a pending adjustment is applied once even if
        // the user never touches the snackbar.
        TrainingHarder.setHardCoeff(this@TrainStartActivity, 0)
    }

    override fun attachBaseContext(base: Context) {
        // The locale-wrapped context is attached before the activity loads any resources, so
        // strings come from it.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.atsToolbar)
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The mode checks are not exclusive; if several flags were present, each later block would
        // rebuild workout and overwrite the earlier one.
        if (intent.hasExtra(IS_CUSTOM)) {
            workout = Workout(
                this@TrainStartActivity,
                intent.extras?.getString(
                    EXERCISES,
                    ""
                ) ?: ""
            )
            name = getString(R.string.customProgram)
            binding.stProgram.text = getString(R.string.customProgram)
            binding.stProgramDay.visibility = View.GONE
            setTitle(R.string.start)
            binding.stHardWorkout.setImageResource(ComplexInfo.getHardLevel(workout.hard))
            binding.stEditExercisesLock.visibility = View.GONE
        }
        if (intent.hasExtra(IS_COMPLEX)) {
            // Bundle.getInt returns 0 when CID is absent; the 1 applies only when there are no
            // extras at all.
            val cid = if (intent.extras != null) intent.extras!!.getInt(
                CID
            ) else 1
            ct = ComplexTrain(this@TrainStartActivity, cid)
            ct!!.updateTimeIfCustom()
            complex = Complex(this@TrainStartActivity, ct!!.ccid)
            workout = Workout(
                this@TrainStartActivity,
                ct!!.tready,
                ct!!.tdo,
                ct!!.trest,
                1,
                ct!!.exercises
            )
            // With the custom work-time setting on, times are reapplied across the workout and the
            // differing-time flag is cleared, so the do-time row stays visible.
            if (MSettings.isCustomWorkTime(this)) {
                workout.setTimes(true)
                workout.hasDifferentTime = false
            }
            name = Complex.getName(this@TrainStartActivity, complex!!.name, ct!!.ccid) + ", " + ct!!.shortName
            binding.stProgram.text = Complex.getName(this@TrainStartActivity, complex!!.name, ct!!.ccid)
            binding.stProgramDay.text = ct!!.shortName
            setTitle(R.string.start)
            binding.stHardWorkout.setImageResource(ComplexInfo.getHardLevel(workout.hard))
            // The lock icon is shown exactly when the day cannot be edited, matching
            // canEditWorkoutPro below.
            binding.stEditExercisesLock.visibility = if (ct!!.canBeEdited()) View.GONE else View.VISIBLE
            canEditWorkoutPro = ct!!.canBeEdited()
        }
        if (intent.hasExtra(IS_EDIT_MODE)) {
            val cid = if (intent.extras != null) intent.extras!!.getInt(
                CID
            ) else 1
            ct = ComplexTrain(this@TrainStartActivity, cid)
            complex = Complex(this@TrainStartActivity, ct!!.ccid)
            workout = Workout(
                this@TrainStartActivity,
                ct!!.tready,
                ct!!.tdo,
                ct!!.trest,
                1,
                ct!!.exercises
            )
            // Edit mode copies the stored difficulty into the workout, because here it can be
            // changed with the hard +/- buttons and is saved through ct.
            workout.hard = ct!!.hard
            name = Complex.getName(this@TrainStartActivity, complex!!.name, ct!!.ccid) + ", " + ct!!.shortName
            binding.stProgram.text = Complex.getName(this@TrainStartActivity, complex!!.name, ct!!.ccid)
            binding.stProgramDay.text = ct!!.shortName
            // Edit mode turns the main button into Save, shows the difficulty stepper and hides
            // the circles control and the static difficulty icon.
            binding.stStart.text = getString(R.string.save)
            binding.stHardL.visibility = View.VISIBLE
            binding.stCirclesL.visibility = View.GONE
            binding.stHardWorkout.visibility = View.GONE
            binding.stHard.setImageResource(ComplexInfo.getHardLevel(workout.hard))
            setTitle(R.string.edit)
            binding.stEditExercisesLock.visibility = if (ct!!.canBeEdited()) View.GONE else View.VISIBLE
            canEditWorkoutPro = ct!!.canBeEdited()
        }
        // The extra second start button appears only when the launcher asked for it, as
        // startEditModeWithStart does.
        if (intent.hasExtra(IS_START_ENABLED) && intent.extras?.getBoolean(IS_START_ENABLED, false) == true) {
            binding.stStartStart.visibility = View.VISIBLE
        }
        // The difficulty adjustment is skipped in edit mode, and it runs before setTimeData so the
        // adjusted times are displayed.
        if (intent.hasExtra(IS_CUSTOM) || intent.hasExtra(IS_COMPLEX)) {
            setTrainingHarder()
        }
        setTimeData()
        binding.stEditExercises.setOnClickListener {
            // Missing complex or workout ids are passed as -1; edit mode uses the full editing
            // variant of the sort screen.
            if (!canEditWorkoutPro) MoneyActivity.start(this) else if (intent.hasExtra(
                    IS_EDIT_MODE
                )
            ) TrainSortActivity.editWorkoutFullMode(
                this@TrainStartActivity,
                complex?.cid ?: -1,
                ct?.workout_id ?: -1,
                workout.exercies,
                workout.timePrepare,
                workout.timeDo,
                workout.timeRest
            ) else TrainSortActivity.editWorkout(
                this@TrainStartActivity,
                complex?.cid ?: -1,
                ct?.workout_id ?: -1,
                workout.exercies,
                workout.timePrepare,
                workout.timeDo,
                workout.timeRest
            )
        }
        // Prepare and rest may go down to 0, since a step is taken only from 5 or more; do time
        // stops at 10, since it needs 15 or more (15 becomes 10, 10 stays).
        binding.stPrepareMinus.setOnClickListener {
            if (workout.timePrepare >= 5) {
                workout.timePrepare -= 5
                // setTimes gets true only when the do time changed; afterwards all three fields
                // are refreshed because setTimes may alter the others.
                workout.setTimes(false)
                setTimeData(false)
                binding.stDo.text = workout.timeDo.toString()
                // The changed field animates from its old value (new value plus 5) to the new one;
                // the plus handlers use new value minus 5.
                Utils.animateTextTimeSimple(
                    binding.stPrepare,
                    workout.timePrepare + 5,
                    workout.timePrepare
                )
                binding.stRest.text = workout.timeRest.toString()
            }
        }
        binding.stPreparePlus.setOnClickListener {
            // The plus buttons have no upper bound.
            workout.timePrepare += 5
            workout.setTimes(false)
            setTimeData(false)
            binding.stDo.text = workout.timeDo.toString()
            Utils.animateTextTimeSimple(
                binding.stPrepare,
                workout.timePrepare - 5,
                workout.timePrepare
            )
            binding.stRest.text = workout.timeRest.toString()
        }
        binding.stDoMinus.setOnClickListener {
            if (workout.timeDo >= 15) {
                workout.timeDo -= 5
                workout.setTimes(true)
                setTimeData(false)
                Utils.animateTextTimeSimple(
                    binding.stDo,
                    workout.timeDo + 5,
                    workout.timeDo
                )
                binding.stPrepare.text = workout.timePrepare.toString()
                binding.stRest.text = workout.timeRest.toString()
            }
        }
        binding.stDoPlus.setOnClickListener {
            workout.timeDo += 5
            workout.setTimes(true)
            setTimeData(false)
            Utils.animateTextTimeSimple(
                binding.stDo,
                workout.timeDo - 5,
                workout.timeDo
            )
            binding.stPrepare.text = workout.timePrepare.toString()
            binding.stRest.text = workout.timeRest.toString()
        }
        binding.stRestMinus.setOnClickListener {
            if (workout.timeRest >= 5) {
                workout.timeRest -= 5
                workout.setTimes(false)
                setTimeData(false)
                Utils.animateTextTimeSimple(
                    binding.stRest,
                    workout.timeRest + 5,
                    workout.timeRest
                )
                binding.stPrepare.text = workout.timePrepare.toString()
                binding.stDo.text = workout.timeDo.toString()
            }
        }
        binding.stRestPlus.setOnClickListener {
            workout.timeRest += 5
            workout.setTimes(false)
            setTimeData(false)
            Utils.animateTextTimeSimple(
                binding.stRest,
                workout.timeRest - 5,
                workout.timeRest
            )
            binding.stPrepare.text = workout.timePrepare.toString()
            binding.stDo.text = workout.timeDo.toString()
        }
        binding.stHardMinus.setOnClickListener {
            // Difficulty is kept within 1..3; only its icon is refreshed, not the totals.
            if (workout.hard > 1) workout.hard -= 1
            binding.stHard.setImageResource(ComplexInfo.getHardLevel(workout.hard))
        }
        binding.stHardPlus.setOnClickListener {
            if (workout.hard < 3) workout.hard += 1
            binding.stHard.setImageResource(ComplexInfo.getHardLevel(workout.hard))
        }
        binding.stCirclesMinus.setOnClickListener {
            // Circles never drop below 1; a full refresh is needed because both the circles label
            // and the "n x m" exercise label change.
            workout.circles = if (workout.circles > 1) workout.circles - 1 else 1
            workout.setTimes(false)
            setTimeData()
        }
        binding.stCirclesPlus.setOnClickListener {
            workout.circles = workout.circles + 1
            workout.setTimes(false)
            setTimeData()
        }
        binding.stStart.setOnClickListener {
            // In edit mode the current workout is written into the program day and saved;
            // otherwise training starts with the CID extra (-1 for custom) and this screen closes.
            if (intent.hasExtra(IS_EDIT_MODE)) {
                ct?.setData(workout)
                ct?.save()
                finish()
            } else {
                startActivity(MTrain.initWorkout(this, if (intent.extras != null) intent.extras!!.getInt(CID) else 1, workout))
                MUtils2.overrideOpen(this@TrainStartActivity)
                finish()
            }
        }
        binding.stStartStart.setOnClickListener {
            // This path starts training with the current workout without saving edits to the
            // program day.
            startActivity(MTrain.initWorkout(this, if (intent.extras != null) intent.extras!!.getInt(CID) else 1, workout))
            MUtils2.overrideOpen(this@TrainStartActivity)
            finish()
        }
        // Back goes through finish so the closing transition runs as for the other exits.
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_train_start, menu)
        val item = menu.findItem(R.id.menu_delete_workout)
        // Custom workouts have no ct, so the delete item stays hidden; it shows only for deletable
        // days opened in edit mode.
        item.isVisible = ct?.canBeDeleted() == true && intent.hasExtra(IS_EDIT_MODE)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            item.itemId == R.id.menu_delete_workout -> {
                // After the delete call this screen closes, since the day it showed is gone.
                ComplexTrainDelete.delete(
                    this@TrainStartActivity,
                    ct?.ccid ?: -1,
                    ct?.workout_id ?: -1
                )
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Keys for the intent extras that onCreate reads to choose its mode.
     */
    companion object {
        const val IS_COMPLEX = "isCOMPLEX"
        const val IS_CUSTOM = "isCUSTOM"
        const val IS_EDIT_MODE = "isEDITMODE"
        const val IS_START_ENABLED = "isStartEnabled"
        const val EXERCISES = "EXERCISES"
        const val CID = "CID"

        /**
         * Same as startEditMode but also shows the second start button, so the edited day can be
         * trained directly.
         */
        fun startEditModeWithStart(activity: Activity, complexID: Int) {
            val starter = Intent(activity, TrainStartActivity::class.java)
            starter.putExtra(IS_EDIT_MODE, true)
            starter.putExtra(CID, complexID)
            starter.putExtra(IS_START_ENABLED, true)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }

        fun startEditMode(activity: Activity, complexID: Int) {
            val starter = Intent(activity, TrainStartActivity::class.java)
            starter.putExtra(IS_EDIT_MODE, true)
            starter.putExtra(CID, complexID)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }

        /**
         * Opens program mode for a given day id; used by startNextWorkout.
         */
        private fun startWorkout(activity: Activity, complexID: Int) {
            val starter = Intent(activity, TrainStartActivity::class.java)
            starter.putExtra(IS_COMPLEX, true)
            starter.putExtra(CID, complexID)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }

        /**
         * CID is set to -1 so the start button passes -1 to MTrain for a workout that belongs to
         * no program.
         */
        fun startCustomWorkout(activity: Activity, exercises: String?) {
            val starter = Intent(activity, TrainStartActivity::class.java)
            starter.putExtra(IS_CUSTOM, true)
            starter.putExtra(EXERCISES, exercises)
            starter.putExtra(CID, -1)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }

        /**
         * Builds a range from 95% to 100% of the estimated calories, widening the lower end when
         * both round to the same number.
         */
        fun getCalory(workout: Workout): String {
            val calories = workout.calories
            val fromC = String.format(Locale.US, "%.0f", calories * .95f)
            val toC = String.format(Locale.US, "%.0f", calories)
            return String.format(
                Locale.US,
                "%.0f - %.0f",
                if (fromC == toC) calories * .95f - 1f else calories * .95f,
                calories
            )
        }

        /**
         * Looks up the active program and its active day, then opens that day in program mode.
         */
        fun startNextWorkout(activity: Activity){
            val cid = Complex.getActiveComplex(activity)
            val tid = Complex.getActiveTrain(activity, cid)
            startWorkout(activity, tid)
        }
    }
}
