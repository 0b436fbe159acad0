/*
 * Reads the exercise count, seconds and calories from the extras that start puts in, shows them,
 * and keeps one Sounds object until onDestroy closes it. Each of the three difficulty choices has
 * a text and an icon that both call setHardType with HARD_STEP, 0 or -HARD_STEP. setHardType
 * stores the value through TrainingHarder and redraws the check marks. onCreate first draws the
 * marks from the stored value, so the earlier choice shows until one is tapped.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import taltelin.mneck.classes.training.Sounds
import taltelin.mneck.classes.training.TrainingHarder
import taltelin.mneck.databinding.ActivityTrainDoneBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

/**
 * The summary after a workout: exercises done, time and calories, plays the end sound, and takes
 * harder / the same / easier for the next workout (TrainingHarder, applied by TrainStartActivity).
 */
class TrainDoneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainDoneBinding
    private var sounds: Sounds? = null

    override fun attachBaseContext(base: Context) { super.attachBaseContext(LocaleHelper.onAttach(base)) }
    override fun finish() { super.finish(); MUtils2.overrideClose(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.atdToolbar)
        // With no extras at all, the empty bundle makes every number read 0.
        val extras = intent.extras ?: Bundle()
        binding.atdActNum.text = extras.getInt(EXERCISES_DONE).toString()
        binding.atdLength.text = Utils.getTimeWrite(extras.getInt(SECONDS))
        binding.atdCalories.text = extras.getInt(CALORIES).toString()
        sounds = Sounds(this, true)
        // This marks the stored choice before any tap.
        showHardType(TrainingHarder.getHardCoeff(this))
        binding.atdL3V1.setOnClickListener { setHardType(HARD_STEP) }
        binding.atdL3I1.setOnClickListener { setHardType(HARD_STEP) }
        binding.atdL3V2.setOnClickListener { setHardType(0) }
        binding.atdL3I2.setOnClickListener { setHardType(0) }
        binding.atdL3V3.setOnClickListener { setHardType(-HARD_STEP) }
        binding.atdL3I3.setOnClickListener { setHardType(-HARD_STEP) }
        binding.atdFinish.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        sounds?.close()
        super.onDestroy()
    }

    private fun setHardType(coeff: Int) {
        // The value is stored first and then shown, so the marks always match what TrainingHarder
        // holds.
        TrainingHarder.setHardCoeff(this, coeff)
        showHardType(coeff)
    }

    /**
     * Only the sign matters: any positive value checks harder, zero checks same and any negative
     * value checks easier, so exactly one icon is checked.
     */
    private fun showHardType(coeff: Int) {
        binding.atdL3I1.setImageResource(if (coeff > 0) R.drawable.ic_check_yes else R.drawable.ic_check_no)
        binding.atdL3I2.setImageResource(if (coeff == 0) R.drawable.ic_check_yes else R.drawable.ic_check_no)
        binding.atdL3I3.setImageResource(if (coeff < 0) R.drawable.ic_check_yes else R.drawable.ic_check_no)
    }

    companion object {
        private const val TRAIN_ID = "trainId"
        private const val CALORIES = "calories"
        private const val EXERCISES_DONE = "exercisesDone"
        private const val SECONDS = "seconds"
        /** Seconds added to (harder) or taken from (easier) each exercise of the next workout. */
        private const val HARD_STEP = 5

        /**
         * The seconds are shown through Utils.getTimeWrite, and calories and the exercise count as
         * plain numbers.
         */
        fun start(activity: Activity, trainId: Int, calories: Int, exercisesDone: Int, seconds: Int) {
            val starter = Intent(activity, TrainDoneActivity::class.java)
            starter.putExtra(TRAIN_ID, trainId)
            starter.putExtra(CALORIES, calories)
            starter.putExtra(EXERCISES_DONE, exercisesDone)
            starter.putExtra(SECONDS, seconds)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }
    }
}
