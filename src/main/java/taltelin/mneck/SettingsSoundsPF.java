/*
 * Lets the user choose a notification sound for three training events (do, rest, end) through the
 * system ringtone picker. Each choice is stored as a URI string in the default shared preferences,
 * and the chosen sound's title is shown as the preference summary. A click on one of the three
 * keys opens the picker with a request code tied to that key. onActivityResult maps the code back
 * to the key, stores the picked URI and refreshes the summary, while onCreatePreferences fills the
 * summaries from Sounds.getCustomSound.
 */
package taltelin.mneck;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import taltelin.mneck.classes.training.Sounds;

public class SettingsSoundsPF extends PreferenceFragmentCompat {
    /**
     * Request codes that route picker results back to a preference key; each one pairs with one
     * key in both onPreferenceTreeClick and onActivityResult.
     */
    public static final Integer REQUEST_CODE_RINGTONE_TDO = 901;
    public static final Integer REQUEST_CODE_RINGTONE_TREST = 902;
    public static final Integer REQUEST_CODE_RINGTONE_TCOMPLETED = 903;
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_sounds, rootKey);
        // Sounds and RingtoneManager need a Context, so without one the preferences keep the
        // summaries from the XML resource.
        if (getContext() == null) return;
        setRingtoneSummary("prefSoundMDo", Sounds.getCustomSound(getContext(), "prefSoundMDo"));
        setRingtoneSummary("prefSoundMRest", Sounds.getCustomSound(getContext(), "prefSoundMRest"));
        setRingtoneSummary("prefSoundMEnd", Sounds.getCustomSound(getContext(), "prefSoundMEnd"));
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Only the three sound keys are consumed here, and returning true stops default handling;
        // any other key goes to the base class.
        switch (preference.getKey()) {
            case "prefSoundMDo":
                startRingtone("prefSoundMDo", REQUEST_CODE_RINGTONE_TDO);
                return true;
            case "prefSoundMRest":
                startRingtone("prefSoundMRest", REQUEST_CODE_RINGTONE_TREST);
                return true;
            case "prefSoundMEnd":
                startRingtone("prefSoundMEnd", REQUEST_CODE_RINGTONE_TCOMPLETED);
                return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    void startRingtone(String ringtoneId, int requestConst) {
        if (getContext() == null) return;
        // The picker lists notification sounds and offers a "default" entry but no "silent" one;
        // the default entry resolves to Sounds.getDefauldSound for this key.
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
//        Setting the default ringtone
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, Sounds.getDefauldSound(getContext(), ringtoneId));
        // An empty stored value, which means the key was never written or the picker returned no
        // URI, marks nothing as selected in the picker; otherwise the stored string is parsed back
        // into the URI shown as selected.
        String existingValue = getRingtonePreferenceValue(ringtoneId);
        if (existingValue != null) {
            if (existingValue.length() == 0) intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
            else intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(existingValue));
        } else {
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Sounds.getDefauldSound(getContext(), ringtoneId));
        }
        startActivityForResult(intent, requestConst);
    }

    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent data) {
        // Without result data nothing is stored and the call goes to the base class.
        if(data == null){
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == REQUEST_CODE_RINGTONE_TDO) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // A missing picked URI is stored as "", the same value getRingtonePreferenceValue
            // returns for a key that was never written.
            setRingtonPreferenceValue("prefSoundMDo", uri != null? uri.toString() : "");
            setRingtoneSummary("prefSoundMDo", uri);
        }
        else if (requestCode == REQUEST_CODE_RINGTONE_TREST) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            setRingtonPreferenceValue("prefSoundMRest", uri != null? uri.toString() : "");
            setRingtoneSummary("prefSoundMRest", uri);
        }
        else if (requestCode == REQUEST_CODE_RINGTONE_TCOMPLETED) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            setRingtonPreferenceValue("prefSoundMEnd", uri != null? uri.toString() : "");
            setRingtoneSummary("prefSoundMEnd", uri);
        }
        else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    void setRingtoneSummary(String id , Uri uri){
        // Any exception thrown while the title is looked up, for example from a null uri reaching
        // uri.toString(), is caught and the summary is left as it was.
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(getContext(), uri);
            if (findPreference(id) != null) {
                // URIs with the android.resource scheme point at sounds bundled in the app, so
                // they get the generic default text instead of a ringtone title.
                if(uri.toString().contains("android.resource://")){
                    findPreference(id).setSummary(R.string.defaultText);
                } else {
                    findPreference(id).setSummary(ringtone.getTitle(getContext()));
                }
            }
        } catch (Exception e) {}
    }
    void setRingtonPreferenceValue(String id , String value){
        if (getContext() == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        // apply() writes to disk asynchronously, but later reads of the same SharedPreferences see
        // the new value at once.
        prefs.edit().putString(id, value).apply();
    }
    private String getRingtonePreferenceValue(String id){
        // Returns "" both when there is no Context and when the key was never stored.
        if (getContext() == null) return "";
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        return prefs.getString(id, "");
    }
}
