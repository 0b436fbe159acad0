package taltelin.mneck.classes.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.appodeal.ads.Appodeal
import taltelin.mneck.R
import taltelin.mneck.classes.money.Money
import taltelin.mneck.databinding.DialogExitAppBinding
import taltelin.mneck.helpers.Utils

/**
 * Asks whether to leave the app; a loaded native ad is shown above the question when not pro.
 */
class DialogExit(activity: Activity, result: DialogExitResult) {
    interface DialogExitResult { fun result(toClose: Boolean) }

    init {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val b = DialogExitAppBinding.inflate(activity.layoutInflater)
        dialog.setContentView(b.root)
        // Hidden unless a native ad is placed below, so pro users and times with no loaded ad show
        // just the question.
        b.deaAds.visibility = View.GONE
        if (!Money.isProEnabled(activity) && Appodeal.isLoaded(Appodeal.NATIVE)) {
            val ads = Appodeal.getNativeAds(1)
            if (ads.isNotEmpty()) {
                b.deaAds.setNativeAd(ads[0])
                b.deaAds.visibility = View.VISIBLE
            }
        }
        b.deaYes.setOnClickListener {
            // Dismissed before the callback, so the dialog is gone before the caller acts, for
            // example by finishing.
            dialog.dismiss()
            result.result(true)
        }
        b.deaNo.setOnClickListener {
            dialog.dismiss()
            result.result(false)
        }
        // Styling is skipped when the dialog has no window.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
            dialog.window!!.setLayout(Utils.getDialogWidth(activity, 90f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Shown from the constructor; creating a DialogExit is enough.
        dialog.show()
    }
}
