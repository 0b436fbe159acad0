/*
 * Builds the home screen as a fixed list of six rows: programs slider, pro bar, neck measurements,
 * native ad, workout calendar and personal workouts, with row position equal to view type.
 * onCreateViewHolder inflates one layout per type, and onBindViewHolder fills each row from
 * preferences and SQLite queries. Rows 0 and 1 share mainSliderClass, which row 0 creates and row
 * 1 reads, so the pro bar stays hidden until row 0 has bound. Click handlers trigger rebinds
 * through updatePrograms for rows 0 and 1 and updateCalendar for row 4, which reruns setCalendar.
 */
package taltelin.mneck.helpers

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import com.bumptech.glide.Glide
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarDay.from
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.HashSet
import java.util.Locale

import taltelin.mneck.HistoryActivity
import taltelin.mneck.MainActivity
import taltelin.mneck.MoneyActivity
import taltelin.mneck.NewMeasActivity
import taltelin.mneck.R
import taltelin.mneck.classes.MParameters
import taltelin.mneck.classes.ads.AdsMain
import taltelin.mneck.classes.measure.Converter
import taltelin.mneck.classes.program.Complex
import taltelin.mneck.classes.program.ComplexInfo
import taltelin.mneck.classes.workout.DialogWorkoutsWeek
import taltelin.mneck.classes.workout.DialogWorkoutsWeek.Companion.getWorkoutsWeek
import taltelin.mneck.classes.workout.DialogWorkoutsWeek.DialogWorkoutsWeekResult
import taltelin.mneck.classes.workout.ManiCalendarDecorator
import taltelin.mneck.helpers.Utils.daysBetweenDates
import taltelin.mneck.helpers.Utils.getCalendar
import taltelin.mneck.helpers.Utils.getDateLine

/**
 * sqlDB is nullable, but rows 2 and 4 dereference it with !!, so it must be open before those rows
 * bind.
 */
