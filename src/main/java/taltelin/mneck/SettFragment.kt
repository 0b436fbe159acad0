/*
 * Builds the preference list from the settings XML, fills summaries from stored values and adjusts
 * the pro and ads entries to the purchase state. Clicks are dispatched by key in
 * onPreferenceTreeClick. Some keys open links or other screens. Some open dialogs whose callbacks
 * write the new value to the default shared preferences and refresh the matching summary. Others
 * reset data or revoke ad consent. A handled key returns true, and unknown keys fall through to
 * the base class.
 */
package taltelin.mneck

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.edit
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.appodeal.consent.ConsentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import taltelin.mneck.classes.MParameters
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.ads.MConcent
import taltelin.mneck.classes.measure.MMeasure
import taltelin.mneck.classes.money.Money
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.rate.DialogReview
import taltelin.mneck.classes.rate.PreRate
import taltelin.mneck.classes.workout.DialogSetTime
import taltelin.mneck.helpers.DialogGender
import taltelin.mneck.helpers.ShareApp
import taltelin.mneck.helpers.Utils

class SettFragment : PreferenceFragmentCompat() {
    /**
     * Starts a viewer only when an activity resolves for the intent; any exception is swallowed,
     * so a failure leaves the screen unchanged with no message.
     */
    private fun followLink(link: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                requireActivity().startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing null removes the divider line between preference rows.
        setDivider(null)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        // The ads entry is visible only for users with personalised ads, and a pro purchase below
        // forces it hidden.
        var needAdsPreference = MConcent.isAdsPersonal(requireContext())
        if (Money.isProEnabled(requireContext())) {
            // With pro active, the purchase entry becomes a status row with a new title, an empty
            // summary and a check icon.
            findPreference<Preference>("prefPro")!!.title = getString(R.string.money2HasPro)
            findPreference<Preference>("prefPro")!!.summary = ""
            findPreference<Preference>("prefPro")!!.setIcon(R.drawable.ic_pro_ok)
            needAdsPreference = false
        }
        // R.string.sec may already end with a period
        findPreference<Preference>("getCustomWorkTime")!!.summary =
            "${String.format(
                Locale.US,
                "%d %s.",
                MSettings.getCustomWorkTime(requireContext()),
                getString(R.string.sec)
            ).replace("..", ".")}"
        // The formatting is the same as above: for example, 10 with a unit of "sec." gives "10
        // sec..", which is trimmed to "10 sec.".
        findPreference<Preference>("getCustomRestTime")!!.summary =
            "${String.format(
                Locale.US,
                "%d %s.",
                MSettings.getCustomRestTime(requireContext()),
                getString(R.string.sec)
            ).replace("..", ".")}"
        findPreference<Preference>("getCustomReadyTime")!!.summary =
            "${String.format(
                Locale.US,
                "%d %s.",
                MSettings.getCustomReadyTime(requireContext()),
                getString(R.string.sec)
            ).replace("..", ".")}"
        // A true result from MParameters.getSex shows the male label and false shows the female
        // one, with the first letter upper-cased.
        findPreference<Preference>("prefGender")!!.summary = Utils.UppercaseFirstLetter(
            getString(
                if (MParameters.getSex(requireContext())) R.string.fs1_male else R.string.fs1_female
            )
        )
        findPreference<Preference>("pref_ads")!!.isVisible = needAdsPreference
        // The summary follows the same personalisation flag that set visibility, so a visible
        // entry shows the on label when the screen is built.
        findPreference<Preference>("pref_ads")!!.summary = getString(
            if (MConcent.isAdsPersonal(
                    requireContext()
                )
            ) R.string.pref_ads_on else R.string.pref_ads_off
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Without an attached activity, no screen or dialog can be started, so the click goes to
        // default handling.
        if (activity == null) return super.onPreferenceTreeClick(preference)
        when (preference.key) {
            "prefPolicy" -> {
                followLink("https://developer.example/en/privacy-policy"); return true
            }
            "prefTerms" -> {
                followLink("https://developer.example/en/terms"); return true
            }
            "prefrateapp" -> {
                activity?.let { PreRate.rateToGP2(it) }; return true
            }
            "prefotherapps" -> {
                // The store app is tried first through the market scheme; if no activity handles
                // it, the same developer page opens as a web address.
                try {
                    requireActivity().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://developer?id=Example+Developer")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    requireActivity().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")
                        )
                    )
                }
                return true
            }
            "prefbuyrestore" -> {
                activity?.let { MoneyActivity.check(it) }; return true
            }
            "prefPro" -> {
                activity?.let { MoneyActivity.start(it) }; return true
            }
            "prefConnect" -> {
                activity?.let { DialogReview(it, false, getString(R.string.reviewBetter)) }; return true
            }
            "prefWeb" -> {
                followLink("https://developer.example/"); return true
            }
            "getCustomWorkTime" -> {
                activity?.let {
                    DialogSetTime(
                        it,
                        DialogSetTime.TimeType.WORK,
                        object : DialogSetTime.DialogSetTimeResult {
                            override fun result(time: Int) {
                                // Stores the chosen seconds as a string under the clicked
                                // preference's key, then rewrites the summary so the row updates
                                // without rebuilding the screen.
                                PreferenceManager.getDefaultSharedPreferences(requireActivity())
                                    .edit { putString(preference.key, time.toString()) }
                                findPreference<Preference>("getCustomWorkTime")!!.summary =
                                    String.format(Locale.US, "%d %s.", time, getString(R.string.sec)).replace("..", ".")
                            }
                        })
                }
                return true
            }
            "getCustomRestTime" -> {
                activity?.let {
                    DialogSetTime(
                        it,
                        DialogSetTime.TimeType.REST,
                        object : DialogSetTime.DialogSetTimeResult {
                            override fun result(time: Int) {
                                // This is the same store-and-refresh step as the work timer, for
                                // the rest key.
                                PreferenceManager.getDefaultSharedPreferences(requireActivity())
                                    .edit { putString(preference.key, time.toString()) }
                                findPreference<Preference>("getCustomRestTime")!!.summary =
                                    String.format(Locale.US, "%d %s.", time, getString(R.string.sec)).replace("..", ".")
                            }
                        })
                }
                return true
            }
            "getCustomReadyTime" -> {
                activity?.let {
                    DialogSetTime(
                        it,
                        DialogSetTime.TimeType.READY,
                        object : DialogSetTime.DialogSetTimeResult {
                            override fun result(time: Int) {
                                // This is the same store-and-refresh step again, for the ready
                                // key.
                                PreferenceManager.getDefaultSharedPreferences(requireActivity())
                                    .edit { putString(preference.key, time.toString()) }
                                findPreference<Preference>("getCustomReadyTime")!!.summary =
                                    String.format(Locale.US, "%d %s.", time, getString(R.string.sec)).replace("..", ".")
                            }
                        })
                }
                return true
            }
            "prefNotifications" -> {
                activity?.let { NotifListActivity.start(it) }; return true
            }
            "prefSounds" -> {
                activity?.let { SettSoundsActivity.start(it) }; return true
            }
            "prefVoice" -> {
                activity?.let { SettTtsActivity.start(it) }; return true
            }
            "prefGender" -> {
                activity?.let { DialogGender(it, object : DialogGender.DialogGenderResult {
                        override fun result() {
                            // The whole app restarts once the dialog reports a result, instead of
                            // only this summary being refreshed.
                            Utils.restartApp(requireActivity())
                        }
                    })
                }
                return true
            }
            "cleardata" -> {
                // Cancel sits on the positive button and delete on the negative one; with
                // setCancelable(false), only these two buttons close the dialog.
                MaterialAlertDialogBuilder(requireActivity()).apply {
                    setTitle(getString(R.string.pref_clear_summary))
                    setMessage(R.string.pref_clear_summary2)
                    setPositiveButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
                    setNegativeButton(getString(R.string.delete)) { _, _ ->
                        Complex.clearData(requireActivity())
                        MMeasure.cleanData(requireActivity())
                        // After program and measurement data are cleared, complex 1 is made active
                        // and its active train is set to 1.
                        Complex.setActiveComplex(requireActivity(), 1)
                        Complex.setComplexActiveTrain(requireActivity(), 1, 1)
                    }
                    setCancelable(false)
                    show()
                }
                return true
            }
            "pref_share" -> {
                activity?.let { ShareApp.init(it) }
                return true
            }
            "pref_ads" -> {
                // Revokes consent, stores non-personalised ads, confirms with a toast and hides
                // the entry, since it is only shown while ads are personalised.
                ConsentManager.revoke(requireActivity())
                MConcent.setAdsPersonal(requireContext(), false)
                Utils.toast(requireContext(), getString(R.string.personalized_ads_will_not_be_shown))
                findPreference<Preference>("pref_ads")?.isVisible = false
                return true
            }
        }
        // Keys not listed above fall back to the base class handling.
        return super.onPreferenceTreeClick(preference)
    }
}
