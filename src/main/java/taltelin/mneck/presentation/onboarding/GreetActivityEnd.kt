/*
 * Shows the last onboarding screen: a ten-second count from 0 to 100 percent while a plan is
 * "prepared", then a ready view with a next button. onResume picks the phase from
 * wasProgressInited. setPlanPrepare starts the animator, whose update listener drives the
 * percentage, the countdown view and the feature text, and the frame at 100 calls setPlanReady.
 * onPause and onDestroy cancel the count, and next logs completion and finishes.
 */
package taltelin.mneck.presentation.onboarding

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import taltelin.mneck.R
import taltelin.mneck.classes.MParameters
import taltelin.mneck.classes.money.FALogEvent
import taltelin.mneck.databinding.ActivityGreetEndBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2

class GreetActivityEnd : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GreetActivityEnd::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityGreetEndBinding
    /**
     * Counts integers from 0 to 100. onCreate sets the duration to 10 000 ms, so each percent
     * takes about 100 ms.
     */
    private val valueAnimator = ValueAnimator.ofInt(0, 100)
    /**
     * Set once the ready state shows, so a later onResume keeps it instead of preparing again.
     */
    private var wasProgressInited = false
    /**
     * Created on first use in setPlanReady, where it supplies the goals text and the value that
     * picks the third ready feature.
     */
    private val obManager: ObManager by lazy { ObManager(this) }

    private fun setPlanPrepare() {
        // Hides the next button and its layer during the count, so the screen cannot be left
        // through it before the plan is ready.
        binding.obEndNext.visibility = View.GONE
        binding.obEndNextLayer.visibility = View.GONE
        binding.obEndPrepare.visibility = View.VISIBLE
        binding.obEndReady.visibility = View.GONE
        MUtils2.startPulseAnimation(binding.obEndImg, 0f, 3500)
        valueAnimator.addUpdateListener { animation ->
            val updatedAnimationValue = animation.animatedValue.toString()
            binding.obEndProgressNumber.text = "$updatedAnimationValue%"
            binding.obEndCountdown.setProgress(animation.animatedValue as Int)
            // Feature texts switch only on these exact progress values
            when (animation.animatedValue as Int) {
                0 -> binding.obEndGoals.text = getString(R.string.obEndPrepareFeature1)
                15 -> binding.obEndGoals.text = getString(R.string.obEndPrepareFeature2)
                35 -> binding.obEndGoals.text = getString(R.string.obEndPrepareFeature3)
                55 -> binding.obEndGoals.text = getString(R.string.obEndPrepareFeature4)
                70 -> binding.obEndGoals.text = getString(R.string.obEndPrepareFeature5)
                85 -> binding.obEndGoals.text = getString(R.string.obEndPrepareFeature6)
            }
            // The animator's final frame reports 100, so the ready view replaces the progress view
            // once the ten seconds end.
            if (animation.animatedValue == 100) {
                setPlanReady()
            }
        }
        // start() begins again from 0, so a pause during the count restarts the whole sequence on
        // return.
        valueAnimator.start()
    }

    private fun setPlanReady() {
        wasProgressInited = true
        MUtils2.stopPulseAnimation(binding.obEndImg)
        binding.obEndNext.visibility = View.VISIBLE
        binding.obEndNextLayer.visibility = View.VISIBLE
        binding.obEndPrepare.visibility = View.GONE
        binding.obEndReady.visibility = View.VISIBLE
        binding.obEndProsL13.text = obManager.goalsText
        // For example, loadReg() 1 shows feature 31 and 3 shows feature 33, while 2 or any other
        // value falls to feature 32.
        binding.obEndProsL33.text = when (obManager.loadReg()){
            1 -> getString(R.string.obEndDoneFeature31)
            3 -> getString(R.string.obEndDoneFeature33)
            else -> getString(R.string.obEndDoneFeature32)
        }
    }

    override fun attachBaseContext(base: Context) {
        // The context is wrapped before super, so every getString in this activity reads through
        // the helper's context.
        val wrapper = LocaleHelper.onAttach(base)
        super.attachBaseContext(wrapper)
    }

    override fun finish() {
        super.finish()
        // Every exit goes through here, including next(), so the close transition follows each
        // finish.
        MUtils2.overrideClose(this);
    }

    fun next() {
        FALogEvent.logEventObCompleted(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Marks the greetings as shown as soon as this screen is created, before the count has
        // finished.
        ObManager(this).setShowedGreetings()
        valueAnimator.setDuration(10_000)
        // Called with 0 and 100, the same bounds the animator counts between.
        binding.obEndCountdown.setModeWithData(false, 0, 100)
        // A true result from getSex picks the male picture and false picks the female one.
        binding.obEndTopImg.setImageResource(if(MParameters.getSex(this)) R.drawable.ob_end_male else R.drawable.ob_end_female)
        onBackPressedDispatcher.addCallback(this, false) {
            next()
        }
        binding.obEndNext.setOnClickListener { next() }
        MUtils2.applyInsetMargin(binding.obEndNext, MUtils2.InsetEdge.BOTTOM, 16, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        valueAnimator.removeAllListeners()
        valueAnimator.cancel()
        MUtils2.stopPulseAnimation(binding.obEndImg)
    }

    override fun onPause() {
        super.onPause()
        valueAnimator.removeAllListeners()
        // Cancels the count and the pulse while the screen is hidden. onResume then chooses again
        // between restarting the count and showing the ready state.
        valueAnimator.cancel()
        MUtils2.stopPulseAnimation(binding.obEndImg)
    }

    override fun onResume() {
        super.onResume()
        if (!wasProgressInited) {
            setPlanPrepare()
        } else {
            setPlanReady()
        }
    }

}
