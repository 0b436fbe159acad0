package taltelin.mneck;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import taltelin.mneck.classes.training.TTS3;

/**
 * Settings screen for the workout voice: a spoken sample, the system TTS settings, the voice
 * data, the engine download, and whether exercises and step cues are spoken.
 */
public class SettingsTtsPF extends PreferenceFragmentCompat {
    /**
     * One sample voice at a time: a new test closes the previous TTS3 first.
     */
    private TTS3 tts;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The two voice switches are read by TTS3 through MUtils2, which keeps them in "myprefs".
        getPreferenceManager().setSharedPreferencesName("myprefs");
        setPreferencesFromResource(R.xml.settings_tts, rootKey);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The TTS3 actions need an activity; without one, the click gets the default handling.
        if (getActivity() == null) return super.onPreferenceTreeClick(preference);
        // Keys match settings_tts. Unknown keys fall through to the default handling.
        switch (preference.getKey()) {
            case "doTtsTest":
                // The text is spoken by initTTS once the engine is ready.
                if (tts != null) tts.close();
                tts = new TTS3(getActivity());
                tts.setToSpeak(getString(R.string.t_getready));
                tts.initTTS();
                return true;
            case "prefTTSSettings":
                TTS3.Companion.startTtsSettings(getActivity());
                return true;
            case "prefTTSLanguage":
                TTS3.Companion.downloadLanguageData(getActivity());
                return true;
            case "prefTTSDownload":
                TTS3.Companion.downloadTtsEngine(getActivity());
                return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onDestroy() {
        // Closes the sample voice so the engine is not kept after the screen is gone.
        if (tts != null) tts.close();
        super.onDestroy();
    }
}
