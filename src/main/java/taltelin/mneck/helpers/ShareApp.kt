/*
 * Builds a share text from ShareAppText, a space and this package's store page address. It sends
 * that text with the app name as the subject through a chooser titled by pref_share.
 */
package taltelin.mneck.helpers

import android.app.Activity
import android.content.Intent
import taltelin.mneck.R

/**
 * Shares the app's store link as plain text through the system chooser.
 */
object ShareApp {
    fun init(activity: Activity) {
        val text = activity.getString(R.string.ShareAppText) + " " +
                "https://play.google.com/store/apps/details?id=" + activity.packageName
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.pref_share)))
    }
}
