package taltelin.mneck.classes.ads

import android.content.Context

/**
 * Whether ads may be personalised. It stays on until the user revokes the consent in settings.
 */
object MConcent {
    fun isAdsPersonal(context: Context): Boolean {
        // A missing key reads as true, so consent is assumed until setAdsPersonal(false) is
        // called.
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isAdsPersonal", true)
    }

    fun setAdsPersonal(context: Context, personal: Boolean) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isAdsPersonal", personal).apply()
    }
}
