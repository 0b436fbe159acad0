package taltelin.mneck.helpers;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


/**
 * Static helpers for dates, times and small UI tasks. Database dates are "yyyy-MM-dd HH:mm:ss".
 */
public class Utils {
    /**
     * Units for timaPassedFromStart; any value other than minutes or days is counted in hours.
     */
    public enum TimaPassedFromStart {
        minutes, hours, days
    }

    /**
     * Date patterns are always formatted and parsed with Locale.US, so the digits stay ASCII in
     * every device language and match the strings stored in the database.
     */
    private static final String DB_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DB_DATE = "yyyy-MM-dd";

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the launcher screen in a fresh task, so every screen is created again (new
     * language, new pro state).
     */
    public static void restartApp(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        // Closes this task's other activities so none of them keeps running with the old language
        // or pro state.
        activity.finishAffinity();
    }

    /**
     * "" gives now; otherwise the date part ("yyyy-MM-dd", with or without a time) at midnight.
     */
    public static Calendar getCalendar(String s) {
        Calendar cal = Calendar.getInstance();
        // Null or "" gives the current date and time.
        if (s == null || s.equals("")) return cal;
        try {
            // Only the first 10 characters are parsed, so any time part is dropped: "2024-03-05
            // 07:08:09" gives 2024-03-05 00:00:00 local time. Text that fails to parse leaves the
            // calendar at now.
            Date d = new SimpleDateFormat(DB_DATE, Locale.US).parse(s.length() > 10 ? s.substring(0, 10) : s);
            if (d != null) cal.setTime(d);
        } catch (ParseException ignored) {
        }
        return cal;
    }

    /**
     * "" gives now; otherwise a full "yyyy-MM-dd HH:mm:ss" keeping its time.
     */
    public static Calendar getCalendarTime(String s) {
        Calendar cal = Calendar.getInstance();
        if (s == null || s.equals("")) return cal;
        try {
            Date d = new SimpleDateFormat(DB_DATE_TIME, Locale.US).parse(s);
            if (d != null) cal.setTime(d);
        } catch (ParseException e) {
            // A date-only string fails the full pattern and is read at midnight instead.
            return getCalendar(s);
        }
        return cal;
    }

    /**
     * "-" gives "yyyy-MM-dd", "--" gives "yyyy-MM-dd HH:mm:ss" and "t" gives "HH:mm".
     */
    public static String getDateLine(Calendar cal, String mode) {
        String pattern;
        switch (mode) {
            case "--":
                pattern = DB_DATE_TIME;
                break;
            case "t":
                pattern = "HH:mm";
                break;
            // Any other mode, "-" included, gives the date alone.
            default:
                pattern = DB_DATE;
        }
        return new SimpleDateFormat(pattern, Locale.US).format(cal.getTime());
    }

    public static String getNowToDb() {
        return getDateLine(Calendar.getInstance(), "--");
    }

    public static String getDotDate(Calendar cal) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.US).format(cal.getTime());
    }

    /**
     * Whole calendar days from one date to another, ignoring the time of day.
     */
    public static int daysBetweenDates(Calendar from, Calendar to) {
        // Works on clones, so the callers' calendars keep their time of day.
        Calendar a = (Calendar) from.clone();
        Calendar b = (Calendar) to.clone();
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        // Rounding absorbs days of 23 or 25 hours at clock changes. For example, 2024-03-05 23:00
        // to 2024-03-07 01:00 is 26 hours but gives 2. The result is negative when to is before
        // from.
        return Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / (float) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Seconds as "mm:ss".
     */
    public static String getTimeWrite(int sec) {
        // For example, 65 gives "01:05". Minutes are not capped at 59, so 3700 gives "61:40".
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }

    /**
     * Seconds as hours and minutes, e.g. "2 h 05 min".
     */
    public static String getTimeWriteH(int sec) {
        // For example, 7500 gives "2 h 05 min". Leftover seconds are dropped.
        return String.format(Locale.US, "%d %s %02d %s", sec / 3600, "h", (sec % 3600) / 60, "min");
    }

    public static void animateTextTimeSimple(TextView tv, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300);
        animator.addUpdateListener(a -> tv.setText(String.valueOf(a.getAnimatedValue())));
        animator.start();
    }

    public static String UppercaseFirstLetter(String s) {
        if (s == null || s.isEmpty()) return s;
        return s.substring(0, 1).toUpperCase(Locale.getDefault()) + s.substring(1);
    }

    public static Spanned fromHtml(String s) {
        return HtmlCompat.fromHtml(s, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static int getDialogWidth(Activity activity) {
        return getDialogWidth(activity, 90f);
    }

    /**
     * The given percent of the screen width, in pixels.
     */
    public static int getDialogWidth(Activity activity, float percent) {
        // For example, 90 percent of 1080 px gives 972.
        return (int) (activity.getResources().getDisplayMetrics().widthPixels * percent / 100f);
    }

    /**
     * Short weekday names, Monday first.
     */
    public static ArrayList<String> getWeekDays() {
        ArrayList<String> res = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("EE", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        // This moves within the current week. The loop then walks seven days in a row, so each
        // weekday appears once, named in the device language.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        for (int i = 0; i < 7; i++) {
            res.add(f.format(cal.getTime()));
            cal.add(Calendar.DATE, 1);
        }
        return res;
    }

    /**
     * True when nothing is stored under key, or at least amount units passed since it was set.
     */
    public static boolean timaPassedFromStart(Context context, String key, TimaPassedFromStart unit, int amount) {
        long saved = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getLong(key, 0);
        // 0 is what a missing key reads as, so a key that was never set counts as passed.
        if (saved == 0) return true;
        long passed = System.currentTimeMillis() - saved;
        switch (unit) {
            case minutes:
                return passed >= TimeUnit.MINUTES.toMillis(amount);
            case days:
                return passed >= TimeUnit.DAYS.toMillis(amount);
            default:
                return passed >= TimeUnit.HOURS.toMillis(amount);
        }
    }

    public static void setTimaPassedFromStart(Context context, String key) {
        // apply() writes in the background. The stored value is wall-clock time, so
        // timaPassedFromStart compares against it.
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
