/*
 * Decides once which price-test variant the user gets and caches it in the "myprefs" shared
 * preferences. init fetches a remote config value, and only after the fetch succeeds does it store
 * the variant and clear the need flag, so later init calls skip the network. isPriceTest reads the
 * stored variant and reports 0 until then.
 */
package taltelin.mneck.classes.money

import android.app.Activity
import android.content.Context
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class ABTests(val context: Activity) {
    companion object {
        const val IS_NEED_PRICE_TEST = "isNeedPriceTest001"
        const val IS_PRICE_TEST = "isPriceTest001"
    }
    /**
     * Defaults to true, so a fresh install keeps asking for the variant until setNoNeedData runs.
     */
    private fun isNeedData(): Boolean {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getBoolean(IS_NEED_PRICE_TEST, true)
    }
    private fun setNoNeedData() {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .edit().putBoolean(IS_NEED_PRICE_TEST, false).apply()
    }
    private fun setPriceTest(priceTestId: Int) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .edit().putInt(IS_PRICE_TEST, priceTestId).apply()
    }

    fun init(){
        if (!Money.isProEnabled(context) && isNeedData()) {
            val remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
            // The listener is tied to the activity, and a failed fetch leaves the need flag set so
            // the next init tries again.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(context) { task ->
                    if (task.isSuccessful) {
                        val updated = remoteConfig.getString("price_test_v01_key")
                        setPriceTest(updated.toIntOrNull()?:0)
                        setNoNeedData()
                    }
                }
        }

    }

    fun isPriceTest(): Int {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getInt(IS_PRICE_TEST, 0)
    }
}
