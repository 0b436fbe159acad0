/*
 * Counts every row in the tdcomplex table, opening the database on each call and closing the
 * cursor, database and helper before returning.
 */
package taltelin.mneck.classes.money

import android.content.Context
import taltelin.mneck.db.PDBHelper

class GetWorkoutCompletedCountUC(val context: Context) {
    fun get() : Int {
        val dbHelper = PDBHelper(context)
        val database = dbHelper.readableDatabase
        val c = database.rawQuery("select count(*) as cnt from tdcomplex", null)
        var res = 0
        // An empty cursor leaves the result at 0.
        if (c.count > 0) {
            c.moveToFirst()
            val cnt = c.getInt(c.getColumnIndex("cnt"))
            res = cnt
        }
        c.close()
        database.close()
        dbHelper.close()

        return res
    }
}
