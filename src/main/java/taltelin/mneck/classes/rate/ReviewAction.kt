/*
 * Counts user actions in the "myprefs" shared preferences and decides whether to show a rating
 * prompt. Callers first record an event with activityHappenned, which bumps a per-type counter and
 * stamps a shared time. They then call doReview, which builds an instance whose init runs review()
 * at once. review() passes control to PreRate.showRateDialogIfNeed only when every check passes.
 * sendEmail is separate from this flow: it opens an email chooser addressed to the app's own
 * address.
 */
package taltelin.mneck.classes.rate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import taltelin.mneck.R
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The object keeps no result, so building it is only a way to run review() once; doReview creates
 * it and discards it.
 */
class ReviewAction(var activity: Activity) {
    enum class ActivityType {
        WORKOUT_COMPLETED, NEW_MEASUREMENT, WORKOUT_CREATED, STRENGTH_TEST
    }

    companion object {
        fun activityHappenned(context: Context, aType: ActivityType) {
            // The key is the prefix plus the enum name, for example
            // "activityHappennedSTRENGTH_TEST", which is exactly the string isActivityPerformed
            // reads back.
            val name = "activityHappenned" + aType.name
            val prev = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt(name, 0)
            val date = Date()
            // One timestamp is shared by all four types, so any event restarts the window that
            // isTimePassed measures.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .edit().putLong("activityHappennedTimeX", date.time).apply()

            // A missing counter reads as 0 above, so the first event stores 1.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .edit().putInt(name, prev + 1).apply()
        }

        fun doReview(activity: Activity) {
            ReviewAction(activity)
        }

        fun sendEmail(context: Context, text: String) {
            val subject = context.getString(R.string.app_name) + " - " +
                    context.getString(R.string.rateSubject)
            val addr = context.getString(R.string.app_email)
            val recipients = arrayOf(addr)
            // The selector carries a mailto URI with the address, subject and body encoded, while
            // sendIntent repeats them as extras for the receiving app.
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
                .setData(
                    Uri.parse(
                        "mailto:" + Uri.encode(addr) +
                                "?subject=" + Uri.encode(subject) +
                                "&body=" + Uri.encode(text)
                    )
                )
            val sendIntent = Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.selector =
                selectorIntent //this makes sure only pure email apps handle this
            // If no app can take the intent, ActivityNotFoundException is swallowed and nothing is
            // shown to the user.
            try {
                context.startActivity(
                    Intent.createChooser(
                        sendIntent,
                        context.getString(R.string.exportSend)
                    )
                )
            } catch (e: ActivityNotFoundException) {
            }
        }
    }

    /*
    How:

    ReviewAction.activityHappenned(this, ReviewAction.ActivityType.STRENGTH_TEST)
    ReviewAction.doReview(this)
     */
    init {
        review()
    }

    /**
     * Each check returns early. The dialog is reached only when the app is not rated yet, an event
     * was recorded recently, some counter met its threshold and a network is up.
     */
    private fun review() {
        if (TimeSettings.isRatedBefore(activity))
            return
        Log.d("sos-rate","not rated");
        if (!isTimePassed()) return
        Log.d("sos-rate","time passed");
        if (!isActivityPerformed()) return
        Log.d("sos-rate","actions ok");
        if (!checkConnection()) return
        Log.d("sos-rate","use old type");
        PreRate.showRateDialogIfNeed(activity)
    }

    /**
     * Cellular returns true at once from inside the inline let blocks. Wi-Fi or Ethernet sets
     * result to true. No active network or null capabilities leave it false.
     */
    private fun checkConnection(): Boolean {
        var result = false
        val cm =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.activeNetwork?.let { nw ->
            cm.getNetworkCapabilities(nw)?.let { actNw ->
                if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
                result = when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true

                    else -> false
                }
            }
        }
        return result
    }


    /**
     * Any single threshold is enough. With 3 completed workouts and 2 created ones, every check
     * fails and the method returns false. A 4th completed workout makes it return true.
     */
    private fun isActivityPerformed(): Boolean {
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt("activityHappennedWORKOUT_COMPLETED", 0) >= 4)
            return true
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt("activityHappennedWORKOUT_CREATED", 0) >= 3)
            return true
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt("activityHappennedNEW_MEASUREMENT", 0) >= 4)
            return true
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getInt("activityHappennedSTRENGTH_TEST", 0) >= 3)
            return true
        return false
    }

    /**
     * This returns true only when the last event was under 180 seconds ago. For example, 120000 ms
     * gives 120 s and returns true, while 200000 ms gives 200 s and returns false.
     */
    private fun isTimePassed(): Boolean {
        val prevTime = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getLong("activityHappennedTimeX", 0)
        // A stored 0 means no event was ever recorded, so the result is false.
        if (prevTime != 0L) {
            val now = Date()
            val diff = now.time - prevTime
            val secs = TimeUnit.MILLISECONDS.toSeconds(diff)

            if (secs < 180) return true
        }
        return false
    }
}
