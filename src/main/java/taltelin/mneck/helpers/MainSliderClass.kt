package taltelin.mneck.helpers

import android.app.Activity
import taltelin.mneck.classes.money.Money
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.db.PDBHelper

/**
 * The programs of the home slider (built-in and created, in cid order), the slider position of the
 * active program, and whether the pro bar is due: without pro, the active program's next day is
 * locked.
 */
class MainSliderClass(context: Activity) {
    val programs = ArrayList<Int>()
    var activeCOmplexPos = 0
    var needShowProBar = false

    init {
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        val cursor = db.rawQuery("select cid from tcomplex order by cid", null)
        while (cursor.moveToNext()) programs.add(cursor.getInt(0))
        cursor.close()
        val active = Complex.getActiveComplex(context)
        // An active cid that is no longer listed falls back to the first card.
        activeCOmplexPos = Math.max(programs.indexOf(active), 0)
        // With pro the bar never shows.
        if (!Money.isProEnabled(context)) {
            // The same open db is passed in, before it is closed below.
            needShowProBar = Money.isWorkoutLocked(false, Complex(context, active, db).activeTrain)
        }
        db.close()
        helper.close()
    }
}
