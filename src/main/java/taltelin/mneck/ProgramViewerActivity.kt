/*
 * Shows one training program, the Complex named by the "CID" extra, as a header card with icon,
 * difficulty, description and progress bar, above a list of its workouts read from the
 * tcomplextrain table. onCreate opens a readable database and adds the list footer once. onStart
 * rebuilds the Complex, header and adapter each time the screen becomes visible, onStop saves the
 * Complex, and onDestroy closes the cursor, database and helper. A tap on a row opens
 * MoneyActivity, starts the active workout in edit mode, or makes the row the active workout. A
 * tap on the footer of a created program adds a workout.
 */
package taltelin.mneck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide

import taltelin.mneck.classes.ads.Ads
import taltelin.mneck.classes.exercises.ExerciseData
import taltelin.mneck.classes.money.Money
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.program.ComplexInfo
import taltelin.mneck.classes.program.ProgramWorkoutsListAdapter
import taltelin.mneck.databinding.ActivityProgramViewerBinding
import taltelin.mneck.db.PDBHelper
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.MUtils2

class ProgramViewerActivity : AppCompatActivity() {

    companion object {
        /**
         * Stores cid under the "CID" key, which addFooter and updateUI read back from the intent.
         */
        fun start(activity: Activity, cid: Int) {
            val intent = Intent(activity, ProgramViewerActivity::class.java)
            intent.putExtra("CID", cid)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * Rebuilt in addFooter and on every updateUI, so changes such as activeTrain survive only once
     * saveData has run, either after a row tap or in onStop.
     */
    var complex: Complex? = null
    /**
     * Owned by the activity: setAdapter closes the previous cursor before replacing it, and
     * onDestroy closes the last one. The adapter and both click listeners read rows from it by
     * list position.
     */
    var cursor: Cursor? = null
    var helper: PDBHelper? =  null
    var sqlDB: SQLiteDatabase? = null
    private var footerViewAddNew: FrameLayout? = null
    private var programWorkoutsListAdapter: ProgramWorkoutsListAdapter? =  null
    var ads: Ads? =  null

    private lateinit var binding: ActivityProgramViewerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProgramViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.avcToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ads = Ads(this)

        helper = PDBHelper(this)
        // Kept open until onDestroy; setAdapter and getActiveDayPosition both query through it.
        sqlDB = helper!!.readableDatabase

        setTitle(R.string.programs)
        // Runs only in onCreate, so the footer is added once even though updateUI runs on every
        // onStart.
        addFooter()
        binding.avcNew.setOnClickListener { TrainSortActivity.addWorkout(this, complex?.cid ?: 4) }
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }


    override fun attachBaseContext(newBase: Context) { //---to change locale---
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        cursor?.close()
        sqlDB?.close()
        helper?.close()
    }

    private fun updateUI(){
        // Bundle.getInt returns 0 when extras exist but lack the key; the fallback of 1 applies
        // only when there are no extras at all.
        complex = Complex(this, intent.extras?.getInt("CID") ?: 1)
        // A program with no workouts hides both the list and the header card and shows only the
        // empty-state view.
        if(complex!!.trainCnt == 0){
            binding.avcNoTrain.visibility = View.VISIBLE
            binding.avcList.visibility = View.GONE
            binding.alcLL0.visibility = View.GONE
        }else{
            binding.alcLL0.visibility = View.VISIBLE
            binding.avcNoTrain.visibility = View.GONE
            binding.avcList.visibility = View.VISIBLE
            setTopView()
            setAdapter()
        }
        // Runs in both branches so the footer icon follows the current workout count.
        ifCreateWorkoutUpdateFooterView()
    }

    override fun finish() {
        if (ads != null) ads!!.showBigBannerAlways(true)
        super.finish()
        MUtils2.overrideClose(this)
    }

    private fun addFooter() {
        complex = Complex(this, intent.extras?.getInt("CID") ?: 1)
        // Created programs get an empty FrameLayout that ifCreateWorkoutUpdateFooterView fills
        // later. Programs with cid 1 or 2 get a fixed footer for the program cid + 1, so cid 1
        // shows program 2. Any other cid gets no footer.
        if (complex!!.isCreated) {
            footerViewAddNew = FrameLayout(this)
            binding.avcList.addFooterView(footerViewAddNew)
        } else if (complex!!.cid == 1 || complex!!.cid == 2) {
            // Footer showing the next program in the sequence
            val footer: View = LayoutInflater.from(this).inflate(R.layout.list_program_viewer_train_next, binding.avcList, false)
            (footer.findViewById<TextView>(R.id.lvtnName)).text =
                Complex.getName(this, "", complex!!.cid + 1)
            Glide.with(this)
                .load(ComplexInfo.getIcon(this, complex!!.cid + 1))
                .into((footer.findViewById<ImageView>(R.id.lvtnIcon)))
            footer.findViewById<View>(R.id.lvtnParent).background = ContextCompat.getDrawable(this, ComplexInfo.programBG(complex!!.cid + 1))
            binding.avcList.addFooterView(footer)
        }
    }

    /**
     * Does nothing unless addFooter created footerViewAddNew. The content is cleared and inflated
     * again on each call, so repeated onStart calls never stack views.
     */
    private fun ifCreateWorkoutUpdateFooterView() {
        if (complex != null && complex!!.isCreated) {
            if (footerViewAddNew != null) {
                footerViewAddNew!!.removeAllViews()
            } else {
                return
            }
            val footer: View = LayoutInflater.from(this).inflate(R.layout.list_program_viewer_train_new, footerViewAddNew, false)
            // Without pro, the icon switches from plus to lock at 5 workouts: a count of 4 shows
            // ic_plus and a count of 5 shows ic_lock_accent.
            if (!Money.isProEnabled(this)) {
                (footer.findViewById<ImageView>(R.id.lvctnIcon))
                    .setImageResource(if (complex != null && complex!!.trainCnt >= 5) R.drawable.ic_lock_accent else R.drawable.ic_plus)
            } else {
                (footer.findViewById<ImageView>(R.id.lvctnIcon)).setImageResource(R.drawable.ic_plus)
            }
            footerViewAddNew!!.addView(footer)
        }
    }

    private fun setTopView(){
        binding.alcLL.background = ContextCompat.getDrawable(this, ComplexInfo.programBG(complex!!.cid))

        Glide.with(this).load(ComplexInfo.getIcon(this, complex!!.cid)).into(binding.alcIcon)
        binding.alcName.text = complex!!.name
        binding.alcHard.setImageResource(ExerciseData.getHardIcon(complex!!.hard))
        binding.alcDescr.text = complex!!.desc
        // Progress counts finished workouts out of all workouts in the program.
        binding.alcProgress.max = complex!!.trainCnt
        binding.alcProgress.progress = complex!!.trainCntDone
    }

    override fun onStart() {
        super.onStart()
        updateUI()
    }

    override fun onStop() {
        super.onStop()
        // Persists any activeTrain change made while the screen was shown.
        if(complex != null) complex!!.saveData()
    }

    private fun setAdapter() {
        cursor?.close()
        // Ordered by cday, so list positions follow day order. The _id column is what the click
        // handlers read.
        cursor = sqlDB!!.rawQuery("select _id, cday, hard,  act_ids, trest, tready, tdo, mdate, payed from tcomplextrain where ccid = " + complex!!.cid + " order by cday", null)
        programWorkoutsListAdapter = ProgramWorkoutsListAdapter(this, cursor, complex!!.activeTrain)
        binding.avcList.adapter = programWorkoutsListAdapter
        binding.avcList.setOnItemClickListener { parent, view, position, id ->
            if(cursor!!.moveToPosition(position)) {
                val workoutID = cursor!!.getInt(cursor!!.getColumnIndex("_id"))
                // Locked workouts open MoneyActivity before any other check.
                if(Money.isWorkoutLocked(Money.isProEnabled(this), workoutID)) {
                    MoneyActivity.start(this)
                    return@setOnItemClickListener
                }

                // A second tap on the active workout starts it. A tap on any other row makes that
                // row active, refreshes the list and saves at once.
                if(complex!=null && complex!!.activeTrain == workoutID){
                    TrainStartActivity.startEditModeWithStart(this, workoutID)
                    return@setOnItemClickListener
                }
                complex?.activeTrain = workoutID
                updateList()
                complex?.saveData()
            } else {
                if(complex != null && complex!!.isCreated){
                    if(complex!!.canCreateWorkout()) {
                        TrainSortActivity.addWorkout(this, complex!!.cid)
                    } else {
                        MoneyActivity.start(this)
                    }
                }
            }

        }
        binding.avcList.setOnItemLongClickListener { parent, view, position, id ->
            if(cursor!!.moveToPosition(position)){
                if(!Money.isProEnabled(this))
                    if(complex == null || !complex!!.isCreated) return@setOnItemLongClickListener false
                TrainStartActivity.startEditModeWithStart(this, cursor!!.getInt(cursor!!.getColumnIndex("_id")))
                return@setOnItemLongClickListener true
            }
            false
        }
        val activeDay = getActiveDayPosition()
        // Scrolls the list so rows near the active day are visible; 0 leaves it at the top.
        if(activeDay > 0) binding.avcList.setSelection(activeDay)
    }

    private fun getActiveDayPosition(): Int {
        // Created programs always open at the top of the list.
        if(Complex.isCreated(complex?.cid ?: 1)) return 0
        var dayPos = 0
        val cT: Cursor = sqlDB!!.rawQuery("select cday from tcomplextrain where _id = " + complex!!.activeTrain, null)
        if(cT.count > 0) {
            cT.moveToFirst()
            // The position is the active workout's cday minus 2, clamped at 0 below. For example,
            // cday 5 gives 3 and cday 1 gives 0. If no row matches activeTrain, the result stays
            // 0.
            dayPos = cT.getInt(cT.getColumnIndex("cday")) - 2
        }
        cT.close()
        return kotlin.math.max(dayPos, 0)
    }

    private fun updateList() {
        // -1 marks no active workout when complex is null.
        programWorkoutsListAdapter?.active_workout = if(complex != null) complex!!.activeTrain else -1
        programWorkoutsListAdapter?.notifyDataSetChanged()
        binding.avcList.invalidate()
        // Refreshes the header after the active workout changes.
        setTopView()
    }


}
