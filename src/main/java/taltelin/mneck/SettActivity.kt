/*
 * Hosts the settings screen by inflating a bound layout with a toolbar and placing SettFragment in
 * its container. The base context is wrapped by LocaleHelper before any resources load. While
 * resumed, it listens to the default shared preferences and restarts the app when the language key
 * changes. Opening and closing go through MUtils2 transitions in start and finish.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import taltelin.mneck.databinding.ActivitySettBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

class SettActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivitySettBinding
    override fun attachBaseContext(base: Context) {
        // Wrapping the context here, before onCreate, makes every resource lookup in this activity
        // use the chosen locale.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the close transition replaces the default exit animation; the
        // home arrow also ends up here.
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aseToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = resources.getString(R.string.pref_label)
        supportFragmentManager.beginTransaction()
            .replace(R.id.asParent, SettFragment()).commit()

        // A missing key also reads as "1" through the default, so this writes "1" explicitly and
        // the key then exists in storage.
        if (PreferenceManager.getDefaultSharedPreferences(this).getString("prefLanguages", "1") == "1") {
            PreferenceManager.getDefaultSharedPreferences(this).edit {
                putString("prefLanguages", "1")
            }
        }
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)
        onBackPressedDispatcher.addCallback(this, false) {
            finish()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // While paused, a language change made elsewhere does not restart the app through this
        // screen; onResume registers the listener again.
        PreferenceManager.getDefaultSharedPreferences(this)
            .unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onResume() {
        super.onResume()
        PreferenceManager.getDefaultSharedPreferences(this)
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        if (key == "prefLanguages")
            Utils.restartApp(this)
    }
}
