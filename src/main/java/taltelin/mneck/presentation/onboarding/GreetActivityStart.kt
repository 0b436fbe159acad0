/*
 * Shows the first onboarding screen, with an agreement text of clickable links and a next button.
 * Pressing next sets up FbInit, logs the onboarding start, opens GreetActivity and closes this
 * screen, so back does not return here. The layout's bottom margin follows the system bar inset.
 */
package taltelin.mneck.presentation.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import taltelin.mneck.R
import taltelin.mneck.classes.money.FALogEvent
import taltelin.mneck.classes.money.FbInit
import taltelin.mneck.databinding.ActivityGreetStartBinding
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

class GreetActivityStart : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GreetActivityStart::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityGreetStartBinding

    override fun attachBaseContext(base: Context) {
        val wrapper = LocaleHelper.onAttach(base)
        super.attachBaseContext(wrapper)
    }
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this);
    }
    fun next() {
        // FbInit is built only when next runs, not when the screen is created.
        FbInit(this)
        FALogEvent.logEventObStarted(this)
        GreetActivity.start(this)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.agsPrivacy.text = Utils.fromHtml(getString(R.string.agAgreement))
        // LinkMovementMethod makes the links in the HTML agreement respond to taps. Without it,
        // they render but do nothing.
        binding.agsPrivacy.movementMethod = LinkMovementMethod.getInstance()
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.agsParent)) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // agsParent must sit inside a ConstraintLayout, since any other parent type fails this
            // cast.
            val params = v.layoutParams as ConstraintLayout.LayoutParams
            // Example: a 48 px navigation bar gives a margin of 48 px plus 24 dp, which keeps the
            // content clear of the bar.
            params.bottomMargin = bars.bottom + MUtils2.getDp(24)
            v.layoutParams = params
            // The insets are returned unconsumed, so child views can still apply them.
            insets
        }
        onBackPressedDispatcher.addCallback(this, false) {
            next()
        }
        binding.agsButtonNext.setOnClickListener { next() }
    }

}
