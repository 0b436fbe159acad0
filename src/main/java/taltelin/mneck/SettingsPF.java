/*
 * Builds the settings screen from the settings XML resource and handles taps on its entries by
 * key. On creation it fills the summaries of the three custom timer values and of gender, and
 * marks the pro entry when pro is enabled. A tap either opens another screen or dialog, or stores
 * a new timer value in the default shared preferences and updates its summary. The clear-data
 * entry wipes stored program and measurement data only after confirmation.
 */
package taltelin.mneck;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Locale;

import taltelin.mneck.classes.MParameters;
import taltelin.mneck.classes.MSettings;
import taltelin.mneck.classes.Money;
import taltelin.mneck.classes.measure.MMeasure;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.classes.rate.PreRate;
import taltelin.mneck.classes.workout.DialogSetTime;
import taltelin.mneck.helpers.DialogGender;
import taltelin.mneck.helpers.ShareApp;
import taltelin.mneck.helpers.Utils;

public class SettingsPF extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.settings, rootKey);
        // The code below needs the activity for Money, MSettings and MParameters, so a fragment
        // without one keeps the XML defaults.
        if (getActivity() == null) return;

        // With pro active, the entry's title, empty summary and icon show the bought state; a tap
        // still opens Money2.
        if (Money.isProEnabled(getActivity())) {
            findPreference("prefPro").setTitle(getString(R.string.money2HasPro));
            findPreference("prefPro").setSummary("");
            findPreference("prefPro").setIcon(R.drawable.pref_pro_ok);
        }
        // The replace keeps a single period when the sec string already ends in one. If that
        // string were sec., the text 30 sec.. would become 30 sec.; otherwise 30 sec. stays as it
        // is.
        findPreference("getCustomWorkTime").setSummary(String.format(Locale.US, "%d %s.", MSettings.getCustomWorkTime(getActivity()), getString(R.string.sec)).replace("..", "."));
        findPreference("getCustomRestTime").setSummary(String.format(Locale.US, "%d %s.", MSettings.getCustomRestTime(getActivity()), getString(R.string.sec)).replace("..", "."));
        findPreference("getCustomReadyTime").setSummary(String.format(Locale.US, "%d %s.", MSettings.getCustomReadyTime(getActivity()), getString(R.string.sec)).replace("..", "."));
        // getSex true picks the male string. The added period and the uppercase first letter make
        // it a sentence.
        findPreference("prefGender").setSummary(Utils.UppercaseFirstLetter(getString(MParameters.getSex(getActivity()) ? R.string.fs1_male : R.string.fs1_female) + "."));
    }



    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Without an activity no key is handled here and the base class decides.
        if (getActivity() == null) return super.onPreferenceTreeClick(preference);
        // Cases must match the keys in the settings XML; other keys fall through to default.
        switch (preference.getKey()) {
            case "prefPro":
                Money2.Companion.start(getActivity());
                return true;
            case "prefbuyrestore":
                Money2.Companion.check(getActivity());
                return true;
            case "getCustomWorkTime":
                DialogSetTime.init(getActivity(), DialogSetTime.TimeType.WORK, time -> {
                    // The time is stored as a string under the same key as the preference itself.
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("getCustomWorkTime", String.valueOf(time)).apply();
                    // The summary gets the same ".." replace as in onCreatePreferences.
                    findPreference("getCustomWorkTime").setSummary(String.format(Locale.US, "%d %s.", time, getString(R.string.sec)).replace("..", "."));
                });
                return true;
            case "getCustomRestTime":
                DialogSetTime.init(getActivity(), DialogSetTime.TimeType.REST, time -> {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("getCustomRestTime", String.valueOf(time)).apply();
                    findPreference("getCustomRestTime").setSummary(String.format(Locale.US, "%d %s.", time, getString(R.string.sec)).replace("..", "."));
                });
                return true;
            case "getCustomReadyTime":
                DialogSetTime.init(getActivity(), DialogSetTime.TimeType.READY, time -> {
                    PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString("getCustomReadyTime", String.valueOf(time)).apply();
                    findPreference("getCustomReadyTime").setSummary(String.format(Locale.US, "%d %s.", time, getString(R.string.sec)).replace("..", "."));
                });
                return true;
            case "prefGender":
                // A gender change restarts the app through the callback instead of updating the
                // summary here.
                DialogGender.init(getActivity(), () -> Utils.restartApp(getActivity()));
                return true;
            case "prefSounds":
                SettingsSounds.Start(getActivity());
                return true;
            case "prefVoice":
                SettingsTts.Start(getActivity());
                return true;
            case "prefNotifications":
                NotificationsList.Start(getActivity());
                return true;
            case "pref_share":
                ShareApp.init(getActivity());
                return true;
            case "prefotherapps":
                if (getActivity() != null) {
                    try {
                        // Tries the store app's market scheme first. If no activity handles it,
                        // the same developer page opens through its web address.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://developer?id=Sample+Dev")));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev")));
                    }
                }
                return true;
            case "prefConnect":
                Context ctx = getActivity();
                Intent openPage = new Intent(Intent.ACTION_VIEW);
                openPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The address is kept Base64-encoded, decoded when tapped and opened with a view
                // intent in a new task.
                byte[] bytesEncoded = Base64.decode("aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU=", Base64.DEFAULT);
                ctx.startActivity(openPage.setData(Uri.parse(new String(bytesEncoded))));
                return true;
            case "prefrateapp":
                if (getActivity() != null) {
                    // requireActivity cannot throw here because of the null check above.
                    PreRate.rateToGP2(requireActivity());
                }
                return true;
            case "cleardata":
                AlertDialog.Builder builder0 = new AlertDialog.Builder(getActivity());
                builder0.setTitle(getActivity().getString(R.string.pref_clear_summary));
                builder0.setMessage(R.string.pref_clear_summary2);
                // The positive button carries the cancel label and only dismisses. The negative
                // button, labelled delete, does the wipe.
                builder0.setPositiveButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
                builder0.setNegativeButton(getString(R.string.delete), (dialog, which) -> {
                    if (getActivity() != null) {
                        // Clears program and measurement data, then makes program 1 active with 1
                        // as its active workout.
                        Complex.clearData(getActivity());
                        MMeasure.Companion.cleanData(getActivity());
                        Complex.setActiveComplex(getActivity(), 1);
                        Complex.setComplexActiveTrain(getActivity(), 1, 1);
                    }
                });
                // Not cancelable, so back or a tap outside cannot close it; only the two buttons
                // can.
                builder0.setCancelable(false);
                builder0.show();
                return true;

            default:
                return super.onPreferenceTreeClick(preference);
        }
    }
}
