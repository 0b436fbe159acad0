/*
 * Robolectric tests for the first-start flow. MainActivity sends the user to GreetActivityStart,
 * then to GreetActivity's pager of questions and to GreetActivityEnd, and then opens MoneyActivity
 * once as the onboarding paywall; the answers are saved in "myprefs". Some pages move on by
 * themselves after a delay, so time is moved forward with idleFor instead of only running the
 * queued tasks. Each next activity is built from the intent the previous one started, checked by
 * nextIntent. One test leaves in the middle of a page change, and one checks ObManager's rules
 * directly.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taltelin.mneck.classes.MParameters
import taltelin.mneck.classes.money.MoneyShower
import taltelin.mneck.presentation.onboarding.GreetActivity
import taltelin.mneck.presentation.onboarding.GreetActivityEnd
import taltelin.mneck.presentation.onboarding.GreetActivityStart
import taltelin.mneck.presentation.onboarding.ObManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OnboardTest {
    /**
     * Moves the main looper's clock forward by ms, running the delayed tasks that fall due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun prefs(a: Activity) = a.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
    }

    /**
     * Checks that the next started activity is of the given class and returns its intent, so the
     * next activity can be built from it.
     */
    private fun nextIntent(a: Activity, cls: Class<*>): Intent {
        val i = shadowOf(a).nextStartedActivity
        assertEquals(cls.name, i?.component?.className)
        return i
    }

    @Test
    fun firstStartRunsOnboardingThenPaywallThenMain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val startC = Robolectric.buildActivity(GreetActivityStart::class.java, nextIntent(main.get(), GreetActivityStart::class.java)).setup()
        // Main is paused and stopped the way a real move to the next screen would do it.
        main.pause().stop()
        val start = startC.get()
        assertTrue(start.findViewById<TextView>(R.id.agsPrivacy).text.contains("Privacy policy"))
        start.click(R.id.agsButtonNext)
        assertTrue(start.isFinishing)

        val greet = Robolectric.buildActivity(GreetActivity::class.java, nextIntent(start, GreetActivity::class.java)).setup().get()
        idle(100)
        val button = greet.findViewById<View>(R.id.agButtonNext)
        // Taps Next and waits 700 ms by default for the page change to finish.
        fun next(wait: Long = 700) { button.performClick(); idle(wait) }
        // bad effects (multi), info0 (moves on by itself), goals (multi), info1
        greet.click(R.id.ob1Feature1); greet.click(R.id.ob1Feature3)
        // The longer wait lets info0 move on by itself to the goals page.
        next(2500)
        greet.click(R.id.ob3Feature5); greet.click(R.id.ob3Feature2)
        next()
        next()
        // minutes and activity: a tap moves on
        assertEquals(View.INVISIBLE, button.visibility)
        greet.click(R.id.ob5Feature1); idle(1500)
        greet.click(R.id.ob6Feature3); idle(1500)
        // info2, notifications, gender (a tap moves on), age, info3, info4
        next()
        next()
        greet.click(R.id.ob9Male); idle(1200)
        greet.findViewById<NumberPicker>(R.id.ob10Age).value = 42
        next()
        next()
        // Index 11 is the last page. Tapping Next there closes the pager.
        assertEquals(11, greet.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.agPager).currentItem)
        button.performClick()
        assertTrue(greet.isFinishing)

        val end = Robolectric.buildActivity(GreetActivityEnd::class.java, nextIntent(greet, GreetActivityEnd::class.java)).setup().get()
        // The end screen's Next button only appears after a delay, so 10.5 seconds are let pass.
        idle(10_500)
        assertEquals(View.VISIBLE, end.findViewById<View>(R.id.obEndNext).visibility)
        assertEquals("More mobility\nRelax the shoulders", end.findViewById<TextView>(R.id.obEndProsL13).text.toString())
        end.click(R.id.obEndNext)
        assertTrue(end.isFinishing)

        val p = prefs(end)
        // The chosen ids are saved in the order they were tapped, so the goals read "5,2" and not
        // "2,5".
        assertEquals("1,3", p.getString("obBadEffects", ""))
        assertEquals("5,2", p.getString("obGoals", ""))
        assertEquals(3, p.getInt("obReg", 0))
        assertEquals(42, p.getInt("obAge", 0))
        assertTrue(MParameters.getSex(end))

        // Back on the main screen: the onboarding paywall opens once.
        main.restart()
        val pay = nextIntent(main.get(), MoneyActivity::class.java)
        assertTrue(pay.hasExtra("IS_ONBOARDING"))
        main.pause().stop()
        Robolectric.buildActivity(MoneyActivity::class.java, pay).setup().get().finish()
        // Once the paywall has been shown and closed, a restart opens nothing.
        main.restart()
        assertNull(shadowOf(main.get()).nextStartedActivity)

        // A later start opens the main screen straight away.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(shadowOf(again).nextStartedActivity)
    }

    @Test
    fun leavingDuringAPageChangeLeavesThePagerFree() {
        val c = Robolectric.buildActivity(GreetActivity::class.java).setup()
        val greet = c.get()
        idle(100)
        // A tap starts the page moving, and the activity is then stopped and restarted before the
        // move ends.
        greet.click(R.id.agButtonNext) // the page starts to move
        c.pause().stop()
        c.restart().resume()
        idle(3500) // the pager settles, then moves on to info0, which moves on by itself
        val pager = greet.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.agPager)
        // The pager must not be left fake-dragging. It finishes on index 2, because info0 at index
        // 1 moves on by itself.
        assertFalse(pager.isFakeDragging)
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun obManagerRules() {
        val a = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ob = ObManager(a)
        // First start: the agreement screen, until the onboarding has been shown.
        assertTrue(ob.initOnBoarding())
        nextIntent(a, GreetActivityStart::class.java)
        ob.setShowedGreetings()
        // Done without the paywall condition: nothing to open.
        assertFalse(ob.initOnBoarding())
        // After the onboarding, the paywall opens only once MoneyShower's condition is completed,
        // and it no longer opens after showed().
        MoneyShower(a).conditionToShowCompleted()
        assertTrue(ob.initOnBoarding())
        nextIntent(a, MoneyActivity::class.java)
        MoneyShower(a).showed()
        assertFalse(ob.initOnBoarding())

        // Goals text keeps the page's order and skips unknown ids; deselecting is saved too.
        ob.saveGoals(listOf(7, 1, 9))
        assertEquals("Less neck pain\nBetter sleep", ob.goalsText)
        ob.saveGoals(listOf())
        assertEquals("", ob.goalsText)

        // Both forms of setSelection mark the row, the check and (when given) the icon.
        val row = View(a); val text = TextView(a); val check = ImageView(a); val icon = ImageView(a)
        // The check drawable follows the selected state. The icon is full when selected, stays as
        // it was when the form without an icon is used, and drops to 0.4 when deselected.
        ob.setSelection(true, row, text, check, icon)
        assertEquals(R.drawable.ic_check_ob_bg_checked, shadowOf(check.drawable).createdFromResId)
        assertEquals(1f, icon.alpha)
        ob.setSelection(false, row, text, check)
        assertEquals(R.drawable.ic_check_ob_bg, shadowOf(check.drawable).createdFromResId)
        assertEquals(1f, icon.alpha)
        ob.setSelection(false, row, text, check, icon)
        assertEquals(0.4f, icon.alpha)
    }
}
