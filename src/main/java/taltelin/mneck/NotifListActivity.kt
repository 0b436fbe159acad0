/*
 * Lists the reminders stored in tnotif, ordered by mtime, and opens NotificationDialog to add one
 * (the fab passes -1) or to edit the tapped row (passing its id). The dialog reports back through
 * result, which reruns fillList, so each change shows at once. One readable database stays open
 * from onCreate to onDestroy and serves every query. fillList swaps each new cursor into the
 * single NotifAdapter, and the empty view replaces the list when the table has no rows.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import taltelin.mneck.classes.notif.NotificationDialog
import taltelin.mneck.databinding.ActivityNotifListBinding
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

/**
 * The reminders of tnotif: the fab adds one, a tap edits or deletes it, both through
 * NotificationDialog; the list reloads after each change.
 */
class NotifListActivity : AppCompatActivity() {
    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NotifListActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityNotifListBinding
    private var helper: PDBHelper? = null
    /**
     * This stays open for the activity's whole life, because the adapter's cursor reads from it
     * while the list is shown.
     */
    private var sqlDB: SQLiteDatabase? = null
    private val result = object : NotificationDialog.NotifResult {
        override fun resultant() {
            fillList()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotifListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.anoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.notifications)
        helper = PDBHelper(this)
        sqlDB = helper!!.readableDatabase
        binding.fab.setOnClickListener { NotificationDialog.init(this, -1, result) }
        // CursorAdapter takes the item id from the _id column, so this is the reminder's key, not
        // its list position.
        binding.fnlList.setOnItemClickListener { _, _, _, id ->
            NotificationDialog.init(this, id.toInt(), result)
        }
        fillList()
    }

    private fun fillList() {
        // Each call makes a new cursor. changeCursor closes the one it replaces, so repeated
        // reloads don't pile up open cursors.
        val c = sqlDB!!.rawQuery("select * from tnotif order by mtime", null)
        val adapter = binding.fnlList.adapter as NotifAdapter?
        if (adapter == null) binding.fnlList.adapter = NotifAdapter(c)
        else adapter.changeCursor(c)
        // For example, after the last reminder is deleted, a count of 0 hides the list and shows
        // the empty view.
        binding.anNdView.visibility = if (c.count == 0) View.VISIBLE else View.GONE
        binding.fnlList.visibility = if (c.count == 0) View.GONE else View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        (binding.fnlList.adapter as NotifAdapter?)?.changeCursor(null)
        sqlDB?.close()
        helper?.close()
        super.onDestroy()
    }

    /**
     * One list_notif row: name, time (HH:mm) and repeat (every day, or the chosen weekdays of
     * dof, where 1 is Monday).
     */
    private inner class NotifAdapter(c: Cursor) : CursorAdapter(this@NotifListActivity, c, 0) {
        override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
            layoutInflater.inflate(R.layout.list_notif, parent, false)

        override fun bindView(view: View, context: Context, cursor: Cursor) {
            view.findViewById<TextView>(R.id.lnName).text = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            view.findViewById<TextView>(R.id.lnTime).text =
                Utils.getDateLine(Utils.getCalendarTime(cursor.getString(cursor.getColumnIndexOrThrow("mtime"))), "t")
            // A null dof reads as empty, so no weekday matches it.
            val dof = cursor.getString(cursor.getColumnIndexOrThrow("dof")) ?: ""
            val days = Utils.getWeekDays()
            // With repeatType 2, each weekday whose digit appears in dof is listed; for example,
            // dof "135" gives the first, third and fifth names from getWeekDays. Any other type
            // shows the dnT1 text.
            view.findViewById<TextView>(R.id.lnRepeat).text =
                if (cursor.getInt(cursor.getColumnIndexOrThrow("repeatType")) == 2)
                    (1..7).filter { dof.contains(it.toString()) }.joinToString(", ") { days[it - 1] }
                else getString(R.string.dnT1)
        }
    }
}
