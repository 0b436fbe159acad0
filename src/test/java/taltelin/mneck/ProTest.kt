/*
 * Robolectric tests of the paywall and FAQ screens. Each test builds an activity, drains the main
 * looper, clicks views, and checks texts, toasts and the pro state read back through Money. Store
 * answers come from Adapty.testProducts and Adapty.testProfile. The tests set these before the
 * purchase they should affect. clearStore resets both after every test, so one test's products or
 * paid profile never reach the next.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProductSubscriptionDetails
import com.adapty.models.AdaptyProfile
import java.math.BigDecimal
import org.junit.After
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
import taltelin.mneck.classes.money.Money
import taltelin.mneck.classes.money.MoneyShower

@RunWith(RobolectricTestRunner::class)
class ProTest {
    /**
     * JUnit runs this after each test, even when it failed. A test that leaves products or a paid
     * profile set therefore cannot feed them to a later paywall.
     */
    @After
    fun clearStore() {
        Adapty.testProducts = null
        Adapty.testProfile = null
    }

    /**
     * Work posted to the main looper stays pending until this runs. Assertions that follow a setup
     * or click need it to see the posted effects.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * This is a generic findViewById, so call sites name the view type, as in v<TextView>(id). A
     * wrong type only fails where the result is used as that type.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    /** Pro from the main menu: no store here, so the paywall cannot sell and the user stays unpaid. */
    @Test
    fun paywallWithoutStoreLeavesUserUnpaid() {
        // The flag is written before MainActivity is built, so the main screen reads it when it is
        // created. Writing it after setup would come too late.
        RuntimeEnvironment.getApplication().getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
            .putBoolean("needShowGreetingsNew21", false).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // This runs before the pro menu action, so the paywall built below starts after it. The
        // needShow check on that paywall is expected to be false.
        MoneyShower(main).conditionToShowCompleted()
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_pro, 0)
        // The paywall is built from the exact intent the menu action started, so whatever extras
        // it carries reach MoneyActivity as they would in the app.
        val paywall = Robolectric.buildActivity(MoneyActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().get()
        idle()
        assertFalse(MoneyShower(paywall).needShow())

        // The paywall load failed: the loader is hidden and no card has a price.
        assertEquals(View.GONE, paywall.v<LinearLayout>(R.id.amLoadingL).visibility)
        // An empty price on the second card shows that no product reached the card binding.
        assertEquals("", paywall.v<TextView>(R.id.amL2P).text.toString())

        // Buying has no product to buy; restoring finds nothing.
        paywall.v<Button>(R.id.amSubscribe).performClick()
        paywall.v<TextView>(R.id.amRestore).performClick()
        idle()
        // Only the restore click is checked here. With no profile set, the latest toast must be
        // the am3RestoreNo string.
        assertEquals(paywall.getString(R.string.am3RestoreNo), ShadowToast.getTextOfLatestToast())
        assertFalse(Money.isProEnabled(paywall))
        // The first entry of Money.lockedWorkouts must stay locked when given the current, unpaid
        // pro flag.
        assertTrue(Money.isWorkoutLocked(Money.isProEnabled(paywall), Money.lockedWorkouts.first))
    }

    /** Products handed in by the test fill the cards; a paid purchase turns pro on and restarts. */
    @Test
    fun storeProductsFillCardsAndPaidPurchaseEnablesPro() {
        // Builds a product from a key of the form "id" or "id:plan". A plan part, when present,
        // becomes subscription details. The price holds the amount, a display string with a dollar
        // prefix and the symbol, so amount "26.00" gives the display string "$26.00".
        fun product(key: String, amount: String) = key.split(":").let {
            AdaptyPaywallProduct(
                it[0], it.getOrNull(1)?.let { plan -> AdaptyProductSubscriptionDetails(plan) },
                AdaptyPaywallProduct.Price(BigDecimal(amount), "$$amount", "$")
            )
        }
        // Three products are set: the first and fifth subscription SKUs at 4.00 and 26.00, and the
        // first one-time SKU at 50.00. The card checks below find the 26.00 product on the second
        // card.
        Adapty.testProducts = listOf(
            product(Money.skuSubs[0], "4.00"), product(Money.skuSubs[4], "26.00"), product(Money.sku[0], "50.00")
        )
        // The products are in place before setup, so the paywall's first load already sees them.
        val paywall = Robolectric.buildActivity(MoneyActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, paywall.v<LinearLayout>(R.id.amLoadingL).visibility)
        assertEquals(paywall.getString(R.string.proPeriod1), paywall.v<TextView>(R.id.amL1Title).text.toString())
        assertEquals("$26", paywall.v<TextView>(R.id.amL2P).text.toString())
        // The figure 0.50 matches 26.00 spread over 52 weeks.
        assertEquals("0.50 $" + paywall.getString(R.string.proPerWeek), paywall.v<TextView>(R.id.amL2PM).text.toString())
        assertEquals("100.00 $", paywall.v<TextView>(R.id.amL3PM).text.toString())
        // The second card, which holds the 26.00 product, is the one selected on open.
        assertTrue(paywall.v<LinearLayout>(R.id.amL2).isSelected)

        // Lifetime card, bought while the store answers unpaid: nothing changes.
        paywall.v<LinearLayout>(R.id.amL3).performClick()
        // Tapping the third card switches the payment note to the am3PayCommentLt string.
        assertEquals(paywall.getString(R.string.am3PayCommentLt), paywall.v<TextView>(R.id.amPayComment).text.toString())
        paywall.v<Button>(R.id.amSubscribe).performClick()
        idle()
        // testProfile is still null at this point, so the purchase returns no active access and
        // pro stays off.
        assertFalse(Money.isProEnabled(paywall))

        // An active access level keyed "premium" and tied to the one-time SKU. The next purchase
        // reads this profile, must turn pro on, and must store that SKU as the product id.
        Adapty.testProfile = AdaptyProfile(mapOf("premium" to AdaptyProfile.AccessLevel(true, Money.sku[0])))
        paywall.v<Button>(R.id.amSubscribe).performClick()
        idle()
        assertTrue(Money.isProEnabled(paywall))
        assertEquals(Money.sku[0], Money.getProductId(paywall))
        assertEquals(paywall.getString(R.string.premiumToastActive), ShadowToast.getTextOfLatestToast())
        // After the paid purchase the paywall starts MainActivity, checked here by class name.
        assertEquals("taltelin.mneck.MainActivity", shadowOf(paywall).nextStartedActivity.component?.className)
        // true is passed directly rather than the stored flag, so this checks the lock rule itself
        // for the first locked workout.
        assertFalse(Money.isWorkoutLocked(true, Money.lockedWorkouts.first))
    }

    /** FAQ: the questions are listed, a tap opens the answer, and a wrong promo code is refused. */
    @Test
    fun faqOpensAnswersAndRefusesWrongPromoCode() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        idle()
        val list = faq.v<RecyclerView>(R.id.afqList)
        val titles = faq.resources.getStringArray(R.array.proQuestionTitles)
        assertEquals(titles.size, list.adapter!!.itemCount)
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The holder
        // exists here only because setup and idle have laid out the list.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(titles[0], row.findViewById<TextView>(R.id.flTitle).text.toString())
        row.findViewById<View>(R.id.flParent).performClick()
        // Tapping the row's parent expands it, so its answer text becomes visible.
        assertEquals(View.VISIBLE, row.findViewById<TextView>(R.id.flText).visibility)

        shadowOf(faq).clickMenuItem(R.id.menu_faq_promo)
        val dialog = ShadowDialog.getLatestDialog()
        // Both codes must be refused: after each Continue the same dialog is still showing, and
        // the second try reuses it.
        for (code in listOf("1234567", "MNK")) {
            dialog.findViewById<EditText>(R.id.dpCode).setText(code)
            dialog.findViewById<Button>(R.id.dpContinue).performClick()
            idle()
            assertTrue(dialog.isShowing)
        }
        // Neither refused code turned pro on.
        assertFalse(Money.isProEnabled(faq))
    }
}
