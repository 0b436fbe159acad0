/*
 * Edits one measurement record: an optional int extra under MEASURE_ID loads an existing MMeasure,
 * and without it a new one is built. onCreate copies the record's values into two pain seek bars,
 * three pressure fields, a comment field and a date line. The date and time pickers write straight
 * into measure.mDate, and setDate redraws the line after each change. save() copies the widgets
 * back into the record and stores it only when it holds data, while save, delete and home all end
 * in finish, which shows the ad banner and plays the exit animation.
 */
package taltelin.mneck

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.util.Calendar
import taltelin.mneck.classes.ads.Ads
import taltelin.mneck.classes.measure.Converter
import taltelin.mneck.classes.measure.MMeasure
import taltelin.mneck.helpers.DialogInfo
import taltelin.mneck.helpers.LocaleHelper
import taltelin.mneck.helpers.Utils

/**
 * The activity is the seek listener for both pain bars, so onSeeking and setPainType tell them
 * apart by comparing views.
 */
class NewMeasActivity: AppCompatActivity(), OnSeekChangeListener {
    lateinit var ads: Ads
    lateinit var measure: MMeasure
    lateinit var converter: Converter

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_meas)
        setSupportActionBar(findViewById(R.id.anmToolbar))
        if(supportActionBar!=null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // Only new records get the custom back icon; edits keep the default up arrow.
            if(!intent.hasExtra(MEASURE_ID))supportActionBar!!.setHomeAsUpIndicator(R.drawable.menu_back)
        }
        // extras!! cannot fail here because hasExtra has just confirmed the key.
        measure = if(intent.hasExtra(MEASURE_ID))MMeasure(this, intent.extras!!.getInt(MEASURE_ID)) else MMeasure(this)
        converter = Converter(this)
        setDate()
        // ads is lateinit and read in finish, so any finish before this line would throw
        // UninitializedPropertyAccessException.
        ads = Ads(this)
        //binds
        findViewById<TextView>(R.id.amDate).setOnClickListener {
            DatePickerDialog(this, DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
                measure.mDate.set(year, month, dayOfMonth)
                setDate()
                // Picking a date chains straight into a 24-hour time picker, so one tap sets both
                // parts of mDate.
                TimePickerDialog(this, TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                    measure.mDate.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    measure.mDate.set(Calendar.MINUTE, minute)
                    setDate()
                }, measure.mDate.get(Calendar.HOUR_OF_DAY), measure.mDate.get(Calendar.MINUTE), true).show()
            }, measure.mDate.get(Calendar.YEAR), measure.mDate.get(Calendar.MONTH), measure.mDate.get(Calendar.DAY_OF_MONTH) ).also{
                // The latest selectable date is one day after the calendar Utils.getCalendar
                // returns here.
                val calendar = Utils.getCalendar("")
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                it.datePicker.maxDate = calendar.timeInMillis
            }.show()
        }
        findViewById<IndicatorSeekBar>(R.id.amMusclePain).setProgress(measure.neck_pain1.toFloat())
        // The listeners are attached only further down, so this setProgress fires no onSeeking and
        // the label must be set by hand.
        setPainType(findViewById(R.id.amMusclePain), measure.neck_pain1)
        findViewById<IndicatorSeekBar>(R.id.amNeuroPain).setProgress(measure.neck_pain2.toFloat())
        setPainType(findViewById(R.id.amNeuroPain), measure.neck_pain2)
        findViewById<IndicatorSeekBar>(R.id.amNeuroPain).setOnSeekChangeListener(this)
        findViewById<IndicatorSeekBar>(R.id.amMusclePain).setOnSeekChangeListener(this)
        // Values of zero or less show as an empty field, e.g. pressure1 = 0 gives "".
        findViewById<EditText>(R.id.amPressure1).setText(if(measure.pressure1>0)measure.pressure1.toString() else "")
        findViewById<EditText>(R.id.amPressure2).setText(if(measure.pressure2>0)measure.pressure2.toString() else "")
        findViewById<EditText>(R.id.amPressure3).setText(if(measure.pressure3>0)measure.pressure3.toString() else "")
        findViewById<EditText>(R.id.amComments).setText(measure.comments)
        findViewById<RelativeLayout>(R.id.amNeuroPainInfo).setOnClickListener {
            DialogInfo(this, getString(R.string.nervous_pain), getString(R.string.nervous_pain_info))
        }
        findViewById<RelativeLayout>(R.id.amMusclePainInfo).setOnClickListener {
            DialogInfo(this, getString(R.string.muscle_pain), getString(R.string.muscle_pain_info))
        }
    }

    fun save(){
        measure.neck_pain1 = findViewById<IndicatorSeekBar>(R.id.amMusclePain).progress
        measure.neck_pain2 = findViewById<IndicatorSeekBar>(R.id.amNeuroPain).progress
        measure.pressure1 = Converter.getIntData(findViewById<EditText>(R.id.amPressure1).text.toString())
        measure.pressure2 = Converter.getIntData(findViewById<EditText>(R.id.amPressure2).text.toString())
        measure.pressure3 = Converter.getIntData(findViewById<EditText>(R.id.amPressure3).text.toString())
        measure.comments = findViewById<EditText>(R.id.amComments).text.toString()
        // When the check fails, the toast appears and the activity stays open, so the typed values
        // are kept.
        if(measure.checkNonEmptyData()){
            measure.save()
            finish()
        }else{
            Utils.toast(this, getString(R.string.amNoMeasurements))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_new_meas, menu)
        // Delete is offered only when an existing record was opened.
        menu.findItem(R.id.menu_delete).isVisible = intent.hasExtra(MEASURE_ID)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // save() may leave the screen open, so it cannot be grouped with the branches that
            // always finish.
            R.id.menu_doneclick -> save()
            R.id.menu_delete -> {
                measure.delete()
                finish()
            }
            android.R.id.home -> finish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun finish() {
        // The banner is requested before super.finish() so it runs on every exit path.
        ads.showBigBannerAlways(true)
        super.finish()
        // This must follow super.finish() to replace the default exit animation, mirroring the
        // enter pair used in start.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        // Back presses end in finish(), which shows the banner and sets the slide-out once.
        super.onBackPressed()
    }

    internal fun setDate(){
        findViewById<TextView>(R.id.amDate).text = String.format("%s %s", Utils.getDotDate(measure.mDate), Utils.getDateLine(measure.mDate,"t"))
    }

    override fun onSeeking(seekParams: SeekParams?) {
        // Labels update only for progress 0 to 5, e.g. progress 5 picks painType[5], while 6 or
        // more leaves the old text.
        if(seekParams!=null && seekParams.progress<6)setPainType(seekParams.seekBar, seekParams.progress)
    }
    private fun setPainType(seekBar: IndicatorSeekBar, progress: Int){
        // Both checks run, but a bar matches at most one of them because views are compared by
        // reference.
        if(seekBar == findViewById<IndicatorSeekBar>(R.id.amNeuroPain))findViewById<TextView>(R.id.amNeuroPainStatus).text = resources.getStringArray(R.array.painType)[progress]
        if(seekBar == findViewById<IndicatorSeekBar>(R.id.amMusclePain))findViewById<TextView>(R.id.amMusclePainStatus).text = resources.getStringArray(R.array.painType)[progress]
    }

    /**
     * These callbacks are empty because the interface requires them and labels change only while
     * seeking.
     */
    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
    }

    companion object {
        const val MEASURE_ID = "mmmwefeqw"
        fun start(activity: Activity, measure_id: Int){
            Intent(activity, NewMeasActivity::class.java).also {
                // -1 means a new measurement: no extra is put, so onCreate builds a fresh MMeasure
                // and hides delete.
                if(measure_id!=-1)it.putExtra(MEASURE_ID, measure_id)
                activity.startActivity(it)
                activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
            }
        }
    }
}
