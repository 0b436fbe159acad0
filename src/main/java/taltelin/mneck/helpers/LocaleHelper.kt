package taltelin.mneck.helpers

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * Applies the language chosen in the default preference "prefLanguages"; "1" means the device
 * language.
 */
object LocaleHelper {
    private const val PREF_LANGUAGES = "prefLanguages"
    private const val DEVICE_LANGUAGE = "1"

    @JvmStatic
    fun onAttach(base: Context): Context {
        val lang = getLanguage(base)
        // The device language leaves the context untouched.
        if (lang == "") return base
        val locale = Locale(lang)
        // Also sets the process default, so formatters using Locale.getDefault, like DTFormatter,
        // follow the chosen language.
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        // A new context is returned; the caller has to use it, as the base is not changed.
        return base.createConfigurationContext(config)
    }

    /**
     * The chosen language code, or "" for the device language.
     */
    @JvmStatic
    fun getLanguage(context: Context): String {
        // getString is nullable in Kotlin, so a null also counts as the device language.
        val lang = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(PREF_LANGUAGES, DEVICE_LANGUAGE) ?: DEVICE_LANGUAGE
        return if (lang == DEVICE_LANGUAGE) "" else lang
    }
}
