/*
 * Shows a bottom sheet for choosing a duration in steps of 5 for one of three time types, and is
 * displayed as soon as it is constructed. The init block sets the bounds and comment for the type,
 * loads the stored time and sets two toggles from the stored default-or-custom flag. Minus and
 * plus only change a local time value; OK saves the custom flag to MSettings, hands the chosen
 * time to the caller through DialogSetTimeResult and dismisses the sheet.
 */
package taltelin.mneck.classes.workout

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mneck.R
import taltelin.mneck.classes.MSettings
import taltelin.mneck.databinding.DialogSetTimeBinding
import taltelin.mneck.helpers.Utils

@SuppressLint("SetTextI18n")
class DialogSetTime(activity: Activity, timeType: TimeType, dialogSetTimeResult: DialogSetTimeResult) {
    interface DialogSetTimeResult {
        fun result(time:Int)
    }

    enum class TimeType {
        WORK, READY, REST
    }

    init {
        val c: Context =  activity
        val b = DialogSetTimeBinding.inflate(LayoutInflater.from(c), null, false)
        val dialog = BottomSheetDialog(c, R.style.BottomSheet)
        // minTime stays 0 for READY and REST; only WORK raises it.
        var minTime = 0
        var maxTime = 0
        // Bounds per type: WORK 10 to 600, READY 0 to 30, REST 0 to 100.
        var time = when(timeType){
            TimeType.WORK -> {
                maxTime = 600
                minTime = 10
                b.dialogSetTimeComment.text = activity.getString(R.string.getCustomWorkTime)
                val t = MSettings.getCustomWorkTime(c)
                // The two toggles are set as opposites from the same stored flag; dstType2 being
                // checked means the custom time is used.
                b.dstType1.isChecked = !MSettings.isCustomWorkTime(c)
                b.dstType2.isChecked = MSettings.isCustomWorkTime(c)
                t
            }
            TimeType.READY -> {
                maxTime = 30
                b.dialogSetTimeComment.text = activity.getString(R.string.getCustomReadyTime)
                val t = MSettings.getCustomReadyTime(c)
                b.dstType1.isChecked = !MSettings.isCustomReadyTime(c)
                b.dstType2.isChecked = MSettings.isCustomReadyTime(c)
                t
            }
            TimeType.REST -> {
                maxTime = 100
                b.dialogSetTimeComment.text = activity.getString(R.string.getCustomRestTime)
                val t = MSettings.getCustomRestTime(c)
                b.dstType1.isChecked = !MSettings.isCustomRestTime(c)
                b.dstType2.isChecked = MSettings.isCustomRestTime(c)
                t
            }
        }
        b.dialogSetTimeTime.text = time.toString()
        b.dialogSetTimeMinus.setOnClickListener {
            // Steps down by 5 and clamps to minTime; for WORK at 12 a press gives 7, clamped to
            // 10, animating 12 to 10, and at 10 nothing animates.
            if(time > minTime) {
                val previous = time
                time -= 5
                if (time < minTime) time = minTime
                if (previous != time) Utils.animateTextTimeSimple(b.dialogSetTimeTime, previous, time)
            }
            else time = minTime
        }
        b.dialogSetTimePlus.setOnClickListener {
            // Stops adding at maxTime; for REST at 95 a press gives 100, and further presses leave
            // it at 100.
            if(time < maxTime) time += 5
            Utils.animateTextTimeSimple(b.dialogSetTimeTime, time - 5, time)
        }
        b.dialogSetTimeOk.setOnClickListener {
            when(timeType){
                // Only the custom flag is stored here; the time itself reaches the caller through
                // result, which is left to persist it.
                TimeType.WORK -> MSettings.setCustomWorkTime(c, b.dstType2.isChecked)
                TimeType.READY -> MSettings.setCustomReadyTime(c, b.dstType2.isChecked)
                TimeType.REST -> MSettings.setCustomRestTime(c, b.dstType2.isChecked)
            }
            dialogSetTimeResult.result(time)
            dialog.dismiss()
        }

        // Opens the sheet fully expanded and skips the collapsed state, so a downward swipe hides
        // it directly; the non-null assertion relies on the Material bottom-sheet container view
        // being present.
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
