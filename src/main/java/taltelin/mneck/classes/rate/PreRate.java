/*
 * Decides when to offer the rate dialog and runs it. Its state lives in the "myprefs" preferences:
 * the first-start time, the time of the last showing and a count of screen uses, next to the rated
 * flag of TimeSettings. showRateDialog needs all four checks to pass, while showRateDialogIfNeed
 * checks only the flag and the interval. Both end in showDialog, where the star choice either
 * marks the app rated and opens the store page or opens DialogReview, whose mail gets
 * getSystemInfo appended.
 */
package taltelin.mneck.classes.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Locale;

import taltelin.mneck.R;
import taltelin.mneck.databinding.DialogRate2Binding;
import taltelin.mneck.helpers.Utils;

/**
 * The rate prompt: offered once the app has been used for a few days and a few times, at most
 * every few days, until the user rates. Four or five stars lead to the store, fewer to the feedback form.
 */
public class PreRate {
    /**
     * FIRST_START is also read directly as a long, where the default 0 means no start time is
     * stored yet.
     */
    private static final String FIRST_START = "appFirstStartTime";
    private static final String RATE_SHOWN = "rateDialogShown";
    private static final String ACTIVITIES = "preRateActivities";
    private static final int ACTIVITIES_BEFORE_FIRST = 3;
    private static final int DAYS_BEFORE_FIRST = 3;
    private static final int DAYS_BETWEEN = 3;

    public static boolean isConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        Network nw = cm.getActiveNetwork();
        if (nw == null) return false;
        NetworkCapabilities caps = cm.getNetworkCapabilities(nw);
        // Only cellular, Wi-Fi and Ethernet transports count; an active network with none of them
        // returns false.
        return caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
    }

    /**
     * Stores the time of the first start; later calls keep it.
     */
    public static void setAppFirstStartTime(Context context) {
        // getLong gives 0 when the key is absent, so only the first call stores a time and later
        // calls leave it.
        if (context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getLong(FIRST_START, 0) == 0)
            Utils.setTimaPassedFromStart(context, FIRST_START);
    }

    /**
     * Counts a use of the app's screens towards the rate prompt.
     */
    public static void activityHappenned(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        prefs.edit().putInt(ACTIVITIES, prefs.getInt(ACTIVITIES, 0) + 1).apply();
    }

    /**
     * Shows the rate dialog when it is due; returns whether it was shown.
     */
    public static boolean showRateDialog(Activity activity) {
        if (TimeSettings.isRatedBefore(activity)) return false;
        // With ACTIVITIES_BEFORE_FIRST at 3, two counted uses give 2, which is below 3, so nothing
        // shows and false is returned.
        if (activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt(ACTIVITIES, 0) < ACTIVITIES_BEFORE_FIRST)
            return false;
        if (!Utils.timaPassedFromStart(activity, FIRST_START, Utils.TimaPassedFromStart.days, DAYS_BEFORE_FIRST))
            return false;
        if (!Utils.timaPassedFromStart(activity, RATE_SHOWN, Utils.TimaPassedFromStart.days, DAYS_BETWEEN))
            return false;
        showDialog(activity);
        return true;
    }

    /**
     * Called by ReviewAction once its own checks passed.
     */
    public static void showRateDialogIfNeed(Activity activity) {
        if (TimeSettings.isRatedBefore(activity)) return;
        // Unlike showRateDialog, this skips the use count and the first-start age.
        if (!Utils.timaPassedFromStart(activity, RATE_SHOWN, Utils.TimaPassedFromStart.days, DAYS_BETWEEN)) return;
        showDialog(activity);
    }

    private static void showDialog(Activity activity) {
        // Returning here leaves RATE_SHOWN unchanged, because it is written only on the next line.
        if (activity == null || activity.isFinishing()) return;
        // Stored before the dialog appears, so closing it without choosing also restarts the
        // interval.
        Utils.setTimaPassedFromStart(activity, RATE_SHOWN);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogRate2Binding b = DialogRate2Binding.inflate(activity.getLayoutInflater());
        dialog.setContentView(b.getRoot());
        b.drTitle.setText(R.string.rate_title1);
        b.dr2T1.setText(R.string.rate_title2);
        b.dr2T2.setText("");
        b.dr2Rate.setEnabled(false);
        b.dr2Rating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // Math.round rounds half stars up, so 3.5 becomes 4. The index is stars - 1: 1 star
            // shows rate_1s and rate_1t, and 5 stars show rate_title2 and rate_5t. A rating of 0
            // disables the button and keeps the last texts.
            int stars = Math.round(rating);
            int[] titles = {R.string.rate_1s, R.string.rate_2s, R.string.rate_3s, R.string.rate_4s, R.string.rate_title2};
            int[] texts = {R.string.rate_1t, R.string.rate_2t, R.string.rate_3t, R.string.rate_4t, R.string.rate_5t};
            b.dr2Rate.setEnabled(stars > 0);
            if (stars > 0) {
                b.dr2T1.setText(titles[stars - 1]);
                b.dr2T2.setText(texts[stars - 1]);
            }
        });
        b.dr2Rate.setOnClickListener(v -> {
            dialog.dismiss();
            // The rating is read again on the click and rounded the same way. 4 or 5 stars go to
            // the store; 1 to 3 stars open the feedback form with the reason boxes.
            if (Math.round(b.dr2Rating.getRating()) >= 4) {
                TimeSettings.setRated(activity);
                rateToGP2(activity);
            } else {
                new DialogReview(activity, true, activity.getString(R.string.reviewBetter));
            }
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Opens the app's store page, in the store app when there is one.
     */
    public static void rateToGP2(Activity activity) {
        String pkg = activity.getPackageName();
        try {
            // The market scheme needs a store app; without one, ActivityNotFoundException leads to
            // the web page for the same package id.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Device and app details appended to feedback mails.
     */
    public static String getSystemInfo(Activity activity) {
        String version = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Gives text such as "2.1 (42)". If the package is not found, the version stays empty
            // and the rest of the text is still built.
            version = info.versionName + " (" + info.getLongVersionCode() + ")";
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Locale.US keeps the numbers in ASCII digits. The block opens with an empty line and a
        // dashed line, followed by app and version, Android release and SDK, maker and model, and
        // the locale, each on its own line.
        return String.format(Locale.US, "\n\n-----\n%s %s\nAndroid %s (SDK %d)\n%s %s\n%s",
                activity.getString(R.string.app_name), version,
                Build.VERSION.RELEASE, Build.VERSION.SDK_INT,
                Build.MANUFACTURER, Build.MODEL,
                Locale.getDefault().toString());
    }
}
