/*
 * Builds the rows list from the EXERCISES extra with every entry picked, and in full mode appends
 * each id from 1 to 59 not already present, unpicked, at the TDO time. SortAdapter shows these
 * rows, toggles picks, changes times in steps of 5 and reorders rows by a drag handle, all by
 * changing rows in place. save turns the picked rows, in their current order, into a line. In add
 * mode it inserts the line into tcomplextrain as the next day of program CID; otherwise it sets
 * the line as the OK result. Up, back and plain finish set no result, so the caller then receives
 * no line.
 */
package taltelin.mneck

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Collections
import taltelin.mneck.classes.MSettings
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.rate.ReviewAction
import taltelin.mneck.classes.workout.Workout
import taltelin.mneck.databinding.ActivityTrainSortBinding
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2
import taltelin.mneck.helpers.Utils

/**
 * Picks, orders and times the exercises of a workout. addWorkout saves the picked list as a new day
 * of a program; the edit modes return it to the caller under EXERCISES ("id:sec id:sec") on
 * request RESULT_CODE. The full mode offers every exercise, the other only the workout's own.
 */
class TrainSortActivity : AppCompatActivity() {

    companion object {
        const val RESULT_CODE = 123
        const val EXERCISES = "EXERCISES"
        private const val CID = "CID"
        private const val TDO = "TDO"
        private const val IS_NEW = "isNEW"
        private const val IS_FULL = "isFULL"

        /**
         * Add mode sets IS_NEW and the full list, and takes the custom workout time as the time
         * for unpicked rows. It starts without a result request, since save writes to the database
         * itself.
         */
        fun addWorkout(activity: Activity, cid: Int) {
            val intent = Intent(activity, TrainSortActivity::class.java)
            intent.putExtra(IS_NEW, true)
            intent.putExtra(IS_FULL, true)
            intent.putExtra(CID, cid)
            intent.putExtra(TDO, MSettings.getCustomWorkTime(activity))
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }

        fun editWorkout(activity: Activity, cid: Int, workoutId: Int, exercises: String, tready: Int, tdo: Int, trest: Int) {
            edit(activity, exercises, tdo, false)
        }

        fun editWorkoutFullMode(activity: Activity, cid: Int, workoutId: Int, exercises: String, tready: Int, tdo: Int, trest: Int) {
            edit(activity, exercises, tdo, true)
        }

        /**
         * The edit modes leave IS_NEW out, which is how onCreate and save tell them apart from add
         * mode. The line comes back to the caller on RESULT_CODE.
         */
        private fun edit(activity: Activity, exercises: String, tdo: Int, full: Boolean) {
            val intent = Intent(activity, TrainSortActivity::class.java)
            intent.putExtra(EXERCISES, exercises)
            intent.putExtra(TDO, tdo)
            intent.putExtra(IS_FULL, full)
            activity.startActivityForResult(intent, RESULT_CODE)
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * One list entry: the exercise id (counted from 1), its time in seconds, and whether it is
     * picked. The adapter changes time and pick in place.
     */
    class Row(val id: Int, var time: Int, var checked: Boolean)

    private lateinit var binding: ActivityTrainSortBinding
    /**
     * The order of this list is the workout order that getLine writes, so dragging reorders the
     * saved line.
     */
    private val rows = ArrayList<Row>()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainSortBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.asoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Only the presence of IS_NEW is checked, not its value.
        setTitle(if (intent.hasExtra(IS_NEW)) R.string.addWorkout else R.string.stEditExercises)

        // The workout's exercises come first, in their order; the full mode adds the others unpicked.
        for (s in (intent.getStringExtra(EXERCISES) ?: "").split(" ")) {
            val p = s.split(":")
            // Pieces without exactly one colon are skipped, and a non-numeric part throws.
            if (p.size == 2) rows.add(Row(p[0].toInt(), p[1].toInt(), true))
        }
        if (intent.getBooleanExtra(IS_FULL, false)) {
            // 30 is used when no TDO was passed.
            val tdo = intent.getIntExtra(TDO, 30)
            // For example, editing "5:40 2:30" in full mode gives rows 5 and 2 picked, then 1, 3,
            // 4 and 6 to 59 unpicked at tdo. An id already present is not added again.
            for (id in 1..59) if (rows.none { it.id == id }) rows.add(Row(id, tdo, false))
        }

        val adapter = SortAdapter()
        binding.astRList.adapter = adapter
        // The helper must be attached to this list before a drag started from a row's handle can
        // move anything.
        adapter.touchHelper.attachToRecyclerView(binding.astRList)
        updateButton()
        binding.astButton.setOnClickListener { save() }
        onBackPressedDispatcher.addCallback(this) { finish() }
    }

    /**
     * Unpicked rows are left out and the current order is kept; for example, picked 5 at 40 then 2
     * at 30 gives "5:40 2:30". The line is empty when nothing is picked.
     */
    private fun getLine(): String = rows.filter { it.checked }.joinToString(" ") { "${it.id}:${it.time}" }

    // A workout needs at least one exercise, so the button shows only with one picked.
    private fun updateButton() {
        binding.astButton.visibility = if (rows.any { it.checked }) View.VISIBLE else View.GONE
    }

    private fun save() {
        if (intent.hasExtra(IS_NEW)) {
            // 4 is the program used when no CID was passed.
            addDay(intent.getIntExtra(CID, 4), getLine())
        } else {
            setResult(RESULT_OK, Intent().putExtra(EXERCISES, getLine()))
        }
        // finish runs after the result is set, so the caller receives it.
        finish()
    }

    // The new day goes after the program's last one, with the custom (or default) times.
    private fun addDay(cid: Int, line: String) {
        val workout = Workout(this, line)
        val helper = PDBHelper(this)
        val db = helper.writableDatabase
        // Finds the highest day number of this program, with the program id passed as a bound
        // argument.
        val c = db.rawQuery("select max(cday) from tcomplextrain where ccid = ?", arrayOf(cid.toString()))
        // For example, days 1 to 3 give 4.
        val day = if (c.moveToFirst()) c.getInt(0) + 1 else 1
        c.close()
        val cv = ContentValues()
        cv.put("ccid", cid)
        cv.put("cday", day)
        // The difficulty and the three times come from a Workout built from the same line.
        cv.put("hard", workout.hard)
        cv.put("act_ids", line)
        cv.put("tready", workout.timePrepare)
        cv.put("tdo", workout.timeDo)
        cv.put("trest", workout.timeRest)
        // Each new day is stored with payed 0.
        cv.put("payed", 0)
        db.insert("tcomplextrain", null, cv)
        db.close()
        helper.close()
        // This is reported to ReviewAction after the insert call.
        ReviewAction.activityHappenned(this, ReviewAction.ActivityType.WORKOUT_CREATED)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_train_sort, menu)
        return true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            // Clears the picked exercises.
            R.id.menu_sort_settings_delete -> {
                // Every row is unpicked but keeps its time and place. The following updateButton
                // hides the button, since nothing is picked.
                for (r in rows) r.checked = false
                binding.astRList.adapter?.notifyDataSetChanged()
                updateButton()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    inner class SortAdapter : RecyclerView.Adapter<SortAdapter.ViewHolder>() {
        /**
         * This and hards are indexed by id - 1, so row ids must run from 1 to the length of these
         * arrays.
         */
        private val names: Array<String> = ExerciseData.getNames(this@TrainSortActivity)
        private val hards: IntArray = ExerciseData.getHards(this@TrainSortActivity)
        private val icons: IntArray

        init {
            val ta: TypedArray = ExerciseData.getIcons(this@TrainSortActivity)
            // The 59 icon resources are read once from the typed array, which is then recycled.
            // onBindViewHolder looks them up by id - 1.
            icons = IntArray(59) { ExerciseData.getIconFast(ta, it + 1) }
            ta.recycle()
        }

        // Rows are moved by dragging their sort handle.
        val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            // The rows are swapped in the backing list before the adapter is told, so data and
            // views match after each step. A drag across several rows arrives as several moves.
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                Collections.swap(rows, from.bindingAdapterPosition, to.bindingAdapterPosition)
                notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            // The swipe directions are 0, so no swipe ever reaches this.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // With long-press drag off, only a touch on the handle starts a drag.
            override fun isLongPressDragEnabled(): Boolean = false
        })

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val ltsChecked: ImageView = view.findViewById(R.id.ltsChecked)
            val ltsIcon: ImageView = view.findViewById(R.id.ltsIcon)
            val ltsName: TextView = view.findViewById(R.id.ltsName)
            val ltsHard: ImageView = view.findViewById(R.id.ltsHard)
            val ltsSides: TextView = view.findViewById(R.id.ltsSides)
            val ltsTimes: LinearLayout = view.findViewById(R.id.ltsTimes)
            val ltsTime: TextView = view.findViewById(R.id.ltsTime)
            val ltsMinus: ImageView = view.findViewById(R.id.ltsMinus)
            val ltsPlus: ImageView = view.findViewById(R.id.ltsPlus)
            val ltsSort: ImageView = view.findViewById(R.id.ltsSort)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_train_sort, parent, false))

        override fun getItemCount(): Int = rows.size

        @SuppressLint("ClickableViewAccessibility")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val row = rows[position]
            // The row's id selects its name, level, icon and sides mark.
            holder.ltsName.text = names[row.id - 1]
            holder.ltsHard.setImageResource(ExerciseData.getHardIcon(hards[row.id - 1]))
            Glide.with(this@TrainSortActivity).load(icons[row.id - 1]).into(holder.ltsIcon)
            holder.ltsSides.visibility = if (ExerciseData.getSides(this@TrainSortActivity, row.id) == 2) View.VISIBLE else View.GONE
            holder.ltsChecked.setImageResource(if (row.checked) R.drawable.ic_check_yes else R.drawable.ic_check_no)
            // The time controls show only for picked rows.
            holder.ltsTimes.visibility = if (row.checked) View.VISIBLE else View.GONE
            holder.ltsTime.text = Utils.getTimeWrite(row.time)

            // The holder's position is read at click time, since rows may have moved after
            // binding.
            holder.ltsChecked.setOnClickListener {
                row.checked = !row.checked
                notifyItemChanged(holder.bindingAdapterPosition)
                updateButton()
            }
            holder.ltsPlus.setOnClickListener {
                // There is no upper bound; each tap adds 5 seconds.
                row.time += 5
                holder.ltsTime.text = Utils.getTimeWrite(row.time)
            }
            // As in the exercises list, the time only drops while it is at least 15.
            holder.ltsMinus.setOnClickListener {
                if (row.time >= 15) row.time -= 5
                holder.ltsTime.text = Utils.getTimeWrite(row.time)
            }
            // Returning false lets the touch still reach the view's other handling.
            holder.ltsSort.setOnTouchListener { _, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper.startDrag(holder)
                false
            }
        }
    }
}
