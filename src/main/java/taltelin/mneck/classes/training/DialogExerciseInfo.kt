/*
 * Shows an exercise's name and its description, formatted by SpanMaker.getSpan, in a bottom sheet
 * that has a single OK button to close it. A null exercise shows nothing. The sheet is forced
 * fully expanded with collapsing skipped, so it opens at full height and a swipe closes it instead
 * of stopping halfway.
 */
package taltelin.mneck.classes.training

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mneck.R
import taltelin.mneck.classes.exercises.MActivity
import taltelin.mneck.classes.exercises.SpanMaker
import taltelin.mneck.databinding.DialogExerciseInfoBinding

class DialogExerciseInfo(activity: Activity, ma: MActivity?) {
    init {
        if (ma != null) show(activity, ma)
    }

    private fun show(activity: Activity, ma: MActivity) {
        val binding = DialogExerciseInfoBinding.inflate(LayoutInflater.from(activity), null, false)
        val alertDialog = BottomSheetDialog(activity, R.style.BottomSheet)

        binding.deiTitle.setText(ma.name)
        binding.deiText.setText(SpanMaker.getSpan(activity, ma.descr))
        binding.deiOk.setOnClickListener { alertDialog.dismiss() }
        // The sheet's container view is looked up only once the dialog shows. The !! assumes the
        // Material layout supplies that id.
        alertDialog.setOnShowListener {
            val bottomSheet = alertDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        alertDialog.setContentView(binding.root)
        alertDialog.show()
    }
}
