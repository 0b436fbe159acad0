package taltelin.mneck.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.money.Money

/**
 * The app's database. Dates are stored as "yyyy-MM-dd HH:mm:ss" so that strftime can read them.
 * The three built-in programs (cid 1..3) are seeded as plain sequences of days; _id 1 is
 * program 1, day 1.
 */
class PDBHelper(private val context: Context) : SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    /**
     * Runs only when the database file does not exist yet, so the seed here happens once per
     * install.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table tmeasures (_id integer primary key autoincrement, mdate text, " +
                "neck_pain1 integer default 0, neck_pain2 integer default 0, pressure1 integer default 0, " +
                "pressure2 integer default 0, pressure3 integer default 0, comments text)")
        db.execSQL("create table tdcomplex (_id integer primary key autoincrement, ctid integer, " +
                "actids text, ldoing integer default 0, lcalory integer default 0, mdate text)")
        db.execSQL("create table tcomplex (cid integer primary key autoincrement, name text)")
        db.execSQL("create table tcomplextrain (_id integer primary key autoincrement, ccid integer, " +
                "cday integer, hard integer default 1, act_ids text, tready integer, tdo integer, " +
                "trest integer, mdate text, payed integer default 0)")
        db.execSQL("create table tnotif (_id integer primary key autoincrement, name text, " +
                "repeatType integer, dof text, mtime text)")
        seedPrograms(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /**
     * Program p has DAYS days of 5 + p exercises taken in turn from the exercises of level p or
     * lower; work time grows with the level. The premium days (Money.lockedWorkouts) get payed = 1.
     */
    private fun seedPrograms(db: SQLiteDatabase) {
        val hards = ExerciseData.getHards(context)
        var id = 1
        // One transaction, so a failed seed leaves none of the programs half written.
        db.beginTransaction()
        try {
            for (cid in 1..BUILT_IN_PROGRAMS) {
                // Old days of this program are removed first, so a reseed never leaves extra rows
                // beside the new ones.
                db.delete("tcomplextrain", "ccid = ?", arrayOf(cid.toString()))
                val program = ContentValues()
                program.put("cid", cid)
                program.put("name", "")
                db.insertWithOnConflict("tcomplex", null, program, SQLiteDatabase.CONFLICT_REPLACE)
                // Exercise ids are 1-based positions in hards. Program 1 gets only level-1
                // exercises, and program 3 gets levels 1 to 3. The pool must not be empty, since
                // its size is the divisor below.
                val pool = (1..hards.size).filter { hards[it - 1] <= cid }
                // Program 1 gets 30, program 2 gets 35, program 3 gets 40.
                val tdo = 25 + 5 * cid
                for (day in 1..DAYS) {
                    // Day d starts at pool offset (d-1)*2 and takes 5 + cid entries, wrapping
                    // around. With cid 1 and a pool of 8, day 4 takes indices 6, 7, 0, 1, 2, 3.
                    val ids = (0 until 5 + cid).map { pool[((day - 1) * 2 + it) % pool.size] }
                    val cv = ContentValues()
                    // _id runs 1..30 across the programs: _id = (cid-1)*DAYS + day.
                    // Money.isWorkoutLocked is given this id.
                    cv.put("_id", id)
                    cv.put("ccid", cid)
                    cv.put("cday", day)
                    cv.put("hard", cid)
                    // Space-separated "exercise:time" pairs, e.g. "3:30 5:30".
                    cv.put("act_ids", ids.joinToString(" ") { "$it:$tdo" })
                    cv.put("tready", 10)
                    cv.put("tdo", tdo)
                    cv.put("trest", 10)
                    cv.put("payed", if (Money.isWorkoutLocked(false, id)) 1 else 0)
                    db.insertWithOnConflict("tcomplextrain", null, cv, SQLiteDatabase.CONFLICT_REPLACE)
                    id++
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        const val DB_NAME = "mneck.db"
        const val DB_VERSION = 1
        const val BUILT_IN_PROGRAMS = 3
        const val DAYS = 10

        /**
         * Creates the database on first use and seeds the built-in programs again only when they
         * are missing; otherwise it is one count query.
         */
        fun update(context: Context) {
            val helper = PDBHelper(context)
            val db = helper.writableDatabase
            // Counts only rows of the built-in programs; days of created programs do not hide a
            // missing seed.
            val c = db.rawQuery("select count(*) from tcomplextrain where ccid between 1 and ?", arrayOf(BUILT_IN_PROGRAMS.toString()))
            val count = if (c.moveToFirst()) c.getInt(0) else 0
            c.close()
            // Fewer than 30 rows means a seed is missing or partial. seedPrograms deletes per
            // program first, so a reseed does not duplicate rows.
            if (count < BUILT_IN_PROGRAMS * DAYS) helper.seedPrograms(db)
            db.close()
            helper.close()
        }
    }
}
