package taltelin.mneck.classes.notif;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import taltelin.mneck.R;

/**
 * On the first start, when the user has no reminders yet, sets one daily reminder at 19:00.
 */
public class AutoNotify {
    public static void setNotify(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        if (sp.getBoolean("autoNotifySet", false)) return;
        sp.edit().putBoolean("autoNotifySet", true).apply();
        if (NotificationClass.hasNotifications(activity)) return;
        NotificationClass notification = new NotificationClass(activity);
        notification.name = activity.getString(R.string.aoutonotufy_t1);
        notification.time.set(Calendar.HOUR_OF_DAY, 19);
        notification.time.set(Calendar.MINUTE, 0);
        notification.time.set(Calendar.SECOND, 0);
        notification.save();
    }
}
