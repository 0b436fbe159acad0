package taltelin.mneck.classes.program;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ComplexOpened {
    /**
     * Resolves the active complex from the context and delegates to the int overload.
     */
    public static boolean openNextDay(Context context, SQLiteDatabase db){
        return openNextDay(Complex.getActiveComplex(context), db);
    }
    public static boolean openNextDay(int complex, SQLiteDatabase db){
        int idDay = -1;
        // min(_id) is an aggregate, so this query returns one row even when nothing matches, and
        // oid is then SQL NULL.
        String query = "select min(_id) as oid from tcomplextrain where payed = 1 and ccid = " + complex;
        Cursor cursor = db.rawQuery(query, null);
        if (cursor!=null && cursor.getCount() > 0){
            cursor.moveToFirst();
            // A NULL oid reads as 0 here when no row has payed = 1; no _id is 0, so the method
            // then returns false.
            idDay = cursor.getInt(cursor.getColumnIndex("oid"));
            // Clears payed on only the lowest matching _id, so one call unlocks exactly one day.
            db.execSQL("update tcomplextrain set payed = 0 where _id = " + idDay);
        }
        if (cursor != null) cursor.close();
        return idDay > 0;
    }
}
