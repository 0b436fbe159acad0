/*
 * Builds and shows the gender picker as a side effect of construction. Nothing is kept as a field
 * after init. Each option writes the choice through MParameters, dismisses, and then calls back.
 */
package taltelin.mneck.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import taltelin.mneck.R
import taltelin.mneck.classes.MParameters
import taltelin.mneck.databinding.DialogUnitsBinding

/**
 * Two-option dialog on dialog_units: male or female is saved with MParameters.setSex, then result
 * is called.
 */
class DialogGender(activity: Activity, r: DialogGenderResult) {
    interface DialogGenderResult {
        fun result()
    }

    init {
        val b = DialogUnitsBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = Dialog(activity)
        // Must come before setContentView, because requesting a window feature after content is
        // set throws AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(b.root)
        b.duTitle.text = activity.getString(R.string.prefGender)
        b.dialogUnits1.text = Utils.UppercaseFirstLetter(activity.getString(R.string.fs1_male))
        b.dialogUnits2.text = Utils.UppercaseFirstLetter(activity.getString(R.string.fs1_female))
        b.dialogUnits1.setOnClickListener {
            MParameters.setSex(activity, true)
            dialog.dismiss()
            r.result()
        }
        b.dialogUnits2.setOnClickListener {
            MParameters.setSex(activity, false)
            dialog.dismiss()
            r.result()
        }
        // Cancelling only dismisses. The sex setting stays as it was and result is not called.
        b.prefUnitsCancel.setOnClickListener { dialog.dismiss() }
        // The window can be null, hence the safe call. The transparent background removes the
        // default frame behind the layout, and the width comes from Utils.getDialogWidth.
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes.windowAnimations = R.style.DialogPoint
            it.setLayout(Utils.getDialogWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }
}
