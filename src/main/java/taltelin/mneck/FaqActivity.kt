/*
 * Shows a FAQ screen with a toolbar that has up navigation and a divided list filled by
 * FaqListAdapter, plus a menu entry that opens a promo-code dialog. Opening through start and
 * closing through finish each apply a transition from MUtils2. The back callback and the up arrow
 * both close the screen by calling finish. When the promo dialog reports premium, pro is enabled
 * for the first entry of Money.sku and the app is restarted.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import taltelin.mneck.classes.money.DialogPromo
import taltelin.mneck.classes.money.FaqListAdapter
import taltelin.mneck.classes.money.Money
import taltelin.mneck.databinding.ActivityFaqBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

class FaqActivity : AppCompatActivity() {
    private lateinit var binding: ActivityFaqBinding

    /**
     * Wraps the base context with LocaleHelper before anything is inflated, so resources resolve
     * against the context it returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * The close transition is applied after super.finish, and both the back callback and the up
     * arrow end here.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    companion object {
        /**
         * Applies the open transition right after starting the activity, so it pairs with the
         * close transition in finish.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FaqActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaqBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.afqToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.app_name)
        val itemDecor = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the divider drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(this, R.drawable.list_divider)?.let { itemDecor.setDrawable(it) }
        binding.afqList.addItemDecoration(itemDecor)
        binding.afqList.adapter = FaqListAdapter(this)
        // The callback is tied to this activity's lifecycle, so it is removed once the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_faq, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_faq_promo -> {
                DialogPromo(
                    this,
                    object : DialogPromo.Resultant {
                        override fun result(hasPremium: Boolean) {
                            // Nothing happens when the dialog reports no premium. setProEnabled
                            // runs before restartApp, so the stored state exists when the app
                            // starts again.
                            if (hasPremium) {
                                Money.setProEnabled(
                                    this@FaqActivity,
                                    Money.sku[0]
                                )
                                Utils.toast(
                                    this@FaqActivity,
                                    getString(R.string.premiumToastActive)
                                )
                                Utils.restartApp(this@FaqActivity)
                            }
                        }
                    })
                return true
            }

            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Items other than the promo entry and the up arrow go to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
