/*
 * Schedules reminder alarms with the system AlarmManager from the rows of the tnotif table, and
 * each alarm broadcasts to Reciever with its id as both the action and the "extra" value.
 * setAllNotificationsUpdated first cancels all shown notifications and then hands every row to
 * setNotificationUpdated. That method picks the first due time of day and sets either one daily
 * repeating alarm or up to seven one-shot alarms for the selected weekdays. The alarm ids for row
 * _id run from ALRMS_ID_FIRST + _id * 100 to six above that; for _id 3 that is 2292 to 2298.
 */
package taltelin.mneck.classes.notif;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.Utils;

public class NorificationsSetter {
    /**
     * Base of the alarm id blocks; NotificationClass uses the same formula to cancel a row's
     * alarms.
     */
    static Integer ALRMS_ID_FIRST = 1992;
    private Context cont;

    NorificationsSetter(Context cont) {
        this.cont = cont;
    }

    private static void deleteAllNotifications(Context context) {
        NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (n != null) n.cancelAll();
        Intent notificationIntent = new Intent(context, Reciever.class);
        // The cancel below acts on the alarm whose PendingIntent matches this service intent with
        // request code 0.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, notificationIntent, NotifHelper.Companion.getPendingIntentFlags());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        try {
            if (alarmManager != null) alarmManager.cancel(pendingIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps the Calendar weekday to the index used by the list from
     * NotificationClass.fillDaysOfTheWeek. Monday is 0 and Sunday is 6, so a Tuesday returns 1 and
     * is checked against the flag for digit "2".
     */
    private int getDayOfWeek(Calendar cal) {
        int day = -1;
        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                day = 0;
                break;
            case Calendar.TUESDAY:
                day = 1;
                break;
            case Calendar.WEDNESDAY:
                day = 2;
                break;
            case Calendar.THURSDAY:
                day = 3;
                break;
            case Calendar.FRIDAY:
                day = 4;
                break;
            case Calendar.SATURDAY:
                day = 5;
                break;
            case Calendar.SUNDAY:
                day = 6;
                break;
        }
        return day;
    }

    @SuppressWarnings("ConstantConditions")
    private void setAlarm(int id, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        AlarmManager alarm = (AlarmManager) cont.getSystemService(Context.ALARM_SERVICE);
        Intent intentAlarm = new Intent(cont, Reciever.class);
        // Android tells PendingIntents apart by intent action as well as request code, so each id
        // gets its own action and keeps its own alarm; deleteSingleAlarm rebuilds the same intent
        // to cancel it.
        intentAlarm.setAction(String.valueOf(id));
        intentAlarm.putExtra("extra", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(cont, id, intentAlarm, NotifHelper.Companion.getPendingIntentFlags());
        // A one-shot RTC_WAKEUP alarm at time; it does not repeat.
        if (alarm != null) alarm.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }

    public static void setAllNotificationsUpdated(Context context) {
        deleteAllNotifications(context);
        PDBHelper pdb = new PDBHelper(context);
        SQLiteDatabase db = pdb.getReadableDatabase();
        // Each stored reminder is rescheduled from scratch after the blanket cancel above.
        final Cursor c = db.rawQuery("select * from tnotif", null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                setNotificationUpdated(context,
                        c.getInt(c.getColumnIndex("_id")),
                        Utils.getCalendarTime(c.getString(c.getColumnIndex("mtime"))),
                        c.getInt(c.getColumnIndex("repeatType")),
                        c.getString(c.getColumnIndex("dof")));
                c.moveToNext();
            }
        }
        if (c != null) c.close();
        db.close();
        pdb.close();
    }

    private void setDailyAlarm(int id, long time) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        AlarmManager am = (AlarmManager) cont.getSystemService(Context.ALARM_SERVICE);
        Intent intentAlarm = new Intent(cont, Reciever.class);
        intentAlarm.setAction(String.valueOf(id));
        intentAlarm.putExtra("extra", id);
        PendingIntent pi = PendingIntent.getBroadcast(cont, id, intentAlarm, NotifHelper.Companion.getPendingIntentFlags());
        // An inexact daily repeat that starts at time; the system may shift the firing moment to
        // batch alarms.
        if (am != null) am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pi);
    }

    @SuppressWarnings("SameParameterValue")
    private static void setNotificationUpdated(Context context, int _id, Calendar c, int repeatType, String dof) {
        // Index 0 is Monday to match getDayOfWeek; a null or empty dof selects every day.
        ArrayList<Boolean> dofb = NotificationClass.fillDaysOfTheWeek(dof);
        NorificationsSetter as = new NorificationsSetter(context);
        // Keeps c's time of day but moves it onto the date of cal, which is the value from
        // Utils.getCalendarTime one minute later. If c then falls before cal, the reminder starts
        // the next day. For example, with cal at 10:01, a 09:30 reminder is set for 09:30 on the
        // following day, and an 18:00 reminder for 18:00 on cal's date.
        Calendar cal = Utils.getCalendarTime("");
        cal.add(Calendar.MINUTE, 1);
        c.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        if (c.before(cal)) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        // repeatType 1 uses only the base id, and repeatType 2 uses the base id plus 0 to 6; other
        // values schedule nothing.
        if (repeatType == 1) {
            // Cancelled first so the new alarm replaces any earlier one with this id.
            as.deleteSingleAlarm(ALRMS_ID_FIRST + _id * 100);
            as.setDailyAlarm(ALRMS_ID_FIRST + _id * 100, c.getTimeInMillis());
        } else if (repeatType == 2) {
            // Walks seven consecutive days from c, and the id offset counts days from c, not the
            // weekday. With base 2292, only Monday selected and c on a Wednesday, Monday is
            // reached at offset 5 and gets id 2297.
            for (int ndays = ALRMS_ID_FIRST + _id * 100; ndays < ALRMS_ID_FIRST + _id * 100 + 7; ndays++) {
                if (dofb.get(as.getDayOfWeek(c))) {
                    as.deleteSingleAlarm(ndays);
                    as.setAlarm(ndays, c.getTimeInMillis());
                }
                // Advances on unselected days too, so the offset and the date stay in step.
                c.add(Calendar.DATE, 1);
            }
        }
    }

    @SuppressWarnings("ConstantConditions")
    void deleteSingleAlarm(int id) {
        Intent intentAlarm = new Intent(cont, Reciever.class);
        intentAlarm.setAction(String.valueOf(id));
        intentAlarm.putExtra("extra", id);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(cont, id, intentAlarm, NotifHelper.Companion.getPendingIntentFlags());
        AlarmManager alarmManager = (AlarmManager) cont.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) alarmManager.cancel(pendingIntent);
        NotificationManager n = (NotificationManager) cont.getSystemService(Context.NOTIFICATION_SERVICE);
        if (n != null) n.cancel(id);
    }
}
