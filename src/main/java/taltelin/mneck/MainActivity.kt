/*
 * Hosts the main screen and its navigation. onCreate wires the toolbar, the bottom navigation and
 * a NavController with three top-level destinations. It then creates AdsMain, registers Appodeal
 * native-ad callbacks and reads the premium access level from Adapty. Destination changes are
 * observed only between onResume and onPause, and they drive the custom-workout start button and
 * reset scrolling. Fragments record the chosen exercises through setVisibilityButton, and the
 * button click later passes that selection to TrainStartActivity.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavController
import androidx.navigation.NavController.OnDestinationChangedListener
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.adapty.Adapty
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import taltelin.mneck.classes.DialogsShower
import taltelin.mneck.classes.ads.AdsMain
import taltelin.mneck.classes.ads.DialogExit
import taltelin.mneck.classes.money.Money
import taltelin.mneck.classes.money.MoneyShower
import taltelin.mneck.classes.notif.AutoNotify
import taltelin.mneck.classes.notif.NorificationsSetter
import taltelin.mneck.classes.rate.PreRate
import taltelin.mneck.databinding.ActivityMainBinding
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.DialogBetterApp
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.presentation.onboarding.ObManager

@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity(), OnDestinationChangedListener {
    /**
     * Created in onCreate before setNativeCallbacks, which reads its hasPro and
     * needUpdateNativeOnstart flags.
     */
    var adsMain: AdsMain? = null

    /**
     * The selection as handed in by setVisibilityButton. An empty string means nothing is
     * selected: the button stays hidden on the exercises screen and its click does nothing.
     */
    var exercisesSelected = ""
    /**
     * Id of the last destination seen by onDestinationChanged. Resource ids are positive, so -1
     * makes the first change always reset the app bar and scroll.
     */
    private var prevFragment = -1
    /**
     * Checked by the Adapty callbacks, which can arrive after the activity is destroyed; in that
     * state they skip writing the pro state.
     */
    private var isMeDestroyed = false

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController

    /**
     * Reads the premium access level now through getProfile and again on each profile update
     * through the listener. When premium is active, its vendor product id (empty if absent) goes
     * to Money.setProEnabled; otherwise setProDisabled is called. A failed fetch changes nothing.
     */
    private fun checkForPro() {
        Adapty.getProfile { result ->
            when(result) {
                is AdaptyResult.Success -> {
                    if (!isMeDestroyed) {
                        val profile = result.value
                        val premiumAccessLevel = profile.accessLevels["premium"]
                        if (premiumAccessLevel?.isActive == true) {
                            Money.setProEnabled(this, profile.accessLevels["premium"]?.vendorProductId ?: "")
                        } else {
                            Money.setProDisabled(this)
                        }
                    }
                }
                is AdaptyResult.Error -> {
                }
            }
        }
        Adapty.setOnProfileUpdatedListener { profile ->
            if (!isMeDestroyed) {
                val premiumAccessLevel = profile.accessLevels["premium"]
                if (premiumAccessLevel?.isActive == true) {
                    Money.setProEnabled(this, profile.accessLevels["premium"]?.vendorProductId ?: "")
                } else {
                    Money.setProDisabled(this)
                }
            }
        }
    }

    /**
     * Returns at once when AdsMain reports pro. Otherwise onNativeLoaded is the only callback with
     * work. If AdsMain flagged a pending refresh, it clears the flag first so later loads do not
     * repeat the refresh. It then walks from the primary NavHostFragment to that host's primary
     * child.
     */
    private fun setNativeCallbacks() {
        if (adsMain?.hasPro == true) return
        Appodeal.setNativeCallbacks(object : NativeCallbacks {
            override fun onNativeLoaded() {
                if(adsMain?.needUpdateNativeOnstart == true) {
                    adsMain?.needUpdateNativeOnstart = false
                    val navHostFragment: NavHostFragment? =
                        (this@MainActivity.supportFragmentManager?.primaryNavigationFragment as? NavHostFragment)
                    // The isAdded checks keep the refresh from reaching a detached host or
                    // fragment; only an added MainHomeFragment gets showAdsUpdate.
                    if(navHostFragment?.isAdded == true){
                        navHostFragment?.childFragmentManager?.primaryNavigationFragment?.let { f->
                            if (f is MainHomeFragment) {
                                if(f.isAdded){
                                    f.showAdsUpdate()
                                }
                            }
                        }
                    }
                }
            }

            override fun onNativeFailedToLoad() {
                //nothing
            }

            override fun onNativeShown(nativeAd: NativeAd) {
                //nothing
            }

            override fun onNativeShowFailed(nativeAd: NativeAd) {
                //nothing
            }

            override fun onNativeClicked(nativeAd: NativeAd) {
                //nothing
            }

            override fun onNativeExpired() {
                //nothing
            }
        })
    }
    /**
     * Wraps the base context through LocaleHelper before the activity uses it, so resources
     * resolve with the context it returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * MUtils2.overrideClose runs after super.finish on every close, including the one from the
     * exit dialog.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        PDBHelper.update(this)
        MoneyShower(this).conditionToShowClear()
        // Home, exercises and stat count as top-level, so the toolbar shows no Up arrow on them.
        val appBarConfiguration = AppBarConfiguration(
                setOf(
                        R.id.nav_home, R.id.nav_exercises, R.id.nav_stat
                )
        )
        // Needs nav_host_fragment in the inflated layout, hence it comes after setContentView.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        setupActionBarWithNavController(navController, appBarConfiguration)
        binding.navView.setupWithNavController(navController)
        PreRate.setAppFirstStartTime(this)
        DialogBetterApp.setFirstStart(this)
        NorificationsSetter.setAllNotificationsUpdated(this)
        AutoNotify.setNotify(this)
        // Starts a workout only when some exercises were recorded; an empty selection makes the
        // click a no-op.
        binding.astButton.setOnClickListener {
            if (exercisesSelected != "") {
                TrainStartActivity.startCustomWorkout(this, exercisesSelected)
            }
        }

        // Must precede setNativeCallbacks, which returns early on AdsMain's hasPro flag.
        adsMain = AdsMain(this)
        setNativeCallbacks()
        checkForPro()

        // Sets the app bar's top margin to the system-bar top inset so it sits below the status
        // bar. The insets are returned unconsumed so other views still receive them.
        findViewById<View>(R.id.appbar).apply {
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val ins = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                (view.layoutParams as CoordinatorLayout.LayoutParams).also {
                    it.topMargin = ins.top
                    view.layoutParams = it
                }
                insets
            }
        }

        findViewById<View>(R.id.astButton).apply {
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val ins = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                (view.layoutParams as CoordinatorLayout.LayoutParams).also {
                    // Keeps the start button 80 dp above the system-bar bottom inset.
                    it.bottomMargin = ins.bottom + MUtils2.dpToPx(80)
                    view.layoutParams = it
                }
                insets
            }
        }

        // On the home screen back asks whether to exit, elsewhere it returns home
        onBackPressedDispatcher.addCallback(this) {
            if(navController.currentDestination?.id == R.id.nav_home){
                // Only a true result closes the activity; otherwise the user stays on home.
                DialogExit(this@MainActivity, object: DialogExit.DialogExitResult{
                    override fun result(toClose: Boolean) {
                        if(toClose) {
                            finish()
                        }
                    }
                })
            } else {
                navController.navigate(R.id.nav_home)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // The pro item is hidden once Money reports pro. This is decided when the menu is created,
        // not on later changes.
        val menuItem = menu.findItem(R.id.menu_pro)
        menuItem.isVisible = !Money.isProEnabled(this)
        return true
    }

    /**
     * On the exercises screen the button follows exercisesSelected; on every other screen it is
     * hidden. Moving to a different destination expands the app bar without animation and scrolls
     * amScroller to the top. Re-entering the same destination leaves both as they are.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.nav_exercises) {
            binding.astButton.visibility = if(exercisesSelected == "") View.GONE else View.VISIBLE
        } else {
            binding.astButton.visibility = View.GONE
        }
        if (prevFragment != destination.id) {
            binding.appbar.setExpanded(true, false)
            binding.amScroller.scrollTo(0, 0)
        }
        prevFragment = destination.id
    }

    override fun onDestroy() {
        super.onDestroy()
        isMeDestroyed = true
    }

    /**
     * The settings and pro items open their activities and consume the event; any other item goes
     * to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == R.id.action_settings) {
            SettActivity.start(this)
            true
        } else if (id == R.id.menu_pro) {
            MoneyActivity.start(this)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the listener is registered once while visible. Destination
        // changes made while paused are not seen here.
        navController.removeOnDestinationChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(this)
        isMeDestroyed = false
    }

    override fun onStart() {
        super.onStart()
        // DialogsShower is created only when initOnBoarding returns false. This check runs on
        // every start, not just the first.
        if (!ObManager(this).initOnBoarding()) {
            DialogsShower(this)
        }
    }

    /**
     * Lets fragments switch to the exercises destination.
     */
    fun selectExercises(){
        navController.navigate(R.id.nav_exercises)
    }

    /**
     * Sets the button visibility directly and stores the selection. Null is mapped to empty, so
     * the click check in onCreate treats it as nothing selected.
     */
    fun setVisibilityButton(isVisible: Boolean, exercisesSelected: String?) {
        binding.astButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        this.exercisesSelected = exercisesSelected ?: ""
    }

    companion object {
        /**
         * Opens MainActivity from another activity with a plain explicit intent.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
    }
}
