/*
 * Shows a bottom sheet where the user types a promo code, and reports success to the caller. The
 * keyboard Done action and the continue button both run the shared checkCode rule. A valid code
 * sends true to the Resultant callback and closes the sheet, while an invalid code leaves the
 * sheet open with no callback.
 */
package taltelin.mneck.classes.money

import android.content.Context
import android.view.View
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import kotlin.math.abs
import taltelin.mneck.R
import taltelin.mneck.databinding.DialogPromoBinding
import taltelin.mneck.helpers.Utils

class DialogPromo(val context: Context, resultant: Resultant) {
    init {
        val bindingDialog = DialogPromoBinding.inflate(LayoutInflater.from(context), null, false)

        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        bindingDialog.dpCode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val code = bindingDialog.dpCode.text.toString()
                if (checkCode(code)) {
                    resultant.result(true)
                    dialog.dismiss()
                }
            }
            // Runs after any editor action, valid or not, and returning true consumes the action.
            hideKeyboard(bindingDialog.dpCode)
            true
        }
        bindingDialog.dpContinue.setOnClickListener {
            val code = bindingDialog.dpCode.text.toString()
            if (checkCode(code)) {
                resultant.result(true)
                dialog.dismiss()
            }
        }
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // Forces the sheet fully open and skips the half-collapsed state, so the input is
            // visible at once.
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        dialog.setContentView(bindingDialog.root)
        dialog.show()
    }
    private fun hideKeyboard(v: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        v.clearFocus()
    }

    interface Resultant {
        fun result(hasPremium: Boolean)
    }

    companion object {
        fun checkCode(code: String): Boolean {
            // Only seven-character codes are checked: three prefix characters, then two for the
            // day and two for the month. A pair that fails to parse falls back to 1 before its
            // fixed offset is subtracted.
            if (code.length == 7) {
                val now = Utils.getCalendar("")
                val type = code.substring(0, 3)
                var day = code.substring(3, 5).toIntOrNull()?:1
                day -= 22 // day of month
                var month = code.substring(5, 7).toIntOrNull()?:1
                // then starts as a fresh calendar and only its month and day are replaced, so its
                // year and time of day come from getCalendar.
                val then = Utils.getCalendar("")
                month -= 37
                then[Calendar.MONTH] = month
                then[Calendar.DAY_OF_MONTH] = day
                val diff = ((now.timeInMillis - then.timeInMillis) / 1000).toInt()
                // A code is valid when its date lies less than one week (604800 seconds) before or
                // after now and its prefix is MNK.
                return (abs(diff) < 7 * 24 * 60 * 60) && (type == "MNK")
            }
            return false
        }
    }
}
