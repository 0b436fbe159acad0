/*
 * Shows a premium purchase screen with three selectable product cards, loads paywall products
 * through Adapty, and runs the purchase and restore flows. onCreate reads the stored premium state
 * and paywall name first, then wires the listeners, then requests the paywall and its products.
 * When products arrive they are keyed into mapOfPro, setPrices fills the card texts, and
 * setSelectedCardPrice picks the product id for the highlighted card. selectedCardId,
 * selectedProductId and activeProductIdId are shared by these steps and decide both the button
 * text and what a subscribe tap buys; an active premium access level after a purchase or restore
 * is stored and the app restarts.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import taltelin.mneck.classes.money.FALogEvent
import taltelin.mneck.classes.money.Money
import taltelin.mneck.classes.money.MoneyHelper
import taltelin.mneck.classes.money.MoneyShower
import taltelin.mneck.classes.money.SpinnerLoaderView
import taltelin.mneck.databinding.ActivityMoneyBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

/**
 * Premium paywall screen. Callers use the companion starters rather than building intents
 * themselves, so the opening transition is applied every time.
 */
class MoneyActivity : AppCompatActivity() {
    companion object {
        private const val checkPurchases = "checkPurchases"
        private const val IS_ONBOARDING = "IS_ONBOARDING"
        /**
         * Opens the screen with the boolean checkPurchases extra set to true. The transition is
         * applied after startActivity, so it affects this launch.
         */
        fun check(activity: Activity) {
            val intent = Intent(activity, MoneyActivity::class.java)
            intent.putExtra(checkPurchases, true)
            activity.startActivity(intent)

            MUtils2.overrideOpen(activity)
        }

        /**
         * Plain launch: no extras, so prepareData chooses the paywall name from the stored premium
         * state alone.
         */
        fun start(activity: Activity) {
            val starter = Intent(activity, MoneyActivity::class.java)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }

        /**
         * Launch with IS_ONBOARDING set; initObPw reads it and swaps paywallName before loadData
         * requests the paywall.
         */
        fun startOnboarding(activity: Activity) {
            val starter = Intent(activity, MoneyActivity::class.java)
            starter.putExtra(IS_ONBOARDING, true)
            activity.startActivity(starter)
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * Maps an active card index to its period text: 0 gives am3PayComment1, 1 gives
     * am3PayComment2, and every other value, including -1, gives am3PayComment3. Callers here pass
     * only 0, 1 or 2.
     */
    private fun getPeriodForCardPrice(localActiveProductIdId: Int): String {
        return when (localActiveProductIdId) {
            0 -> getString(R.string.am3PayComment1)
            1 -> getString(R.string.am3PayComment2)
            else -> getString(R.string.am3PayComment3)
        }
    }

    /**
     * Must run after Money.getPaywallName in prepareData; if it ran earlier, that call would
     * overwrite the onboarding name.
     */
    private fun initObPw() {
        if (intent.hasExtra(IS_ONBOARDING)) {
            paywallName = "main.ob.v01"
        }
    }

    /**
     * Wraps the base context through LocaleHelper so this screen's resources follow the app's
     * chosen locale and not only the system one.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * The closing transition is applied after super.finish(). The back callback and the home
     * button both route through here, so every exit gets it.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * Created in onCreate before any other method touches views; every later method depends on it.
     */
    private lateinit var binding: ActivityMoneyBinding
    /**
     * Snapshot of the stored premium flag taken in prepareData; it is not refreshed after a
     * purchase, because a success restarts the app.
     */
    private var isProEnabled = false

    /**
     * Raw product list from the last successful product request; null until then.
     */
    private var products: List<AdaptyPaywallProduct>? = null
    /**
     * Products keyed by the ids compared against Money.sku and Money.skuSubs. It is a
     * LinkedHashMap, so iteration follows insertion order, which follows the order of the product
     * list.
     */
    private val mapOfPro = mutableMapOf<String, AdaptyPaywallProduct>()

    private var paywallName = ""
    /**
     * Index of the highlighted card, 0 to 2. -1 means no card can be chosen, and setSelectedCard
     * then ignores taps.
     */
    private var selectedCardId = 1
    /**
     * Key into mapOfPro for the product a subscribe tap will buy; empty until setSelectedCardPrice
     * finds a matching key.
     */
    private var selectedProductId = ""
    /**
     * Stored product id of the current premium purchase; read only when isProEnabled is true.
     */
    private var activeProductId = ""
    /**
     * Card index, 0 to 2, of the product already owned, or -1 when no owned product maps to a
     * card.
     */
    private var activeProductIdId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window setup comes before super.onCreate and setContentView;
        // supportRequestWindowFeature throws if it is called after content has been added.
        // Together these flags let the layout draw under a transparent status bar, and the inset
        // margins below push the toolbar and button clear of the system bars.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)
        binding = ActivityMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Title is blanked so the toolbar shows only the up arrow and the menu.
        setSupportActionBar(binding.am2Toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        title = ""
        // Order matters: prepareData sets isProEnabled, activeProductId and paywallName; setData
        // uses the first two to pick the starting card; loadData needs paywallName; setNdView must
        // add the spinner before loading starts.
        prepareData()
        setNdView()
        setData()
        loadData()

        prepareRestoration()
        MUtils2.applyInsetMargin(binding.am2AppBar, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetMargin(binding.amSubscribe, MUtils2.InsetEdge.BOTTOM, 16)

        // Back goes through finish() so the closing transition override runs.
        onBackPressedDispatcher.addCallback(this) { finish() }
        setSocial()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_money, menu)
        return true
    }

    /**
     * Subscription layout: the sub block and pay comment are shown and the single-price block is
     * hidden. viewLifetime is the exact inverse.
     */
    private fun viewSubs() {
        binding.m2SubL.visibility = View.VISIBLE
        binding.m2PriceL.visibility = View.GONE
        binding.amPayComment.visibility = View.VISIBLE
    }

    private fun viewLifetime() {
        binding.m2SubL.visibility = View.GONE
        binding.m2PriceL.visibility = View.VISIBLE
        binding.amPayComment.visibility = View.GONE
    }

    /**
     * Starts at card 1. For a premium user, Money.getActiveProductIdId maps the stored product id
     * to an index: 0 to 2 highlights and marks that card as owned, 3 leaves no card selectable,
     * and any other value keeps card 1 with nothing marked as owned. Example: index 2 gives
     * selectedCardId 2 and activeProductIdId 2.
     */
    private fun setData() {
        selectedCardId = 1
        if (isProEnabled) {
            val activeProductIdIdRez = Money.getActiveProductIdId(activeProductId)
            when (activeProductIdIdRez) {
                in 0..2 -> {
                    selectedCardId = activeProductIdIdRez
                    activeProductIdId = activeProductIdIdRez
                }
                // With -1, setSelectedCard ignores taps and setSelectedCardPrice goes to its
                // lifetime-owned branch.
                3 -> {
                    selectedCardId = -1
                    activeProductIdId = -1
                }
                else -> {
                    selectedCardId = 1
                    activeProductIdId = -1
                }
            }
        }

        // Each card passes its fixed index; the highlight and the chosen product change only once
        // setSelectedCard allows it.
        binding.amL1.setOnClickListener { setSelectedCard(0) }
        binding.amL2.setOnClickListener { setSelectedCard(1) }
        binding.amL3.setOnClickListener { setSelectedCard(2) }
        binding.amRestore.text = MUtils2.setUnderlineSpan(getString(R.string.am3Restore))
        binding.amPolicy.text = MUtils2.setUnderlineSpan(getString(R.string.prefPolicy))
        binding.amTerms.text = MUtils2.setUnderlineSpan(getString(R.string.prefTermsv2))
        binding.amPolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/en/privacy-policy")
                )
            )
        }
        binding.amTerms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app.example/en/terms")
                )
            )
        }
        binding.amSubscribe.setOnClickListener {
            // Buys only when a card is selected and setSelectedCardPrice has already resolved a
            // product present in mapOfPro. Before products load, or after a load error, the tap
            // does nothing.
            if (selectedCardId in 0..2 && selectedProductId != "" && mapOfPro.containsKey(selectedProductId)) {
                val profduct = mapOfPro[selectedProductId]
                Log.d(
                    "sosme1",
                    "${paywallName}: try to buy = ${profduct?.vendorProductId} - ${profduct?.subscriptionDetails?.basePlanId}"
                )
                if (profduct != null)
                    Adapty.makePurchase(this, profduct) { purchaseResult ->
                        when (purchaseResult) {
                            is AdaptyResult.Success -> {
                                // The purchase result can arrive after the user has left the
                                // screen, so nothing is written or shown once the activity is
                                // destroyed or finishing.
                                if (isDestroued || isFinishing) {
                                    return@makePurchase
                                }
                                when (purchaseResult.value) {
                                    is AdaptyPurchaseResult.Success -> {
                                        val profile =
                                            (purchaseResult.value as AdaptyPurchaseResult.Success).profile
                                        if (isDestroued || isFinishing) {
                                            return@makePurchase
                                        }
                                        // Premium counts as granted only when the "premium" access
                                        // level is active. The product id stored with it falls
                                        // back to an empty string when the access level gives
                                        // none.
                                        if (profile.accessLevels["premium"]?.isActive == true) {
                                            Money.setProEnabled(
                                                this,
                                                profile.accessLevels["premium"]?.vendorProductId
                                                    ?: ""
                                            )
                                            // Shows the toast and restarts the app, so the new
                                            // premium state is read fresh rather than patched into
                                            // this screen.
                                            showPremiumDialog()
                                            FALogEvent.logEventPro(this)
                                        } else {
                                            // A completed purchase that did not activate premium
                                            // clears the stored flag.
                                            Money.setProDisabled(this)
                                        }
                                    }
                                    is AdaptyPurchaseResult.Pending -> {
                                        // the purchase is in pending state
                                    }
                                    is AdaptyPurchaseResult.UserCanceled -> {
                                        // the purchase has been canceled
                                    }
                                }
                            }
                            is AdaptyResult.Error -> {
                                // Purchase errors show the library's message text directly.
                                Utils.toast(this, purchaseResult.message)
                            }
                        }
                    }
            }
        }
    }

    private fun setNdView() {
        // Spinner shown in amLoadingL while products load; loadData removes it after products
        // arrive and only hides the container on errors.
        val loaderView = SpinnerLoaderView(this)
        loaderView.layoutParams =
            LinearLayout.LayoutParams(MUtils2.dpToPx(48), MUtils2.dpToPx(48))
        binding.amLoadingL.addView(loaderView)
    }

    /**
     * The subscribe button stays disabled until products load, and is re-enabled on either error
     * as well, where the loader is hidden. After an error mapOfPro stays empty, so a tap passes
     * the guard in setData and does nothing. Both nested callbacks assume delivery on the main
     * thread, since they touch views directly.
     */
    private fun loadData() {
        binding.amSubscribe.isEnabled = false
        // Two chained requests: first the paywall by name, then that paywall's products. Product
        // parsing happens only when both succeed.
        Adapty.getPaywall(paywallName) { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    val paywall = result.value
                    Adapty.getPaywallProducts(paywall) { result ->
                        when (result) {
                            is AdaptyResult.Success -> {
                                products = result.value
                                if (products != null) {
                                    // The spinner view is removed for good only on this path.
                                    binding.amLoadingL.removeAllViews()
                                    binding.amLoadingL.visibility = View.GONE
                                    for (pr in products!!) {
                                        // subscriptions are keyed by product and base plan
                                        when {
                                            // Ids containing "sub4" or "sub5" but not "lt" are
                                            // stored as "vendorProductId:basePlanId", so the sku
                                            // lists they are compared with must use that combined
                                            // form. Kotlin templates print a missing base plan as
                                            // "null". Every other product is stored under its bare
                                            // vendor id.
                                            pr.vendorProductId.contains("sub4")
                                                    && !pr.vendorProductId.contains("lt") -> {
                                                mapOfPro["${pr.vendorProductId}:${pr.subscriptionDetails?.basePlanId}"] =
                                                    pr
                                            }
                                            pr.vendorProductId.contains("sub5")
                                                    && !pr.vendorProductId.contains("lt") -> {
                                                mapOfPro["${pr.vendorProductId}:${pr.subscriptionDetails?.basePlanId}"] =
                                                    pr
                                            }
                                            else -> {
                                                mapOfPro[pr.vendorProductId] = pr
                                            }
                                        }
                                    }
                                    // Runs after the map is full, because setPrices and the card
                                    // selection look products up by key.
                                    setPrices()
                                    binding.amSubscribe.isEnabled = true
                                }
                                // The paywall view is reported only for users without premium.
                                if (!isProEnabled) {
                                    Adapty.logShowPaywall(paywall)
                                }
                            }
                            is AdaptyResult.Error -> {
                                binding.amLoadingL.visibility = View.GONE
                                binding.amSubscribe.isEnabled = true
                            }
                        }
                    }
                }
                is AdaptyResult.Error -> {
                    binding.amLoadingL.visibility = View.GONE
                    binding.amSubscribe.isEnabled = true
                }
            }
        }
    }

    /**
     * The restore result is not checked against isDestroued or isFinishing, unlike the purchase
     * path.
     */
    private fun prepareRestoration() {
        binding.amRestore.setOnClickListener {
            Adapty.restorePurchases { purchaserInfo ->
                when (purchaserInfo) {
                    is AdaptyResult.Success -> {
                        val profile = purchaserInfo.value
                        // Same rule as after a purchase: an active "premium" level stores the
                        // product id and restarts; otherwise the premium flag is cleared.
                        if (profile.accessLevels["premium"]?.isActive == true) {
                            Money.setProEnabled(
                                this,
                                profile.accessLevels["premium"]?.vendorProductId ?: ""
                            )
                            showPremiumDialog()
                        } else {
                            Money.setProDisabled(this)
                        }
                    }
                    is AdaptyResult.Error -> {
                        // Any restore error shows the generic "nothing to restore" text instead of
                        // the library message.
                        Utils.toast(this, getString(R.string.am3RestoreNo))
                    }
                }
            }
        }

    }

    /**
     * The restart means code placed after this call in a callback should not expect the screen to
     * remain.
     */
    private fun showPremiumDialog() {
        Utils.toast(this, getString(R.string.premiumToastActive))
        MUtils2.restart(this)
    }

    /**
     * The check is made on the previous selection, so once selectedCardId is -1 every tap is
     * ignored and the lifetime-owned state stays. Otherwise exactly one card is highlighted and
     * the product is resolved again.
     */
    private fun setSelectedCard(position: Int) {
        val lastVal = selectedCardId
        if (lastVal in 0..2) {
            selectedCardId = position
            binding.amL1.isSelected = position == 0
            binding.amL2.isSelected = position == 1
            binding.amL3.isSelected = position == 2
            setSelectedCardPrice()
        }
    }

    /**
     * Walks every product and acts only where the key belongs to the selected card. Card 0 takes
     * skuSubs[3] (3-month comment) or skuSubs[0]/[6]/[9] (1-month); card 1 takes
     * skuSubs[4]/[7]/[10] (12-month) or skuSubs[1] (3-month); card 2 takes skuSubs[2] (12-month)
     * or sku[0]/sku[1]/skuSubs[8] (lifetime). When several keys match one card, the last one in
     * map order sets selectedProductId.
     */
    private fun setSelectedCardPrice() {
        if (selectedCardId in 0..2) {
            mapOfPro.forEach { price ->
                when (price.key) {
                    Money.skuSubs[3] -> {
                        if (selectedCardId == 0) {
                            selectedProductId = price.key
                            binding.amPayComment.text =
                                MoneyHelper(this).getComment(MoneyHelper.PricePeriod.M3)
                            // Button and comment depend on the owned card. If it is this card, the
                            // comment names its period and the button says active. With -1 the
                            // defaults stay. Any other owned card turns the button into "change".
                            // Example: owned 1, card 0 tapped, button becomes am3SubscribeChange.
                            when (activeProductIdId) {
                                0 -> {
                                    binding.amPayComment.text =
                                        String.format(
                                            getString(R.string.proActuveSubtextNoWeb),
                                            getPeriodForCardPrice(activeProductIdId)
                                        )
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeActive)
                                }
                                -1 -> {

                                }
                                else -> {
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeChange)
                                }
                            }
                        }
                    }
                    Money.skuSubs[4],
                    Money.skuSubs[7],
                    Money.skuSubs[10],
                    -> {
                        if (selectedCardId == 1) {
                            selectedProductId = price.key
                            binding.amPayComment.text =
                                MoneyHelper(this).getComment(MoneyHelper.PricePeriod.M12)
                            // Same owned-card rule as the 3-month branch, applied here to card 1.
                            when (activeProductIdId) {
                                1 -> {
                                    binding.amPayComment.text =
                                        String.format(
                                            getString(R.string.proActuveSubtextNoWeb),
                                            getPeriodForCardPrice(activeProductIdId)
                                        )
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeActive)
                                }
                                -1 -> {

                                }
                                else -> {
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeChange)
                                }
                            }
                        }
                    }
                    Money.skuSubs[2] -> {
                        if (selectedCardId == 2) {
                            selectedProductId = price.key
                            binding.amPayComment.text =
                                MoneyHelper(this).getComment(MoneyHelper.PricePeriod.M12)
                            // For card 2 only owned cards 0 and 1 set the "change" text; -1 keeps
                            // the defaults.
                            when (activeProductIdId) {
                                2 -> {
                                    binding.amPayComment.text =
                                        String.format(
                                            getString(R.string.proActuveSubtextNoWeb),
                                            getPeriodForCardPrice(activeProductIdId)
                                        )
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeActive)
                                }
                                0, 1 -> {
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeChange)
                                }
                                else -> {}
                            }
                        }
                    }
                    Money.skuSubs[0],
                    Money.skuSubs[6],
                    Money.skuSubs[9]
                    -> {
                        if (selectedCardId == 0) {
                            selectedProductId = price.key
                            binding.amPayComment.text =
                                MoneyHelper(this).getComment(MoneyHelper.PricePeriod.M1)
                            // Owned 1 or 2 turns this card's button into "change"; -1 keeps the
                            // defaults.
                            when (activeProductIdId) {
                                0 -> {
                                    binding.amPayComment.text =
                                        String.format(
                                            getString(R.string.proActuveSubtextNoWeb),
                                            getPeriodForCardPrice(activeProductIdId)
                                        )
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeActive)
                                }
                                1, 2 -> {
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeChange)
                                }
                                else -> {}
                            }
                        }
                    }
                    Money.skuSubs[1] -> {
                        if (selectedCardId == 1) {
                            selectedProductId = price.key
                            binding.amPayComment.text =
                                MoneyHelper(this).getComment(MoneyHelper.PricePeriod.M3)
                            // Owned 0 or 2 gives "change"; -1 keeps the defaults.
                            when (activeProductIdId) {
                                1 -> {
                                    binding.amPayComment.text =
                                        String.format(
                                            getString(R.string.proActuveSubtextNoWeb),
                                            getPeriodForCardPrice(activeProductIdId)
                                        )
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeActive)
                                }
                                0,2 -> {
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeChange)
                                }
                                else -> {}
                            }
                        }
                    }
                    Money.sku[0],Money.sku[1],Money.skuSubs[8] -> {
                        if (selectedCardId == 2) {
                            selectedProductId = price.key
                            // The lifetime card first resets the button to the continue text, so
                            // leaving an owned subscription card does not keep its active or
                            // change wording here.
                            binding.amSubscribe.text = getString(R.string.continueMe)
                            binding.amPayComment.text =
                                MoneyHelper(this).getComment(MoneyHelper.PricePeriod.LT)
                            when (activeProductIdId) {
                                // Only an owned card 2 shows the lifetime-owned comment here;
                                // owning a subscription card does not change this card's texts.
                                2 -> {
                                    binding.amSubscribe.text =
                                        getString(R.string.am3SubscribeActive)
                                    binding.amPayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }

            }
        } else {
            // no card can be chosen: lifetime premium is already owned
            viewLifetime()
            // viewLifetime shows m2PriceL, so it is hidden again here and the comment is shown
            // again; in the end both price blocks are hidden and only the active button and the
            // owned text remain.
            binding.m2PriceL.visibility = View.GONE
            binding.amPayComment.visibility = View.VISIBLE
            binding.amSubscribe.text = getString(R.string.am3SubscribeActive)
            binding.amPayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
        }
    }

    /**
     * Set in onDestroy and read by the purchase callback, which can arrive after the activity is
     * gone.
     */
    private var isDestroued = false

    override fun onDestroy() {
        super.onDestroy()
        isDestroued = true
    }

    /**
     * Up goes through finish() for the closing transition; the info item opens FaqActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else if (item.itemId == R.id.menu_m2_info) {
            FaqActivity.start(this)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun prepareData() {
        // Called on every creation of this screen, before any state is read.
        MoneyShower(this).showed()
        isProEnabled = Money.isProEnabled(this)
        // activeProductId stays empty for users without premium; getPaywallName receives it either
        // way.
        if (isProEnabled) activeProductId = Money.getProductId(this)
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
        initObPw()
        // Reset on each creation, since onDestroy set it on the previous instance.
        isDestroued = false
    }

    /**
     * Fills the card titles and prices from mapOfPro and then applies the current selection; it is
     * called only after a successful product load.
     */
    fun setPrices() {
        mapOfPro.forEach { price ->
            when (price.key) {
                Money.skuSubs[3] -> {
                    // Only card 0's keys switch to the subscription layout; if no such product is
                    // present, the layout shown is the one from the XML.
                    viewSubs()
                    binding.amL1Title.text = getString(R.string.proPeriod3)
                    binding.amL1P.text = Money.clearPrice(price.value.price.localizedString)
                    binding.amL1PM.text = MoneyHelper(this).getPricePerPeriod(
                        price.value.price,
                        MoneyHelper.PricePeriod.M3
                    )
                }
                Money.skuSubs[4], Money.skuSubs[7], Money.skuSubs[10] -> {
                    binding.amL2Title.text = getString(R.string.proPeriod12)
                    binding.amL2P.text = Money.clearPrice(price.value.price.localizedString)
                    binding.amL2PM.text = MoneyHelper(this).getPricePerPeriod(
                        price.value.price,
                        MoneyHelper.PricePeriod.M12
                    )
                }
                Money.sku[0],Money.sku[1],Money.skuSubs[8] -> {
                    binding.amL3Title.text = getString(R.string.lifetime)
                    binding.amL3P.text = Money.clearPrice(price.value.price.localizedString)
                    binding.amL3PM.visibility = View.VISIBLE
                    // Lifetime card line: the price raised by MoneyHelper.increaseForPriceOff,
                    // shown struck through next to the real price.
                    binding.amL3PM.text =
                        MUtils2.setStrikeOutSpan(
                            MoneyHelper(this).increaseForPriceOff(
                                price.value.price
                            )
                        )
                }
                Money.skuSubs[0], Money.skuSubs[6], Money.skuSubs[9]  -> {
                    viewSubs()
                    binding.amL1Title.text = getString(R.string.proPeriod1)
                    binding.amL1P.text = Money.clearPrice(price.value.price.localizedString)
                    binding.amL1PM.text = MoneyHelper(this).getPricePerPeriod(
                        price.value.price,
                        MoneyHelper.PricePeriod.M1
                    )
                }
                Money.skuSubs[1] -> {
                    binding.amL2Title.text = getString(R.string.proPeriod3)
                    binding.amL2P.text = Money.clearPrice(price.value.price.localizedString)
                    binding.amL2PM.text = MoneyHelper(this).getPricePerPeriod(
                        price.value.price,
                        MoneyHelper.PricePeriod.M3
                    )
                }
                Money.skuSubs[2] -> {
                    binding.amL3Title.text = getString(R.string.proPeriod12)
                    binding.amL3P.text = Money.clearPrice(price.value.price.localizedString)
                    binding.amL3PM.text = MoneyHelper(this).getPricePerPeriod(
                        price.value.price,
                        MoneyHelper.PricePeriod.M12
                    )
                }

            }
        }
        // The continue text is applied only to non-premium users with no owned card; premium users
        // get their text from setSelectedCardPrice.
        if (!isProEnabled && activeProductIdId == -1)
            binding.amSubscribe.text = getString(R.string.continueMe)
        // Highlights the card chosen in setData and resolves its product. For selectedCardId -1
        // this call does nothing.
        setSelectedCard(selectedCardId)
        // So this direct call is the one that reaches the lifetime-owned branch when
        // selectedCardId is -1; for cards 0 to 2 it sets the same texts a second time.
        setSelectedCardPrice()
    }

    fun setSocial() {
        // The social text resource is rendered as HTML, so markup inside the string is shown as
        // formatting.
        binding.amSocial.text = MUtils2.getHtml(getString(R.string.amSocial))
    }
}
