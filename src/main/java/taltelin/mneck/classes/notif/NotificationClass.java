/*
 * Holds one reminder as stored in the tnotif table, with its name, time of day, repeat type and
 * day set, and saves, loads and deletes it. Days travel as a list of seven flags, Monday first,
 * and are stored as a string of the digits 1 to 7 for the selected days. delete, and a save of an
 * existing row, cancel this row's alarms through NorificationsSetter; save then reschedules every
 * stored reminder.
 */
package taltelin.mneck.classes.notif;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.Utils;

public class NotificationClass {
    public  String name = "";
    public Calendar time;
    int repeatType = 1;
    ArrayList<Boolean> dof;
    /**
     * -1 marks a reminder that is not yet in the table: save inserts it and delete does nothing.
     */
    int nid = -1;
    private String dof0 = "";
    private Context context;

    @SuppressLint("Recycle")
    NotificationClass(Activity act) {
        this.context = act;
        time = Utils.getCalendarTime("");
        // A new reminder starts with all seven days selected.
        dof = fillDaysOfTheWeek(null);
    }

    @SuppressLint("Recycle")
    NotificationClass(Context act, int n_id) {
        this.context = act;
        this.nid = n_id;
        PDBHelper pdb = new PDBHelper(act);
        SQLiteDatabase db = pdb.getReadableDatabase();
        String sql = "select * from tnotif where _id = " + n_id;
        final Cursor c = db.rawQuery(sql, null);
        // If no row has this id, the fields fall back to the same defaults as a new reminder,
        // while nid keeps the given id.
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            name = c.getString(c.getColumnIndex("name"));
            repeatType = c.getInt(c.getColumnIndex("repeatType"));
            dof0 = c.getString(c.getColumnIndex("dof"));
            // Only a weekly reminder keeps its stored days; any other repeat type gets all seven.
            dof = fillDaysOfTheWeek(repeatType == 2 ? dof0 : null);
            time = Utils.getCalendarTime(c.getString(c.getColumnIndex("mtime")));
        } else {
            time = Utils.getCalendarTime("");
            dof = fillDaysOfTheWeek(null);
        }
        if (c != null) c.close();
        db.close();
        pdb.close();
    }

    private void deleteAlarm() {
        NorificationsSetter norificationsSetter = new NorificationsSetter(context);
        // Cancels the seven ids of this row's block, which covers the daily alarm at the base id
        // and every weekly offset.
        for (int  ndays = NorificationsSetter.ALRMS_ID_FIRST+(nid*100); ndays < NorificationsSetter.ALRMS_ID_FIRST+(nid*100) + 7; ndays++) {
            norificationsSetter.deleteSingleAlarm(ndays);
        }
    }

    /**
     * Day i is selected when the tag contains the digit i+1, so "135" gives Monday, Wednesday and
     * Friday; a null or empty tag selects all days.
     */
    static ArrayList<Boolean> fillDaysOfTheWeek(String dofTag) {
        ArrayList<Boolean> dof = new ArrayList<>();
        if (dofTag == null || dofTag.equals("")) {
            for (int i = 0; i < 7; i++) dof.add(true);
        } else {
            dof.add(dofTag.contains("1"));
            dof.add(dofTag.contains("2"));
            dof.add(dofTag.contains("3"));
            dof.add(dofTag.contains("4"));
            dof.add(dofTag.contains("5"));
            dof.add(dofTag.contains("6"));
            dof.add(dofTag.contains("7"));
        }
        return dof;
    }

    static public boolean hasNotifications(Activity act) {
        boolean has = false;
        PDBHelper pdb = new PDBHelper(act);
        SQLiteDatabase db = pdb.getReadableDatabase();
        String sql = "select count(*) as cn from tnotif";
        final Cursor c = db.rawQuery(sql, null);
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            has = c.getInt(c.getColumnIndex("cn")) > 0;
        }
        if (c != null) c.close();
        db.close();
        pdb.close();
        return has;
    }

    /**
     * True when at least one day is selected; a null or empty list returns false.
     */
    boolean checkDof() {
        boolean has = false;
        if (dof != null && dof.size() != 0)
            for (Boolean d : dof) if (d) {
                has = true;
                break;
            }
        return has;
    }

    public void delete() {
        if (nid == -1) return;
        deleteAlarm();
        PDBHelper pdb = new PDBHelper(context);
        SQLiteDatabase db = pdb.getReadableDatabase();
        db.delete("tnotif", "_id = " + nid, null);
        db.close();
        pdb.close();
    }

    @SuppressLint("ApplySharedPref")
    public void save() {
        // Writes the selected days as digits, so flags for Tuesday and Saturday give "26";
        // reminders that are not weekly store an empty string.
        if (repeatType == 2) {
            dof0 = "";
            for (int i = 1; i <= 7; i++) {
                if (dof.get(i - 1)) dof0 += i;
            }
        } else dof0 = "";
        PDBHelper pdb = new PDBHelper(context);
        SQLiteDatabase db = pdb.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("repeatType", repeatType);
        cv.put("name", name);
        cv.put("dof", dof0);
        cv.put("mtime", Utils.getDateLine(time, "--"));
        if (nid != -1) {
            db.update("tnotif", cv, "_id = " + nid, null);
            // The old alarms are cancelled after the update, and the call below then reschedules
            // all rows, including this one with its new values.
            deleteAlarm();
        } else {
            db.insert("tnotif", null, cv);
        }
        db.close();
        pdb.close();
        // Rescheduling reads the table again, so it comes after the write above.
        NorificationsSetter.setAllNotificationsUpdated(context);
    }
}
