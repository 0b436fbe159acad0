package taltelin.mneck.classes.program;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mneck.R;
import taltelin.mneck.classes.money.Money;
import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.Utils;

/**
 * A program (tcomplex row) with its progress. Built-in programs are cid 1..3, created ones 4 and
 * up. The active program and each program's active day (tcomplextrain._id) are kept in myprefs.
 */
public class Complex {
    private static final String ACTIVE_COMPLEX = "activeComplex";
    private static final String ACTIVE_TRAIN = "activeTrain";

    public int cid;
    public String name = "";
    public String desc = "";
    public int hard = 1;
    public int trainCnt = 0;
    public int trainCntDone = 0;
    public int activeTrain = -1;
    public boolean isCreated;

    private final Context context;

    public Complex(Context context, int cid) {
        this(context, cid, null);
    }

    /**
     * Reads through db when one is given (it stays open), otherwise through its own connection.
     */
    public Complex(Context context, int cid, SQLiteDatabase db) {
        this.context = context;
        this.cid = cid;
        this.isCreated = isCreated(cid);
        PDBHelper helper = null;
        if (db == null) {
            helper = new PDBHelper(context);
            db = helper.getReadableDatabase();
        }
        String[] args = {String.valueOf(cid)};
        String storedName = "";
        Cursor c = db.rawQuery("select name from tcomplex where cid = ?", args);
        if (c.moveToFirst() && !c.isNull(0)) storedName = c.getString(0);
        c.close();
        name = getName(context, storedName, cid);
        if (!isCreated && cid >= 1) desc = context.getResources().getStringArray(R.array.pDescription)[cid - 1];
        c = db.rawQuery("select count(*), sum(case when mdate is not null and mdate <> '' then 1 else 0 end), " +
                "round(avg(hard)) from tcomplextrain where ccid = ?", args);
        if (c.moveToFirst()) {
            trainCnt = c.getInt(0);
            trainCntDone = c.getInt(1);
            if (!c.isNull(2)) hard = c.getInt(2);
        }
        c.close();
        activeTrain = getActiveTrain(context, cid, db);
        if (helper != null) {
            db.close();
            helper.close();
        }
    }

    public void saveData() {
        setComplexActiveTrain(context, cid, activeTrain);
    }

    /**
     * Without pro a created program holds at most 5 workouts.
     */
    public boolean canCreateWorkout() {
        return Money.isProEnabled(context) || trainCnt < 5;
    }

    public static int getActiveComplex(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt(ACTIVE_COMPLEX, 1);
    }

    public static void setActiveComplex(Context context, int cid) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt(ACTIVE_COMPLEX, cid).apply();
    }

    public static int getActiveTrain(Context context, int cid) {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        int res = getActiveTrain(context, cid, db);
        db.close();
        helper.close();
        return res;
    }

    /**
     * The stored day when it still belongs to the program, otherwise the program's first day
     * (-1 for a program without days).
     */
    private static int getActiveTrain(Context context, int cid, SQLiteDatabase db) {
        int stored = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt(ACTIVE_TRAIN + cid, -1);
        if (stored == -1) return getFirstTrain(cid, db);
        int res = -1;
        Cursor c = db.rawQuery("select _id from tcomplextrain where ccid = ? and _id = ?",
                new String[]{String.valueOf(cid), String.valueOf(stored)});
        if (c.moveToFirst()) res = c.getInt(0);
        c.close();
        if (res == -1) res = getFirstTrain(cid, db);
        return res;
    }

    private static int getFirstTrain(int cid, SQLiteDatabase db) {
        int res = -1;
        Cursor c = db.rawQuery("select _id from tcomplextrain where ccid = ? order by cday limit 1", new String[]{String.valueOf(cid)});
        if (c.moveToFirst()) res = c.getInt(0);
        c.close();
        return res;
    }

    public static void setComplexActiveTrain(Context context, int cid, int trainId) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putInt(ACTIVE_TRAIN + cid, trainId).apply();
    }

    /**
     * Built-in programs take their name from R.array.pName; a created program without a name
     * is called "personal program".
     */
    public static String getName(Context context, String name, int cid) {
        if (!isCreated(cid) && cid >= 1) return context.getResources().getStringArray(R.array.pName)[cid - 1];
        if (name == null || name.equals("")) return context.getString(R.string.personalProgram);
        return name;
    }

    public static boolean isCreated(int cid) {
        return cid > PDBHelper.BUILT_IN_PROGRAMS;
    }

    /**
     * Deletes the workout history and every program's progress.
     */
    public static void clearData(Context context) {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        db.delete("tdcomplex", null, null);
        ContentValues cv = new ContentValues();
        cv.putNull("mdate");
        db.update("tcomplextrain", cv, null, null);
        Cursor c = db.rawQuery("select cid from tcomplex", null);
        while (c.moveToNext()) setComplexActiveTrain(context, c.getInt(0), getFirstTrain(c.getInt(0), db));
        c.close();
        db.close();
        helper.close();
    }

    /**
     * The active program starts again: no day done, the first day active.
     */
    public static void resetProgress(Context context, SQLiteDatabase sqlDB) {
        PDBHelper helper = null;
        SQLiteDatabase db = sqlDB;
        if (db == null) {
            helper = new PDBHelper(context);
            db = helper.getReadableDatabase();
        }
        int cid = getActiveComplex(context);
        ContentValues cv = new ContentValues();
        cv.putNull("mdate");
        db.update("tcomplextrain", cv, "ccid = ?", new String[]{String.valueOf(cid)});
        setComplexActiveTrain(context, cid, getFirstTrain(cid, db));
        if (helper != null) {
            db.close();
            helper.close();
        }
    }

    /**
     * Marks the day done now and makes the program's next day active (after the last day the
     * active day is kept).
     */
    public static void setCTrainDone(Context context, int trainId) {
        PDBHelper helper = new PDBHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        String[] args = {String.valueOf(trainId)};
        ContentValues cv = new ContentValues();
        cv.put("mdate", Utils.getNowToDb());
        db.update("tcomplextrain", cv, "_id = ?", args);
        Cursor c = db.rawQuery("select t2._id, t1.ccid from tcomplextrain t1 left join tcomplextrain t2 " +
                "on t2.ccid = t1.ccid and t2.cday > t1.cday where t1._id = ? order by t2.cday limit 1", args);
        if (c.moveToFirst() && !c.isNull(0)) setComplexActiveTrain(context, c.getInt(1), c.getInt(0));
        c.close();
        db.close();
        helper.close();
    }
}
