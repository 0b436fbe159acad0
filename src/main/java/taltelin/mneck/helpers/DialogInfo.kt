package taltelin.mneck.helpers

import android.app.Activity
import android.app.Dialog
import android.view.Window
import taltelin.mneck.databinding.DialogInfoBinding

/**
 * A title and a text with an OK button; the dialog shows itself on construction.
 */
class DialogInfo(activity: Activity, title: String, text: String) {
    init {
        val b = DialogInfoBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(b.root)
        b.diTitle.text = title
        b.diText.text = text
        // Back and outside taps also close it, as a Dialog is cancelable by default.
        b.diOk.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
