package taltelin.mneck.classes.rate

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import taltelin.mneck.R
import taltelin.mneck.databinding.DialogReviewBinding
import taltelin.mneck.helpers.Utils

/**
 * Feedback form on dialog_review. With afterRate it shows the sad face and the reason boxes; the
 * checked reasons, the typed text and the system info are mailed through ReviewAction.sendEmail.
 */
class DialogReview(activity: Activity, afterRate: Boolean, title: String) {
    init {
        val b = DialogReviewBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(b.root)
        b.drvTitle.text = title
        b.drvImage.setImageResource(if (afterRate) R.drawable.review_sad else R.drawable.review_happy)
        b.drvCheckBoxes.visibility = if (afterRate) View.VISIBLE else View.GONE
        b.drvSend.setOnClickListener {
            var text = ""
            for (v in listOf(b.drvV1, b.drvV2, b.drvV3, b.drvV4))
                if (v.isChecked) text += v.text.toString() + "\n"
            text += b.drvText.text.toString()
            dialog.dismiss()
            // Nothing typed or checked sends nothing; the dialog just closes.
            if (text.isNotBlank())
                ReviewAction.sendEmail(activity, text + PreRate.getSystemInfo(activity))
        }
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.windowAnimations = R.style.DialogPoint
            it.setLayout(Utils.getDialogWidth(activity, 90f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }
}
