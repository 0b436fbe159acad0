/*
 * Hosts the SettingsSoundsPF preference screen under its own toolbar with an up arrow. The screen
 * is localized through LocaleHelper and opened and closed with the MUtils2 transitions.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2

class SettSoundsActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettSoundsActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sett_sounds)
        setSupportActionBar(findViewById<Toolbar>(R.id.assToolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.pr_sounds)
        // This runs only on a first launch. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would throw that restored one away.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.psParent, SettingsSoundsPF()).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up goes through finish, so the close transition set there runs.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
