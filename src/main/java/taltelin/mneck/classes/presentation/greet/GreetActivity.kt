/*
 * Runs a four-page onboarding pager and keeps its progress and flags in the "myprefs" shared
 * preferences. The "Continue" button moves forward by an animated fake drag. The farthest page
 * reached is saved, so a later start resumes there. onCreate sets the in-flow flag, builds the
 * adapter, restores the saved page and only then registers the page callback. On the last page the
 * button starts the app: agreement is recorded, the in-flow flag is cleared, MainActivity opens
 * and this activity finishes.
 */
package taltelin.mneck.classes.presentation.greet

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import taltelin.mneck.MainActivity
import taltelin.mneck.R
import taltelin.mneck.databinding.ActivityGreetBinding
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.Utils

class GreetActivity : AppCompatActivity() {
    /**
     * Index of the page most recently reported by onPageSelected.
     */
    private var activeSlider = 0
    private lateinit var binding: ActivityGreetBinding
    /**
     * Read by GreetFragment4 to choose its text: level has cases 0, 1 and any other value; goals
     * has cases 0, 1, 2 and any other value.
     */
    var level = 1
    var goals = 2

    companion object {
        fun isInGreetingsFlow(context: Context) = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isInGreetingsFlow", false)
        /**
         * Returns true only while the stored flag is unset or true, and clears it on that read.
         * The first call returns true and every later call returns false.
         */
        fun needShowGreetings(activity: Activity): Boolean {
            val show = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("needShowGreetingsNew21", true)
            if(show) {
                activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(
                    "needShowGreetingsNew21",
                    false
                ).apply()
            }
            return show
        }
        fun setAgreedWithPolicy(context: Context) = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("agreedWithPolicy", true).apply()
        fun setIsInGreetingsFlow(context: Context, isSo: Boolean) = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isInGreetingsFlow", isSo).apply()
        /**
         * Uses the same enter and exit animation pair as finish().
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GreetActivity::class.java))
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
    }
    private var animator: ValueAnimator? = null

    // Moves the pager one page forward by an animated fake drag.
    private fun animatePagerTransition() {
        // Animates from 0 to the pager width and feeds each step's change, negated, to fakeDragBy,
        // so the total drag is one page toward the next item. For example, values 0, 120, 300 give
        // drags of -120 and -180.
        animator = ValueAnimator.ofInt(0, binding.agPager.width).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }
                override fun onAnimationEnd(animation: Animator) {
                    // Ending the fake drag lets the pager settle on a page; any exception here is
                    // discarded.
                    try{ binding.agPager.endFakeDrag() }catch (e:Exception){}
                }
                override fun onAnimationCancel(animation: Animator) {
                    try{ binding.agPager.endFakeDrag() }catch (e:Exception){}
                }
                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            interpolator= AccelerateInterpolator()
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                private var oldDragPosition = 0
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val dragPosition = animation.animatedValue as Int
                    val dragOffset = dragPosition - oldDragPosition
                    oldDragPosition = dragPosition
                    try{
                        binding.agPager.fakeDragBy(dragOffset * -1f)
                    }catch (e:Exception){}
                }
            })

            duration = 500

        }
        // Starts only when no fake drag is running and beginFakeDrag succeeds; otherwise the tap
        // does nothing.
        if (!binding.agPager.isFakeDragging)
            if (binding.agPager.beginFakeDrag())
                animator!!.start()
    }
    /**
     * Returns 0 when no position has been saved yet.
     */
    private fun getSliderPosition(): Int
        = getSharedPreferences("myprefs", MODE_PRIVATE).getInt("greetsetSliderPosition", 0)

    private fun prepareAdapter() {
        binding.agPager.adapter = GreetAdapter(supportFragmentManager, lifecycle)
        binding.agPager.setPageTransformer(GreetAdapterTransformer())
        binding.agDots.attachTo(binding.agPager)
        // With dot clicks off, pages change only through the button, swiping or back.
        binding.agDots.setDotsClickable(false)
    }

    private fun restorePreviousUserflow() {
        val sliderPosition = getSliderPosition()
        // Runs before the page callback is registered, so for the last page it applies that page's
        // button, dots and agreement state itself.
        if(sliderPosition > 0) setPage(sliderPosition)
        if(sliderPosition == 3) {
            binding.agButtonNext.setText(R.string.start)
            binding.agAgrem.visibility = View.VISIBLE
            binding.agDots.visibility = View.INVISIBLE
            val res: Spanned = Utils.fromHtml(getString(R.string.agAgreement))
            binding.agAgrem.text = res
            binding.agAgrem.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setListeners() {
        binding.agPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                activeSlider = position
                // Pages 0 to 2 show "continue" with the dots. Page 3, the last of
                // GreetAdapter.PAGES_COUNT, shows "start" and the agreement, made clickable
                // through LinkMovementMethod.
                if (activeSlider < 3) {
                    binding.agButtonNext.setText(R.string.continueMe)
                    binding.agAgrem.visibility = View.GONE
                    binding.agDots.visibility = View.VISIBLE
                } else {
                    binding.agButtonNext.setText(R.string.start)
                    binding.agAgrem.visibility = View.VISIBLE
                    binding.agDots.visibility = View.INVISIBLE
                    val res: Spanned = Utils.fromHtml(getString(R.string.agAgreement))
                    binding.agAgrem.text = res
                    binding.agAgrem.movementMethod = LinkMovementMethod.getInstance()
                }
                // Stored only if it is beyond the saved position; see setSliderPosition.
                setSliderPosition(activeSlider)
            }
            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.agButtonNext.setOnClickListener {
            next()
        }
    }

    private fun setPage(page: Int) {
        // Ignored while a fake drag is running or when the page is outside 0 to PAGES_COUNT - 1.
        if (!binding.agPager.isFakeDragging && page >= 0 && page < GreetAdapter.PAGES_COUNT) {
            binding.agPager.setCurrentItem(page)
        }

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    fun next() {
        // On page 2, 3 < 4 so the pager animates forward. On page 3, 4 is not < 4, so the flow
        // completes.
        if(binding.agPager.currentItem + 1 < GreetAdapter.PAGES_COUNT) {
            animatePagerTransition()
        }
        else {
            setAgreedWithPolicy(this)
            setIsInGreetingsFlow(this, false)
            MainActivity.start(this)
            finish()
        }
    }

    override fun onBackPressed() {
        // On page 0 the activity simply finishes; the in-flow flag keeps the value set in
        // onCreate.
        if(binding.agPager.currentItem > 0) setPage(binding.agPager.currentItem-1)
        else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        PDBHelper.update(this)
        // Marked before the pages are built, so code checking isInGreetingsFlow sees the flow as
        // active while this screen is open.
        setIsInGreetingsFlow(this, true)
        prepareAdapter()
        restorePreviousUserflow()
        setListeners()
    }

    /**
     * Saves only forward progress. If 3 is stored and the user goes back to page 1, 3 stays and a
     * restart reopens page 3.
     */
    fun setSliderPosition(position: Int) {
        if (position > getSliderPosition()) {
            getSharedPreferences("myprefs", MODE_PRIVATE)
                .edit()
                .putInt("greetsetSliderPosition", position)
                .apply()
        }
    }

    override fun onStop() {
        super.onStop()
        // The listeners are removed before cancel, and the drag is ended here, so the pager
        // settles on a page and later page changes still run.
        animator?.removeAllListeners()
        animator?.cancel()
        if (binding.agPager.isFakeDragging) binding.agPager.endFakeDrag()
    }
}
