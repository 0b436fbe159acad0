/*
 * Builds and shows a plain exit-confirmation dialog at construction time. Finish dismisses it and
 * then calls result.complete(), while Continue only dismisses it. The picture depends on
 * MParameters.getSex: true picks the male drawable, false the female one.
 */
package taltelin.mneck.classes.training

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.ImageView
import taltelin.mneck.R
import taltelin.mneck.classes.MParameters

class DialogExitTrain(activity: Activity, result: Result) {
    init {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_exit_train)

        val imageView: ImageView = dialog.findViewById(R.id.det_women2)
        val resource = if(MParameters.getSex(activity)) R.drawable.exit_train_male else R.drawable.exit_train_female
        imageView.setImageResource(resource)
        dialog.findViewById<View>(R.id.detFinish).setOnClickListener {
            dialog.dismiss()
            result.complete()
        }
        dialog.findViewById<View>(R.id.detContinue).setOnClickListener {
            dialog.dismiss()
        }
        // The window background is made transparent and the DialogPoint style supplies the window
        // animations. Both are skipped if the dialog has no window.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
        }
        dialog.show()

    }

    /**
     * The callback is run only from the Finish button, after the dialog is gone.
     */
    interface Result {
        fun complete()
    }
}
