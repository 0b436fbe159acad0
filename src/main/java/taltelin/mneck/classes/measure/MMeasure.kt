package taltelin.mneck.classes.measure

import android.content.ContentValues
import android.content.Context
import java.util.Calendar
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.Utils

/**
 * One neck measurement (a tmeasures row): pain levels 0..5, pressure and pulse (0 = not
 * entered), a comment and its date.
 */
class MMeasure(val context: Context) {
    /**
     * -1 means not stored yet, and save then inserts.
     */
    var id = -1
    var mDate: Calendar = Utils.getCalendar("")
    var neck_pain1 = 0
    var neck_pain2 = 0
    var pressure1 = 0
    var pressure2 = 0
    var pressure3 = 0
    var comments = ""

    constructor(context: Context, id: Int) : this(context) {
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        val c = db.rawQuery("select * from tmeasures where _id = ?", arrayOf(id.toString()))
        // With no matching row the fields keep their defaults and id stays -1, so save inserts a
        // new row.
        if (c.moveToFirst()) {
            this.id = id
            // A NULL date is read as the empty string.
            mDate = Utils.getCalendarTime(c.getString(c.getColumnIndexOrThrow("mdate")) ?: "")
            neck_pain1 = c.getInt(c.getColumnIndexOrThrow("neck_pain1"))
            neck_pain2 = c.getInt(c.getColumnIndexOrThrow("neck_pain2"))
            pressure1 = c.getInt(c.getColumnIndexOrThrow("pressure1"))
            pressure2 = c.getInt(c.getColumnIndexOrThrow("pressure2"))
            pressure3 = c.getInt(c.getColumnIndexOrThrow("pressure3"))
            comments = c.getString(c.getColumnIndexOrThrow("comments")) ?: ""
        }
        c.close()
        db.close()
        helper.close()
    }

    /**
     * True when any pain, pressure or pulse is above 0 or there is a comment.
     */
    fun checkNonEmptyData(): Boolean =
        neck_pain1 > 0 || neck_pain2 > 0 || pressure1 > 0 || pressure2 > 0 || pressure3 > 0 || comments.isNotBlank()

    /**
     * Inserts a new measurement or updates the loaded one.
     */
    fun save() {
        val cv = ContentValues()
        cv.put("mdate", Utils.getDateLine(mDate, "--"))
        cv.put("neck_pain1", neck_pain1)
        cv.put("neck_pain2", neck_pain2)
        cv.put("pressure1", pressure1)
        cv.put("pressure2", pressure2)
        cv.put("pressure3", pressure3)
        cv.put("comments", comments)
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        if (id == -1) {
            // insert returns -1 on failure, which leaves id at -1, so the next save inserts again.
            id = db.insert("tmeasures", null, cv).toInt()
        } else {
            db.update("tmeasures", cv, "_id = ?", arrayOf(id.toString()))
        }
        db.close()
        helper.close()
    }

    fun delete() {
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        // With id -1 no row matches and nothing is deleted.
        db.delete("tmeasures", "_id = ?", arrayOf(id.toString()))
        db.close()
        helper.close()
    }

    companion object {
        fun cleanData(context: Context) {
            val helper = PDBHelper(context)
            val db = helper.readableDatabase
            // Removes every measurement.
            db.delete("tmeasures", null, null)
            db.close()
            helper.close()
        }
    }
}
