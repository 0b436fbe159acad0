/*
 * Loads one tcomplextrain row by its _id into public fields, lets callers replace the times from
 * the settings or take all values from a Workout, and writes them back. The constructor reads the
 * row once and closes the database; save reopens it and updates the same _id. ccid and cday are
 * read here, but save does not write them.
 */
package taltelin.mneck.classes.workout;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

import taltelin.mneck.R;
import taltelin.mneck.classes.MSettings;
import taltelin.mneck.classes.money.Money;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.db.PDBHelper;

/**
 * One day of a program (a tcomplextrain row).
 */
public class ComplexTrain {
    public int workout_id;
    public int ccid;
    public int cday;
    /**
     * Stays 1 when no row matches, while the other ints stay 0 and exercises stays empty.
     */
    public int hard = 1;
    public int tready;
    public int tdo;
    public int trest;
    public String exercises = "";

    private final Context context;
    private String shortName = "";

    public ComplexTrain(Context context, int trainId) {
        this.context = context;
        workout_id = trainId;
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.rawQuery("select ccid, cday, hard, act_ids, tready, tdo, trest from tcomplextrain where _id = ?",
                new String[]{String.valueOf(trainId)});
        if (c.moveToFirst()) {
            ccid = c.getInt(0);
            cday = c.getInt(1);
            hard = c.getInt(2);
            // A NULL act_ids becomes "", so exercises is not null after construction.
            exercises = c.isNull(3) ? "" : c.getString(3);
            tready = c.getInt(4);
            tdo = c.getInt(5);
            trest = c.getInt(6);
        }
        c.close();
        db.close();
        helper.close();
        // Built once here, so for cday 3 it is the day text followed by 3, and it does not follow
        // later changes to cday.
        shortName = String.format(Locale.US, "%s %d", context.getString(R.string.day), cday);
    }

    /**
     * "Day N".
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * The custom times from the settings replace the stored ones where they are switched on.
     */
    public void updateTimeIfCustom() {
        // Each of the three times is replaced only when its own switch is on; the others keep
        // their current values.
        if (MSettings.isCustomWorkTime(context)) tdo = MSettings.getCustomWorkTime(context);
        if (MSettings.isCustomRestTime(context)) trest = MSettings.getCustomRestTime(context);
        if (MSettings.isCustomReadyTime(context)) tready = MSettings.getCustomReadyTime(context);
    }

    /**
     * Days of created programs can be edited; with pro every day can.
     */
    public boolean canBeEdited() {
        return Money.isProEnabled(context) || Complex.isCreated(ccid);
    }

    public boolean canBeDeleted() {
        return Complex.isCreated(ccid);
    }

    public void setData(Workout w) {
        tready = w.getTimePrepare();
        tdo = w.getTimeDo();
        trest = w.getTimeRest();
        hard = w.getHard();
        exercises = w.getExercies();
    }

    /**
     * Only the five value columns are written, matched by workout_id; when no row has that id, the
     * update changes nothing.
     */
    public void save() {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("tready", tready);
        cv.put("tdo", tdo);
        cv.put("trest", trest);
        cv.put("hard", hard);
        cv.put("act_ids", exercises);
        db.update("tcomplextrain", cv, "_id = ?", new String[]{String.valueOf(workout_id)});
        db.close();
        helper.close();
    }
}
