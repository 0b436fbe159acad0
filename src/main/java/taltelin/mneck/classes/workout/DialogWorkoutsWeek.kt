/*
 * Shows a bottom sheet for editing how many workouts per week are planned, stored as an Int in the
 * "myprefs" preferences. Construction displays the sheet with the saved count; minus and plus
 * change only a local value. Save writes that value, notifies the caller through
 * DialogWorkoutsWeekResult and dismisses; closing the sheet any other way keeps the old value.
 */
package taltelin.mneck.classes.workout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mneck.R
import taltelin.mneck.databinding.DialogWorkoutsWeekBinding

class DialogWorkoutsWeek(context: Context, resultant:DialogWorkoutsWeekResult) {
    interface DialogWorkoutsWeekResult{ fun result() }

    private fun setWorkoutsWeek(c: Context, number: Int){
        val sp = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        // apply writes the value in the background, and the caller is notified right after this
        // call.
        sp.edit().putInt("getWorkoutsWeek", number).apply()
    }
    companion object{
        fun getWorkoutsWeek(c:Context): Int {
            val sp = c.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            // Returns 3 when no value has been saved yet.
            return sp.getInt("getWorkoutsWeek", 3)
        }
    }

    init {
        val b = DialogWorkoutsWeekBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        var num = getWorkoutsWeek(context)
        b.dwwNumber.text = num.toString()
        b.dwwSave.setOnClickListener {
            setWorkoutsWeek(context, num)
            resultant.result()
            dialog.dismiss()
        }
        b.dwwMinus.setOnClickListener {
            // Never goes below 1, while plus has no upper limit.
            if(num>1) num -= 1
            b.dwwNumber.text = num.toString()
        }
        b.dwwPlus.setOnClickListener {
            num+=1
            b.dwwNumber.text = num.toString()
        }


        // Same full expansion as DialogSetTime: expanded at once, collapsed state skipped.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true

        }
        dialog.setContentView(b.root)
        dialog.show()
    }
}
