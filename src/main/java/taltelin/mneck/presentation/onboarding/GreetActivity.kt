/*
 * Runs a paged onboarding flow on a ViewPager2 whose swiping is turned off, so it moves only when
 * the Next button or the back key calls next(). next() works out the page being entered and sets
 * the button's visibility. It may also schedule an automatic advance or ask for notification
 * permission. It then turns one page with a fake drag, and setPhaseOnStep and setPhase update a
 * segmented progress header and log an analytics step. After the last page, GreetActivityEnd is
 * opened and this activity finishes.
 */
package taltelin.mneck.presentation.onboarding

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.mneck.R
import taltelin.mneck.classes.money.FALogEvent
import taltelin.mneck.classes.money.MoneyShower
import taltelin.mneck.databinding.ActivityGreetBinding
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2

class GreetActivity : AppCompatActivity() {
    lateinit var analytics: FirebaseAnalytics

    companion object {
        /**
         * Opens this screen from the given activity, then calls MUtils2.overrideOpen on that
         * caller.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GreetActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityGreetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        analytics = FirebaseAnalytics.getInstance(this)
        MoneyShower(this).conditionToShowCompleted()
        PDBHelper.update(this)
        prepareAdapter()
        setListeners()
        // An enabled callback replaces the default back handling, so back advances the flow like
        // Next instead of closing the screen.
        onBackPressedDispatcher.addCallback(this) {
            next()
        }
        setEdges()
        // Page 0 starts phase 1 at one third: (1 * 100f / 3).toInt() gives 33.
        setPhase(1, 1)
    }

    /**
     * Both views are made visible first, so an earlier hide is undone. Phases 1, 3 and 5 show a
     * label and fill that segment in thirds of step, e.g. step 2 gives 66 and step 3 gives 100.
     * Phases 2 and 4 clear the label and pass 0, and any other phase hides both views.
     */
    @SuppressLint("SetTextI18n")
    private fun setPhase(phase: Int, step: Int) {
        binding.agProgressName.visibility = View.VISIBLE
        binding.agProgress.visibility = View.VISIBLE
        when (phase) {
            1 -> {
                binding.agProgressName.text = getString(R.string.obPhase1)
                binding.agProgress.setProgress(1, (step * 100f / 3).toInt())
            }

            2 -> {
                binding.agProgressName.text = ""
                binding.agProgress.setProgress(2, 0)
            }

            3 -> {
                binding.agProgressName.text = getString(R.string.obPhase2)
                binding.agProgress.setProgress(3, (step * 100f / 3).toInt())
            }

            4 -> {
                binding.agProgressName.text = ""
                binding.agProgress.setProgress(4, 0)
            }

            5 -> {
                binding.agProgressName.text = getString(R.string.obPhase3)
                binding.agProgress.setProgress(5, (step * 100f / 3).toInt())
            }

            else -> {
                binding.agProgressName.visibility = View.INVISIBLE
                binding.agProgress.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * This override also runs for the finish() in next(), so MUtils2.overrideClose follows every
     * close.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onStop() {
        super.onStop()
        // Listeners are removed before cancelling, and the drag is ended here, so the pager
        // settles on a page and later page changes still run.
        animator?.removeAllListeners()
        animator?.cancel()
        if (binding.agPager.isFakeDragging) binding.agPager.endFakeDrag()
    }

    /**
     * The base context is replaced by whatever LocaleHelper.onAttach returns before the activity
     * uses it, so getString resolves through that context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    private fun setListeners() {
        binding.agButtonNext.setOnClickListener { next() }
    }

    private var autoNext: Job? = null

    fun next() {
        // A back press during page 1's pause takes the place of its automatic advance.
        autoNext?.cancel()
        // This is the index of the page about to be entered, e.g. 1 when leaving the first page.
        val current = binding.agPager.currentItem + 1
        // While below PAGES_COUNT, the button's visibility is set for the page being entered; pages
        // 1, 4, 5 and 8 hide it.
        if (current < GreetAdapter.PAGES_COUNT) {
            animatePagerTransition()
            when(current) {
                5, 4 -> binding.agButtonNext.visibility = View.INVISIBLE
                1 -> {
                    binding.agButtonNext.visibility = View.INVISIBLE
                    // move on automatically after a short pause
                    autoNext = lifecycleScope.launch {
                        // The job lives in lifecycleScope, so it is dropped if the activity is
                        // destroyed. Otherwise it calls next() again 1500 ms later.
                        delay(1500)
                        next()
                    }
                }
                8 -> {
                    binding.agButtonNext.visibility = View.INVISIBLE
                    requestNotifPermissions()
                }
                else -> binding.agButtonNext.visibility = View.VISIBLE
            }
            setPhaseOnStep(binding.agPager.currentItem)
        } else {
            // Once the last page has been passed, the end screen replaces this one.
            GreetActivityEnd.start(this)
            finish()
        }

    }


    /**
     * Each call to animatePagerTransition replaces this animator, and onStop cancels only the
     * latest one.
     */
    private var animator: ValueAnimator? = null
    /**
     * Turns one page by faking a drag of exactly the pager's width over 500 ms, starting slowly
     * and speeding up. Each frame drags by the change since the previous frame, negated so the
     * content moves toward the next page; e.g. values 0, 120 and 300 give drags of 0, -120 and
     * -180. If a fake drag is already running or cannot begin, the animator is not started.
     */
    private fun animatePagerTransition() {
        animator = ValueAnimator.ofInt(0, binding.agPager.width)
        animator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Ending the fake drag lets the pager settle on the page it reached, and cancelling
            // does the same.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    binding.agPager.endFakeDrag()
                } catch (e: Exception) {
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                try {
                    binding.agPager.endFakeDrag()
                } catch (e: Exception) {
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator!!.interpolator = AccelerateInterpolator()
        animator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            private var oldDragPosition: Int = 0
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val dragPosition = animation.animatedValue as Int
                val dragOffset = dragPosition - oldDragPosition
                oldDragPosition = dragPosition
                try {
                    binding.agPager.fakeDragBy(-1f * dragOffset)
                } catch (e: Exception) {
                }
            }
        })
        animator!!.duration = 500
        if (!binding.agPager.isFakeDragging) {
            if (binding.agPager.beginFakeDrag()) {
                animator!!.start()
            }
        }
    }

    private fun prepareAdapter() {
        binding.agPager.adapter = GreetAdapter(
            supportFragmentManager,
            lifecycle
        )
        binding.agPager.setPageTransformer(GreetAdapterTransformer())
        // Fake drags still work with user input off, so pages change only through next().
        binding.agPager.isUserInputEnabled = false
    }

    fun requestNotifPermissions() {
        Log.d("sosmeob", "requst notif")
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, or when
        // notifications are already enabled, nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    fun setEdges() {
        // with(MUtils2) makes applyInsetMargin callable on the views. The top inset goes to the
        // phase label and the bottom inset to the Next button.
        with(MUtils2) {
            binding.agProgressName.applyInsetMargin(MUtils2.InsetEdge.TOP)
            binding.agButtonNext.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
        }
    }

    /**
     * Maps a pager index to a progress phase and step. Indices 0 and 1 fill phase 1 to two and
     * three thirds, and 2 is the unlabelled phase 2. Indices 3 to 5 fill phase 3, 6 is phase 4,
     * and 7 to 9 fill phase 5. Index 10 and any other index use phase 6, which setPhase hides. The
     * logged step number comes from currentItem + 1, not from step.
     */
    fun setPhaseOnStep(step: Int) {
        when (step) {
            1 -> {
                setPhase(1, 3)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.info0)

            }

            0 -> {
                setPhase(1, 2)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.bad_goals)
            }

            2 ->  {
                setPhase(2, 0)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.goals)
            }

            3 -> {
                setPhase(3, 1)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.info1)
            }

            4 -> {
                setPhase(3, 2)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.minutes)
            }

            5 -> {
                setPhase(3, 3)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.active)
            }

            6 -> {
                setPhase(4, 0)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.info2)
            }

            7 -> {
                setPhase(5, 1)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.notif)
            }

            8 -> {
                setPhase(5, 2)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.gender)
            }

            9 -> {
                setPhase(5, 3)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.age)
            }

            10 -> {
                setPhase(6, 1)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.info3)
            }

            else -> {
                setPhase(6, 1)
                FALogEvent.logOnboardingStep(analytics, binding.agPager.currentItem + 1, FALogEvent.StepName.info4)
            }

        }
    }

    /**
     * Registered as a property initializer so that it exists before the activity starts, as
     * registerForActivityResult requires. The grant result is ignored.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        }
}
