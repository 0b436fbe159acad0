/*
 * Shows a bottom sheet with four switches that change the running workout's sound settings. Each
 * switch starts from the live value in the TTS3 or Sounds object passed in. Every change writes
 * both that object, so the current session reacts at once, and a stored preference, so later
 * sessions start the same way. Three switches persist through MUtils2.setBoolPref, and the vibrate
 * switch writes "vibrate" to the default shared preferences directly.
 */
package taltelin.mneck.classes.training

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.mneck.R
import taltelin.mneck.databinding.DialogTrainSettingsBinding
import taltelin.mneck.helpers.MUtils2

class DialogTrainSettings(val activity: Activity, private val sounds: Sounds, val tts: TTS3) {
    init {
        val binding = DialogTrainSettingsBinding.inflate(LayoutInflater.from(activity), null, false)
        val alertDialog = BottomSheetDialog(activity, R.style.BottomSheet)
        // The checked state is set before the listener is attached, so the initial value does not
        // trigger a preference write.
        binding.dtsSoundTts.isChecked = tts.speakExercise
        binding.dtsSoundTts.setOnCheckedChangeListener { _, isChecked ->
            tts.speakExercise = isChecked
            MUtils2.setBoolPref(activity, "speakExercise", isChecked)
        }
        binding.dtsSoundOther.isChecked = sounds.workoutUseSounds
        binding.dtsSoundOther.setOnCheckedChangeListener { _, isChecked ->
            sounds.workoutUseSounds = isChecked
            // Sounds reads this "workoutUseSounds" key back through MUtils2.getBoolPref with a
            // default of true, so both strings must match.
            MUtils2.setBoolPref(activity, "workoutUseSounds", isChecked)
        }
        binding.dtsSoundHelperPhase.isChecked = tts.speakHelperText
        binding.dtsSoundHelperPhase.setOnCheckedChangeListener { _, isChecked ->
            tts.speakHelperText = isChecked
            MUtils2.setBoolPref(activity, "speakHelperText", isChecked)
        }
        // The field name vivrate is used as it stands. Sounds.vibrate reads it before every buzz.
        binding.dtsSoundVibrate.isChecked = sounds.ms.vivrate
        binding.dtsSoundVibrate.setOnCheckedChangeListener { _, isChecked ->
            sounds.ms.vivrate = isChecked
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("vibrate", isChecked).apply()
        }
        binding.dtsClose.setOnClickListener { alertDialog.dismiss() }
        // This is the same expand and skip-collapse setup as the exercise info sheet.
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
