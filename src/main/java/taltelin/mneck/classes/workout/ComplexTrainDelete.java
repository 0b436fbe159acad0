package taltelin.mneck.classes.workout;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mneck.db.PDBHelper;

/**
 * Deletes a day of a program.
 */
public class ComplexTrainDelete {
    /**
     * The days after it move up by one. A deleted active day is replaced by the program's first
     * day when Complex reads it.
     */
    public static void delete(Activity activity, int ccid, int workoutId) {
        // Opens the database, deletes the day by its row id, then renumbers the days that remain
        // in the same program.
        PDBHelper helper = new PDBHelper(activity);
        SQLiteDatabase db = helper.getReadableDatabase();
        // The delete is keyed by row id only, so the ccid passed in is used just to pick the days
        // to renumber below.
        db.delete("tcomplextrain", "_id = ?", new String[]{String.valueOf(workoutId)});
        Cursor c = db.rawQuery("select _id from tcomplextrain where ccid = ? order by cday", new String[]{String.valueOf(ccid)});
        // Remaining days get cday 1..n in their old order. Deleting day 2 of days 1,2,3,4 leaves
        // 1,2,3.
        int day = 1;
        while (c.moveToNext()) {
            ContentValues cv = new ContentValues();
            cv.put("cday", day++);
            db.update("tcomplextrain", cv, "_id = ?", new String[]{String.valueOf(c.getInt(0))});
        }
        c.close();
        db.close();
        helper.close();
    }
}