class HomeListAdapter(private val context: Activity, val sqlDB: SQLiteDatabase?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Created on every bind of row 0 and read when row 1 binds; while it is null the pro bar row
     * is collapsed.
     */
    private var mainSliderClass: MainSliderClass? = null

    /**
     * Rebinds the slider and the pro bar together, so row 0 builds a fresh MainSliderClass and row
     * 1 rechecks needShowProBar against it.
     */
    private fun updatePrograms() {
        notifyItemChanged(0)
        notifyItemChanged(1)
    }

    /**
     * Fixed count: the screen always has exactly the six rows handled in onBindViewHolder.
     */
    override
    fun getItemCount(): Int {
        return 6
    }

    /**
     * Each position is its own view type, so a holder is only ever reused for the same row and the
     * casts in onBindViewHolder hold.
     */
    override
    fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Dispatches on view type, which equals the position; each branch casts the holder to the
     * class onCreateViewHolder made for that type.
     */
    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val programs = holder as HomePrograms
                // A new slider model on every bind, so its active program position and pro-bar
                // flag reflect the latest stored progress.
                mainSliderClass = MainSliderClass(context)
                programs.fhProgramsVP.adapter = HomeProgramsListAdapter(context, mainSliderClass!!)
                programs.fhProgramsVP.scrollToPosition(if (mainSliderClass != null) mainSliderClass!!.activeCOmplexPos else 0)
                val decoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
                val drawable = ContextCompat.getDrawable(context, R.drawable.list_divider_empty)
                if (drawable != null) decoration.setDrawable(drawable)
                // All existing decorations are removed first; otherwise each rebind would stack
                // another divider on the same RecyclerView.
                while (programs.fhProgramsVP.itemDecorationCount > 0) programs.fhProgramsVP.removeItemDecorationAt(0)
                programs.fhProgramsVP.addItemDecoration(decoration)
                // The fling listener is cleared before attaching a new RecyclerViewFullPage, so a
                // rebind does not run into the one set by an earlier bind.
                programs.fhProgramsVP.onFlingListener = null
                RecyclerViewFullPage().attachToRecyclerView(programs.fhProgramsVP)
            }
            1 -> {
                val pro = holder as HomePro
                // Hidden when row 0 has not yet bound or the slider says no pro bar is needed.
                if (mainSliderClass == null || !mainSliderClass!!.needShowProBar) {
                    holder.itemView.visibility = View.GONE
                    // GONE alone can leave the row's space reserved; zero-size layout params
                    // collapse it, and the visible branch restores full width and wrapped height.
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                } else {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    val complex = Complex(context, Complex.getActiveComplex(context), sqlDB)
                    pro.mvPro2.text = String.format("%s\n%s.", context.getString(R.string.mvPro2), complex.name.uppercase(Locale.getDefault()))
                    // Resetting progress changes the active program's state, so both rows that
                    // depend on it are rebound.
                    pro.mvProb2.setOnClickListener {
                        Complex.resetProgress(context, sqlDB)
                        updatePrograms()
                    }
                    Glide.with(context)
                            .load(ComplexInfo.getIcon(context, 3))
                            .into(pro.mvProButt)
                    pro.mvProb1.setOnClickListener { MoneyActivity.start(context) }
                }
            }
            2 -> {
                val neck = holder as HomeNeck
                neck.fhWomen2.setImageResource(if (MParameters.getSex(context)) R.drawable.home_male else R.drawable.home_female)
                neck.fhAddMeasurement.setOnClickListener { NewMeasActivity.start(context, -1) }
                neck.fhHistory.setOnClickListener { HistoryActivity.start(context, 1) }
                // The window starts seven days before the date getCalendar("") returns; all three
                // queries below use the same lower bound.
                val calendar = getCalendar("")
                calendar.add(Calendar.DATE, -7)
                // The newest measurement in the window; its two pain values become the current
                // readings.
                val cursor = sqlDB!!.rawQuery("select * from tmeasures where strftime('%Y-%m-%d',mdate) >=  '" + getDateLine(calendar, "-") + "' order by mdate desc limit 1", null)
                val recentPain = intArrayOf(0, 0)
                var showNoM = false
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    // Negative stored values are clamped to 0, so they read as the first painType
                    // entry.
                    recentPain[0] = Math.max(cursor.getInt(cursor.getColumnIndex("neck_pain1")), 0)
                    recentPain[1] = Math.max(cursor.getInt(cursor.getColumnIndex("neck_pain2")), 0)
                    // Shows the score out of 5 and the matching painType label, for example 3 as
                    // "3/5" followed by entry 3 of the array.
                    neck.lwPainM.text = String.format(Locale.US, "%d/5\n%s", recentPain[0], context.resources.getStringArray(R.array.painType)[recentPain[0]])
                    neck.lwPainN.text = String.format(Locale.US, "%d/5\n%s", recentPain[1], context.resources.getStringArray(R.array.painType)[recentPain[1]])
                    showNoM = true
                }
                cursor.close()
                val lastPain = intArrayOf(0, 0)
                // The oldest measurement in the same window; comparing it with the newest gives
                // the change over the week.
                val cursorOld = sqlDB.rawQuery("select * from tmeasures where strftime('%Y-%m-%d',mdate) >=  '" + getDateLine(calendar, "-") + "' order by mdate asc limit 1", null)
                if (cursorOld != null) if (cursorOld.count > 0) {
                    cursorOld.moveToFirst()
                    lastPain[0] = Math.max(cursorOld.getInt(cursorOld.getColumnIndex("neck_pain1")), 0)
                    lastPain[1] = Math.max(cursorOld.getInt(cursorOld.getColumnIndex("neck_pain2")), 0)
                    // The sign shows the direction from oldest to newest: oldest 4 and newest 2
                    // gives "-2", oldest 1 and newest 3 gives "+2". With one measurement in the
                    // window both queries return the same row, so it shows no change.
                    if (lastPain[0] > recentPain[0]) neck.lwPainMChange.text = String.format(Locale.US, "%s: %s%d", context.getString(R.string.cnage), "-", Math.abs(recentPain[0] - lastPain[0])) else if (lastPain[0] < recentPain[0]) neck.lwPainMChange.text = String.format(Locale.US, "%s: %s%d", context.getString(R.string.cnage), "+", Math.abs(recentPain[0] - lastPain[0])) else neck.lwPainMChange.setText(R.string.no_change)
                    if (lastPain[1] > recentPain[1]) neck.lwPainMNhange.text = String.format(Locale.US, "%s: %s%d", context.getString(R.string.cnage), "-", Math.abs(recentPain[1] - lastPain[1])) else if (lastPain[1] < recentPain[1]) neck.lwPainMNhange.text = String.format(Locale.US, "%s: %s%d", context.getString(R.string.cnage), "+", Math.abs(recentPain[1] - lastPain[1])) else neck.lwPainMNhange.setText(R.string.no_change)
                    showNoM = true
                }
                cursorOld?.close()
                //BP
                val cursorBP = sqlDB.rawQuery("select * from tmeasures where pressure1>0 and strftime('%Y-%m-%d',mdate) >=  '" + getDateLine(calendar, "-") + "' order by mdate desc limit 1", null)
                // Only rows with pressure1 above 0 count; the newest such row fills the three
                // pressure fields, and without one the whole pressure block is hidden.
                if (cursorBP != null && cursorBP.count > 0) {
                    cursorBP.moveToFirst()
                    neck.fhBPL.visibility = View.VISIBLE
                    neck.fhBP.text = String.format("%s/%s/%s", Converter.cleanInt(cursorBP.getInt(cursorBP.getColumnIndex("pressure1")), "-"), Converter.cleanInt(cursorBP.getInt(cursorBP.getColumnIndex("pressure2")), "-"), Converter.cleanInt(cursorBP.getInt(cursorBP.getColumnIndex("pressure3")), "-"))
                    showNoM = true
                } else neck.fhBPL.visibility = View.GONE
                // The empty-state text appears only when none of the three queries found a row in
                // the window.
                neck.fhNoMeasurements.visibility = if (showNoM) View.GONE else View.VISIBLE
                cursorBP?.close()
            }
            3 -> {
                val vh = holder as AdsVH
                // The row is shown or collapsed according to whether showNativeAds reports an ad
                // for this view.
                if (AdsMain.showNativeAds(context, vh.fhAds)) {
                    holder.itemView.visibility = View.VISIBLE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                } else {
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            4 -> {
                val cal = holder as HomeCal
                cal.fhCal.setTopbarVisible(false)
                cal.fhViewHistory.setOnClickListener { view: View? ->
                    HistoryActivity.start(context, 0)
                }
                // The calendar icon, the weekly counter and its caption all open the same
                // weekly-target dialog; its result callback rebinds row 4 so the new target is
                // used.
                cal.fhCalendar.setOnClickListener { v: View? ->
                    DialogWorkoutsWeek(context, object : DialogWorkoutsWeekResult {
                        override
                        fun result() {
                            updateCalendar()
                        }
                    })
                }
                cal.fhWorkoutsWeek.setOnClickListener { v: View? ->
                    DialogWorkoutsWeek(context, object : DialogWorkoutsWeekResult {
                        override
                        fun result() {
                            updateCalendar()
                        }
                    })
                }
                cal.fhWorkoutsWeekText.setOnClickListener { v: View? ->
                    DialogWorkoutsWeek(context, object : DialogWorkoutsWeekResult {
                        override
                        fun result() {
                            updateCalendar()
                        }
                    })
                }
                // Fills the calendar row from stored workouts; it also runs on every
                // updateCalendar rebind.
                setCalendar(cal)
            }
            5 -> {
                val vh = holder as HomePersonal
                Glide.with(context)
                        .load(if (MParameters.getSex(context)) R.drawable.home_custom_male else R.drawable.home_custom_female)
                        .into(vh.fhCustomWomen)
                // The cast requires this adapter to be hosted by MainActivity; any other Activity
                // makes the click throw.
                vh.fhFastWorkout.setOnClickListener { view ->
                    val mc = context as MainActivity
                    mc.selectExercises()
                }
            }
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 to 5 get their own layouts; type 0, and any other value, falls through to the
        // programs slider.
        when (viewType) {
            1 -> return HomePro(LayoutInflater.from(context).inflate(R.layout.dialog_home_pro, parent, false))
            2 -> return HomeNeck(LayoutInflater.from(context).inflate(R.layout.home_neck, parent, false))
            3 -> return AdsVH(LayoutInflater.from(context).inflate(R.layout.ads_native, parent, false))
            4 -> return HomeCal(LayoutInflater.from(context).inflate(R.layout.home_cal, parent, false))
            5 -> return HomePersonal(LayoutInflater.from(context).inflate(R.layout.home_personal, parent, false))
        }
        return HomePrograms(LayoutInflater.from(context).inflate(R.layout.home_programs, parent, false))
    }

    inner class HomePrograms(view: View) : RecyclerView.ViewHolder(view) {
        var fhProgramsVP: RecyclerView

        init {
            fhProgramsVP = view.findViewById(R.id.fhProgramsVP)
        }
    }

    inner class HomePro(view: View) : RecyclerView.ViewHolder(view) {
        var mvPro2: TextView
        var mvProb1: Button
        var mvProb2: TextView
        var mvProButt: ImageView

        init {
            mvPro2 = view.findViewById(R.id.mvPro2)
            mvProb1 = view.findViewById(R.id.mvProb1)
            mvProb2 = view.findViewById(R.id.mvProb2)
            mvProButt = view.findViewById(R.id.mvProButt)
        }
    }

    inner class HomeNeck(view: View) : RecyclerView.ViewHolder(view) {
        var fhAddMeasurement: TextView
        var fhBP: TextView
        var fhBPL: LinearLayout
        var fhHistory: ImageView
        var fhNoMeasurements: TextView
        var fhWomen2: ImageView
        var lwPainM: TextView
        var lwPainN: TextView
        var lwPainMChange: TextView
        var lwPainMNhange: TextView

        init {
            fhHistory = view.findViewById(R.id.fhHistory)
            fhWomen2 = view.findViewById(R.id.fhWomen2)
            fhBPL = view.findViewById(R.id.fhBPL)
            lwPainN = view.findViewById(R.id.lwPainN)
            lwPainM = view.findViewById(R.id.lwPainM)
            lwPainMNhange = view.findViewById(R.id.lwPainMNhange)
            lwPainMChange = view.findViewById(R.id.lwPainMChange)
            fhNoMeasurements = view.findViewById(R.id.fhNoMeasurements)
            fhBP = view.findViewById(R.id.fhBP)
            fhAddMeasurement = view.findViewById(R.id.fhAddMeasurement)
        }
    }

    inner class AdsVH(view: View) : RecyclerView.ViewHolder(view) {
        var fhAds: NativeAdViewNewsFeed

        init {
            fhAds = view.findViewById(R.id.fhAdsHome)
        }
    }

    inner class HomeCal(view: View) : RecyclerView.ViewHolder(view) {
        var fhCal: MaterialCalendarView
        var fhCalendar: ImageView
        var fhViewHistory: ImageView
        var fhWorkoutsWeek: TextView
        var fhWorkoutsComment: TextView
        var fhWorkoutsWeekText: TextView

        init {
            fhCal = view.findViewById(R.id.fhCal)
            fhViewHistory = view.findViewById(R.id.fhViewHistory)
            fhCalendar = view.findViewById(R.id.fhCalendar)
            fhWorkoutsWeek = view.findViewById(R.id.fhWorkoutsWeek)
            fhWorkoutsComment = view.findViewById(R.id.fhWorkoutsComment)
            fhWorkoutsWeekText = view.findViewById(R.id.fhWorkoutsWeekText)
        }
    }

    inner class HomePersonal(view: View) : RecyclerView.ViewHolder(view) {
        var fhCustomWomen: ImageView
        var fhFastWorkout: ConstraintLayout

        init {
            fhCustomWomen = view.findViewById(R.id.fhCustomWomen)
            fhFastWorkout = view.findViewById(R.id.fhFastWorkout)
        }
    }

    /**
     * Computes this week's completed count against the weekly target, limits the calendar to a
     * three-week range, and decorates it with done days and planned days. Done days come from
     * tdcomplex rows with ldoing above 1 since the start of the previous week. Planned days run
     * every second day from a start offset chosen by how long ago the last done workout was.
     */
    fun setCalendar(binding: HomeCal) {
        val dateStart = getCalendar("")
        // Moves to the first day of the same week; dateEnd is the same day plus 6, so the pair
        // spans one full week.
        dateStart[DAY_OF_WEEK] = dateStart.firstDayOfWeek
        val dateStartStr = getDateLine(dateStart, "-")
        val dateEnd = getCalendar("")
        dateEnd[DAY_OF_WEEK] = dateStart.firstDayOfWeek
        dateEnd.add(DATE, 6)
        val dateEndStr = getDateLine(dateEnd, "-")
        val dateLastLM = dateEnd.clone() as Calendar
        // Six days after the week start minus 13 is the start of the previous week, the lower
        // bound for the done-days query.
        dateLastLM.add(DATE, -13)
        val dstr = getDateLine(dateLastLM, "-")
        //calc How much lessons left this week
        var leftThisWeek = getWorkoutsWeek(context)
        // Counts completed sessions within the current week, inclusive at both ends.
        val cursorDone = sqlDB!!.rawQuery("select count(*) as cn from tdcomplex where ldoing > 1 and  strftime('%Y-%m-%d',mdate) between  '" + dateStartStr + "' and '" + dateEndStr + "'", null)
        var doneCount = 0
        if (cursorDone.count > 0) {
            cursorDone.moveToFirst()
            doneCount = cursorDone.getInt(cursorDone.getColumnIndex("cn"))
            leftThisWeek -= cursorDone.getInt(cursorDone.getColumnIndex("cn"))
        }
        cursorDone.close()
        // Clamped so that doing more than the target shows the check icon, not a negative
        // remainder.
        leftThisWeek = Math.max(leftThisWeek, 0)
        if (leftThisWeek == 0) binding.fhCalendar.setImageResource(R.drawable.ic_check_yes) else binding.fhCalendar.setImageResource(R.drawable.ic_calendar_home)
        // Shows done over target. For example, 2 done with a target of 3 shows "2/3".
        binding.fhWorkoutsWeek.text = String.format(Locale.US, "%d/%d", doneCount, getWorkoutsWeek(context))
        //calendar
        val dateStartF = getCalendar("")
        // The visible range starts one week before the current week and ends 20 days later: with a
        // week starting on the 10th it shows the 3rd through the 23rd.
        dateStartF[DAY_OF_WEEK] = dateEnd.firstDayOfWeek
        dateStartF.add(DATE, -7)
        val dateEndF = dateStartF.clone() as Calendar
        dateEndF.add(DATE, 20)
        // The limits are read into the calendar state here, so adding a day to dateEndF further
        // down does not change the maximum date.
        binding.fhCal.state().edit()
                .setMinimumDate(from(dateStartF[YEAR], dateStartF[MONTH], dateStartF[DATE]))
                .setMaximumDate(from(dateEndF[YEAR], dateEndF[MONTH], dateEndF[DATE]))
                .commit()
        binding.fhCal.setDateTextAppearance(R.style.CalendarText)
        binding.fhCal.setHeaderTextAppearance(R.style.CalendarHeader)
        binding.fhCal.setWeekDayTextAppearance(R.style.CalendarWeekday)
        //calendar DONE
        var lastDay: Calendar? = null
        val activeDaysSet = HashSet<CalendarDay>()
        // One entry per completed session from the start of the previous week; the set keeps one
        // mark per day when a day has several sessions.
        val cursor = sqlDB.rawQuery("select _id, strftime('%Y-%m-%d',mdate) as mdate from tdcomplex where ldoing > 1 and  strftime('%Y-%m-%d',mdate) >= '" + dstr + "'", null)
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                // After the loop lastDay holds the date of the final row the cursor returned, or
                // stays null when there are none.
                lastDay = getCalendar(cursor.getString(cursor.getColumnIndex("mdate")))
                val workDone = from(
                        lastDay[YEAR],
                        lastDay[MONTH],
                        lastDay[DATE])
                activeDaysSet.add(workDone)
                cursor.moveToNext()
            }
        }
        cursor?.close()
        val lessonsThisWeekSet = HashSet<CalendarDay>()
        // With no done workouts the gap counts as 0, which falls into the branch that hides the
        // comment.
        val diffDays = if (lastDay != null) daysBetweenDates(lastDay, getCalendar("")) else 0
        binding.fhWorkoutsComment.visibility = View.VISIBLE
        var yesterdayDiv = 0
        // The gap sets the first planned day: a gap of 2 or more starts the marks on the base day,
        // a gap of 1 starts them one day later, and 0 or less starts them two days later with the
        // comment hidden.
        if (diffDays == 2) {
            yesterdayDiv = 0
            binding.fhWorkoutsComment.text = context.getString(R.string.fhWorkoutsCommentToday)
        } else if (diffDays > 2) {
            yesterdayDiv = 0
            binding.fhWorkoutsComment.text = context.getString(R.string.fhWorkoutsCommentMissed)
        } else if (diffDays == 1) {
            yesterdayDiv = 1
            binding.fhWorkoutsComment.text = context.getString(R.string.fhWorkoutsCommentTommorow)
        } else {
            yesterdayDiv = 2
            binding.fhWorkoutsComment.visibility = View.GONE
        }
        // When nothing counts as done this week, the marks always start on the base day regardless
        // of the gap.
        if (leftThisWeek == DialogWorkoutsWeek.getWorkoutsWeek(context)) {
            yesterdayDiv = 0
        }
        val today = getCalendar("")
        today.add(DATE, yesterdayDiv)
        // One extra day makes the last day of the range pass the before() test, so it can still be
        // marked.
        dateEndF.add(DATE, 1)
        // Marks every second day from the start: an offset of 1 from the 12th with the range
        // ending on the 23rd marks the 13th, 15th, 17th, 19th, 21st and 23rd.
        while (today.before(dateEndF)) {
            lessonsThisWeekSet.add(from(today[YEAR], today[MONTH], today[DATE]))
            today.add(DATE, 2)
        }
        // The marks of an earlier bind are dropped first, so a rebound row shows only the new ones.
        binding.fhCal.removeDecorators()
        // Two decorators with separate backgrounds: one for days with a completed session and one
        // for planned days.
        binding
                .fhCal
                .addDecorator(ManiCalendarDecorator(context,
                        R.drawable.calendar_week_bg,
                        activeDaysSet,
                        ContextCompat.getColor(context, R.color.Headline)))
        binding
                .fhCal
                .addDecorator(ManiCalendarDecorator(context,
                        R.drawable.calendar_planned_bg,
                        lessonsThisWeekSet,
                        ContextCompat.getColor(context, R.color.Headline)))
    }

    /**
     * Rebinds only the calendar row, which reruns setCalendar with the current target and
     * workouts.
     */
    fun updateCalendar() {
        notifyItemChanged(4)
    }
}
