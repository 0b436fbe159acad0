/*
 * Drives the home screen fragment. onCreateView binds the views, builds the program slider, opens
 * a database kept for the fragment's life, and sets the click handlers. onStart then refreshes the
 * weekly workout calendar, the last seven days of measurements, the slider, and the buy-pro panel,
 * so onCreateView must have run first. setCalendar and fillMeasureData share sqlDB and the single
 * currentCursor, closing each query's cursor before the next one replaces it. onDestroy closes the
 * last cursor, the database, and the helper.
 */
package taltelin.mneck;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;

import taltelin.mneck.classes.DialogChangeCompletedProgram;
import taltelin.mneck.classes.MParameters;
import taltelin.mneck.classes.measure.Converter;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.classes.program.ComplexOpened;
import taltelin.mneck.classes.workout.DialogWorkoutsWeek;
import taltelin.mneck.classes.workout.ManiCalendarDecorator;
import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.MainSliderClass;
import taltelin.mneck.helpers.Utils;

public class Home extends Fragment{
    /**
     * Built in onCreateView. onStart, the pro panel and the update methods all use it without a
     * null check, so they rely on a context having been present.
     */
    private MainSliderClass mainSliderClass;
    @BindView(R.id.lwPainM)
    TextView lwPainM;
    @BindView(R.id.lwPainMChange)
    TextView lwPainMChange;
    @BindView(R.id.lwPainMNhange)
    TextView lwPainMNhange;
    @BindView(R.id.lwPainN)
    TextView lwPainN;
    @BindView(R.id.fhBlock3Title)
    TextView fhBlock3Title;
    @BindView(R.id.fhBP)
    TextView fhBP;
    @BindView(R.id.fhCalendar)
    ImageView fhCalendar;
    @BindView(R.id.fhWorkoutsWeek)
    TextView fhWorkoutsWeek;
    @BindView(R.id.fhCal)
    MaterialCalendarView fhCal;
    @BindView(R.id.fhWorkoutsComment)
    TextView fhWorkoutsComment;
    @BindView(R.id.fhBPL)
    LinearLayout fhBPL;
    @BindView(R.id.fhViewHistory)
    Button fhViewHistory;
    @BindView(R.id.fhNoMeasurements)
    TextView fhNoMeasurements;
    @BindView(R.id.fhCustomWomen)
    ImageView fhCustomWomen;
    @BindView(R.id.fhWorkoutsWeekText)
    TextView fhWorkoutsWeekText;
    @BindView(R.id.fhAddMeasurement)
    TextView fhAddMeasurement;
    @BindView(R.id.fhHistory)
    TextView fhHistory;
    @BindView(R.id.fhProgramsSlider)
    ViewPager fhProgramsSlider;
    @BindView(R.id.fhBuffer)
    FrameLayout fhBuffer;
    @BindView(R.id.fhWomen2)
    ImageView fhWomen2;
    private Unbinder unbinder;
    /**
     * One cursor reused by every query in this class. Each query closes it before reassigning, and
     * onDestroy closes whatever is left.
     */
    Cursor currentCursor;
    PDBHelper helper;
    SQLiteDatabase sqlDB;
    @Override
    public void onStart() {
        super.onStart();
        // Each panel reloads on every start. checkProBuffer runs last, reading the slider's flags
        // only after updateDB and setCurrentPosition.
        setCalendar();
        fillMeasureData();
        mainSliderClass.updateDB();
        mainSliderClass.setCurrentPosition();
        checkProBuffer();
    }

    public void checkProBuffer() {
        // The panel is cleared first, so it shows only when the current check asks for it.
        bufferHide();
        // The buy-pro panel wins. The completed-program dialog opens only when no panel is needed,
        // and its callback reloads the slider so the newly chosen program shows.
        if (mainSliderClass.needShowProBar) {
            bufferSetVisible();
        }else if (mainSliderClass.isCurrentProgramCompleted) {
            DialogChangeCompletedProgram.init(getActivity(), sqlDB, () -> {
                mainSliderClass.updateDB();
                mainSliderClass.setCurrentPosition();
            });
        }
    }

    void bufferSetVisible(){
        // The buffer is made visible and emptied before the activity check, so with no activity it
        // stays visible but empty.
        fhBuffer.setVisibility(View.VISIBLE);
        fhBuffer.removeAllViews();
        if (getActivity() == null) return;
        // Inflated without attaching, so the layout params come from fhBuffer; the view is added
        // once it is fully wired.
        View buffer = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_buy_pro, fhBuffer, false);
        Complex complex = new Complex(getActivity(), Complex.getActiveComplex(getActivity()));
        ((TextView)buffer.findViewById(R.id.mvPro2)).setText(String.format("%s\n%s.", getString(R.string.mvPro2), complex.name.toUpperCase()));
        Glide.with(this).load(R.drawable.program3).into((ImageView) buffer.findViewById(R.id.mvProButt));
        buffer.findViewById(R.id.mvProb1).setOnClickListener(view -> {
            if (getActivity() != null) Money2.Companion.start(getActivity());
        });
        buffer.findViewById(R.id.mvProAds).setVisibility(View.GONE);
        // The second button resets the active program's progress and removes the panel, without
        // opening the purchase screen.
        buffer.findViewById(R.id.mvProb2).setOnClickListener(view -> {
            if (getActivity() != null) {
                Complex.resetProgress(getActivity(), sqlDB);
                bufferHide();
            }
        });;
        fhBuffer.addView(buffer);
    }
    void bufferHide(){
        try {
            // fhBuffer is null once onDestroyView has unbound the views, and any failure here is
            // ignored.
            if (fhBuffer != null) {
                fhBuffer.removeAllViews();
                fhBuffer.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
    }
    void adsResultShown(){
        // Returns early if the fragment is detached or its activity is closing.
        if (getContext() == null || getActivity() == null || getActivity().isFinishing()) return;
        // The next day is opened only on an open database not already locked by this thread.
        if (sqlDB != null && sqlDB.isOpen() && !sqlDB.isDbLockedByCurrentThread()){
            if (ComplexOpened.openNextDay(getContext(), sqlDB)){
                // The toast reads the day string, the number, then the is_now_opened string. For
                // day 3 it shows those two strings around 3, and Locale.US keeps the digits
                // Western.
                int day = Complex.goToTheNextWorkout(getContext(), sqlDB);
                Utils.toast(getContext(), String.format(Locale.US, "%s %d %s", getString(R.string.day), day, getString(R.string.is_now_opened)));
                bufferHide();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The cursor is closed before the database it reads from, and the helper is closed
            // last. Errors while closing are ignored.
            if (currentCursor != null) currentCursor.close();
            if (sqlDB != null) sqlDB.close();
            if (helper != null) helper.close();
        } catch (Exception e) { }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (getContext() != null){
            mainSliderClass = new MainSliderClass(rootView.findViewById(R.id.fhProgramsSlider),getContext(), getChildFragmentManager());
            // One helper for the fragment's life; a new view reuses it and its open database.
            if (helper == null) helper = new PDBHelper(getContext());
            sqlDB = helper.getReadableDatabase();
        }
        // A true sex flag picks the male artwork for both images, and false picks the female one.
        Glide.with(this).load(MParameters.getSex(getContext())?R.drawable.fh_cus_m: R.drawable.fh_cus).into(fhCustomWomen);
        fhWomen2.setImageResource(MParameters.getSex(getContext())? R.drawable.ic_home_men1: R.drawable.ic_home_wom1);
        rootView.findViewById(R.id.fhAddMeasurement).setOnClickListener(view -> {
            if (getActivity() != null) NewMeasurement.Companion.start(getActivity(), -1);
        });
        rootView.findViewById(R.id.fhHistory).setOnClickListener(view -> {
            // fhHistory opens History with page 1 and fhViewHistory with page 0.
            if (getActivity() != null) History.Start(getActivity(), 1);
        });
        rootView.findViewById(R.id.fhViewHistory).setOnClickListener(view -> {
            if (getActivity() != null) History.Start(getActivity(), 0);
        });
        // Both buttons assume the host activity is MainActivity.
        rootView.findViewById(R.id.fhFastWorkout).setOnClickListener(view -> {if (getActivity() != null) ((MainActivity)getActivity()).selectExercises();});
        rootView.findViewById(R.id.fhBlock4Start).setOnClickListener(view -> {if (getActivity() != null) ((MainActivity)getActivity()).selectExercises();});
        // All three weekly-goal views open the same dialog and pass setCalendar as its callback,
        // so the calendar redraws after the goal changes.
        rootView.findViewById(R.id.fhCalendar).setOnClickListener(view -> {if (getContext() != null) DialogWorkoutsWeek.showDialog(getContext(), this::setCalendar);});
        rootView.findViewById(R.id.fhWorkoutsWeek).setOnClickListener(view -> {if (getContext() != null) DialogWorkoutsWeek.showDialog(getContext(), this::setCalendar);});
        rootView.findViewById(R.id.fhWorkoutsWeekText).setOnClickListener(view -> {if (getContext() != null) DialogWorkoutsWeek.showDialog(getContext(), this::setCalendar);});

        return rootView;
    }

    void fillMeasureData(){
        // The window starts seven days before today. Dates are compared as YYYY-MM-DD text, which
        // sorts the same way as the dates do.
        Calendar c7 = Utils.getCalendar("");
        c7.add(Calendar.DAY_OF_MONTH, -7);
        int[] curr = new int[]{0,0};
        int haveMeasurements = 0;
        currentCursor = sqlDB.rawQuery("select * from tmeasures where strftime('%Y-%m-%d',mdate) >=  '" + Utils.getDateLine(c7, "-") +  "' order by mdate desc limit 1", null);
        if (currentCursor != null && currentCursor.getCount() > 0){
            haveMeasurements = 1;
            currentCursor.moveToFirst();
            // Pain scores are floored at 0 so they can index the painType array. With no rows in
            // the window, both pain labels keep their earlier text.
            curr[0] = Math.max(currentCursor.getInt(currentCursor.getColumnIndex("neck_pain1")),0);
            curr[1] = Math.max(currentCursor.getInt(currentCursor.getColumnIndex("neck_pain2")),0);
            lwPainM.setText(String.format(Locale.US,"%d/5\n%s", curr[0],getResources().getStringArray(R.array.painType)[curr[0]])) ;
            lwPainN.setText(String.format(Locale.US,"%d/5\n%s", curr[1],getResources().getStringArray(R.array.painType)[curr[1]])) ;
        }
        if (currentCursor != null) currentCursor.close();

        int[] prev = new int[]{0,0};
        // The earliest measurement in the window is the baseline. With only one row in the window,
        // both queries return it and both change labels show no_change.
        currentCursor = sqlDB.rawQuery("select * from tmeasures where strftime('%Y-%m-%d',mdate) >=  '" + Utils.getDateLine(c7, "-") + "' order by mdate asc limit 1", null);
        if (currentCursor != null && currentCursor.getCount() > 0){
            haveMeasurements = 1;
            currentCursor.moveToFirst();
            prev[0] = Math.max(currentCursor.getInt(currentCursor.getColumnIndex("neck_pain1")),0);
            prev[1] = Math.max(currentCursor.getInt(currentCursor.getColumnIndex("neck_pain2")),0);
            // The change is current minus baseline. A baseline of 4 and a current score of 2 shows
            // -2; a baseline of 1 and a current score of 3 shows +2.
            if (prev[0] > curr[0]) lwPainMChange.setText(String.format(Locale.US,"%s: %s%d", getString(R.string.cnage), "-", Math.abs(curr[0]-prev[0])));
            else if (prev[0] < curr[0]) lwPainMChange.setText(String.format(Locale.US,"%s: %s%d", getString(R.string.cnage), "+", Math.abs(curr[0]-prev[0])));
            else  lwPainMChange.setText(R.string.no_change);
            if (prev[1] > curr[1]) lwPainMNhange.setText(String.format(Locale.US,"%s: %s%d", getString(R.string.cnage), "-", Math.abs(curr[1]-prev[1])));
            else if (prev[1] < curr[1]) lwPainMNhange.setText(String.format(Locale.US,"%s: %s%d", getString(R.string.cnage), "+", Math.abs(curr[1]-prev[1])));
            else  lwPainMNhange.setText(R.string.no_change);
        }
        if (currentCursor != null) currentCursor.close();


        // Only rows with a positive first pressure count. The latest such row supplies all three
        // values, and Converter.cleanInt is given "-" for each.
        currentCursor = sqlDB.rawQuery("select * from tmeasures where pressure1>0 and strftime('%Y-%m-%d',mdate) >=  '" + Utils.getDateLine(c7, "-") + "' order by mdate desc limit 1", null);
        if (currentCursor != null && currentCursor.getCount() > 0){
            haveMeasurements = 1;
            currentCursor.moveToFirst();
            fhBPL.setVisibility(View.VISIBLE);
            fhBP.setText(String.format("%s/%s/%s", Converter.cleanInt(currentCursor.getInt(currentCursor.getColumnIndex("pressure1")),"-")
                    ,Converter.cleanInt(currentCursor.getInt(currentCursor.getColumnIndex("pressure2")),"-")
                    ,Converter.cleanInt(currentCursor.getInt(currentCursor.getColumnIndex("pressure3")),"-")));
        } else {
            fhBPL.setVisibility(View.GONE);
        }
        // haveMeasurements is set by any measurement in the window. It controls the "no
        // measurements" hint.
        fhNoMeasurements.setVisibility(haveMeasurements==1?View.GONE: View.VISIBLE);
        if (currentCursor != null) currentCursor.close();
    }
    void updateSliders(){
        mainSliderClass.updateDB();
        checkProBuffer();
    }
    void updateSlidersDB(){
        mainSliderClass.updateDB();
    }
    void setCalendar(){
        if (getContext() == null) return;

        Calendar c7 = Utils.getCalendar("");
        // dpStart is the first day of this week in the locale's week order, dp is six days later
        // (the week's end), and dp2 is 13 days before dp (the first day of the previous week). For
        // a week starting Monday the 10th, these are the 10th, the 16th and the 3rd.
        c7.set(Calendar.DAY_OF_WEEK,c7.getFirstDayOfWeek());
        String dpStart = Utils.getDateLine(c7, "-");
        c7.add(Calendar.DAY_OF_MONTH, 6);
        String dp = Utils.getDateLine(c7, "-");
        c7.add(Calendar.DAY_OF_MONTH, -13);
        String dp2 = Utils.getDateLine(c7, "-");
        int workoutsLeft = DialogWorkoutsWeek.getWorkoutsWeek(getContext());
        // Only rows with ldoing above 1 count as done workouts for this week.
        currentCursor = sqlDB.rawQuery("select count(*) as cn from tdcomplex where ldoing > 1 and  strftime('%Y-%m-%d',mdate) between  '" + dpStart +  "' and '" + dp + "'", null);
        int workoutsDone = 0;
        if (currentCursor != null && currentCursor.getCount() > 0) {
            currentCursor.moveToFirst();
            workoutsDone = currentCursor.getInt(currentCursor.getColumnIndex("cn"));
            workoutsLeft -= currentCursor.getInt(currentCursor.getColumnIndex("cn"));
        }
        if (currentCursor != null) currentCursor.close();
        // Extra workouts never make the count negative. With a goal of 3 and 4 done, left becomes
        // 0, the check icon shows, and the text reads 4/3.
        workoutsLeft = Math.max(workoutsLeft, 0);
        if (workoutsLeft == 0) fhCalendar.setImageResource(R.drawable.ic_check_yes);
        else fhCalendar.setImageResource(R.drawable.calendar_home);
        fhWorkoutsWeek.setText(String.format(Locale.US,"%d/%d", workoutsDone, DialogWorkoutsWeek.getWorkoutsWeek(getContext())));


        Calendar cNow21 = Utils.getCalendar("");
        // The visible range is three weeks: from the first day of the previous week to 20 days
        // later, the last day of next week. Starting on Monday the 3rd, it ends on Sunday the
        // 23rd.
        cNow21.set(Calendar.DAY_OF_WEEK,c7.getFirstDayOfWeek());
        cNow21.add(Calendar.DAY_OF_MONTH, -7);
        Calendar cNow50 = (Calendar)cNow21.clone();
        cNow50.add(Calendar.DAY_OF_MONTH, 20);
        fhCal.state().edit()
                .setMinimumDate(CalendarDay.from(cNow21.get(Calendar.YEAR), cNow21.get(Calendar.MONTH) + 1, cNow21.get(Calendar.DAY_OF_MONTH)))
                .setMaximumDate(CalendarDay.from(cNow50.get(Calendar.YEAR), cNow50.get(Calendar.MONTH) + 1, cNow50.get(Calendar.DAY_OF_MONTH)))
                .commit();
        fhCal.setDateTextAppearance(R.style.CalendarText);
        fhCal.setHeaderTextAppearance(R.style.CalendarHeader);
        fhCal.setWeekDayTextAppearance(R.style.CalendarWeekday);

        HashSet<CalendarDay> daysSet = new HashSet<>();
        int daysLen = 0;
        // Done days since the previous week's start are marked. lastDate ends as the date of the
        // final row the cursor returns, and daysLen is Utils.daysBetweenDates from that date to
        // today.
        currentCursor = sqlDB.rawQuery("select _id, strftime('%Y-%m-%d',mdate) as mdate from tdcomplex where ldoing > 1 and  strftime('%Y-%m-%d',mdate) >= '" + dp2 + "'", null);
        Calendar lastDate = null;
        if (currentCursor != null && currentCursor.getCount() > 0) {
            currentCursor.moveToFirst();
            while (!currentCursor.isAfterLast()) {
                lastDate = Utils.getCalendar(currentCursor.getString(currentCursor.getColumnIndex("mdate")));
                daysSet.add(CalendarDay.from(lastDate.get(Calendar.YEAR), lastDate.get(Calendar.MONTH) + 1, lastDate.get(Calendar.DAY_OF_MONTH)));
                currentCursor.moveToNext();
            };
            if (lastDate!=null) daysLen = Utils.daysBetweenDates(lastDate, Utils.getCalendar(""));
        }
        if (currentCursor != null) currentCursor.close();
        // The marks of an earlier start are dropped first, so only the current ones show.
        fhCal.removeDecorators();
        fhCal.addDecorator(new ManiCalendarDecorator(getContext(), R.drawable.calendar_week_bg, daysSet, ContextCompat.getColor(getContext(), R.color.Headline)));
        fhWorkoutsComment.setVisibility(View.VISIBLE);
        // addday sets how far from today planned days begin. It is 0 for the missed or today text
        // and 1 for the tomorrow text. Otherwise it stays 2 and the comment is hidden, which
        // includes the case of no done rows, where daysLen stays 0.
        int addday = 2;
        if (daysLen > 2) {
            fhWorkoutsComment.setText(R.string.fhWorkoutsCommentMissed);
            addday = 0;
        }else  if (daysLen == 2) {
            fhWorkoutsComment.setText(R.string.fhWorkoutsCommentToday);
            addday = 0;
        }
        else  if (daysLen == 1) {
            fhWorkoutsComment.setText(R.string.fhWorkoutsCommentTommorow);
            addday = 1;
        }
        else  fhWorkoutsComment.setVisibility(View.GONE);
        // With no workout done this week, the plan starts today whatever the last workout was.
        if (workoutsLeft == DialogWorkoutsWeek.getWorkoutsWeek(getContext())) addday = 0;

        // planned days: every second day from the next workout up to the end of the visible range
        Calendar nowDate = Utils.getCalendar("");
        nowDate.add(Calendar.DAY_OF_MONTH, addday);
        // Moving the bound one day later lets a planned date on the last shown day still pass the
        // before test. For example, with addday 1 and today the 12th, the plan marks the 13th,
        // 15th, 17th, 19th, 21st and 23rd.
        cNow50.add(Calendar.DAY_OF_MONTH, 1);
        HashSet<CalendarDay> daysSet2 = new HashSet<>();
        while (nowDate.before(cNow50)){
            daysSet2.add(CalendarDay.from(nowDate.get(Calendar.YEAR), nowDate.get(Calendar.MONTH) + 1, nowDate.get(Calendar.DAY_OF_MONTH)));
            nowDate.add(Calendar.DAY_OF_MONTH, 2);
        }
        fhCal.addDecorator(new ManiCalendarDecorator(getContext(), R.drawable.calendar_planned_bg, daysSet2, ContextCompat.getColor(getContext(), R.color.Headline)));

    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why bufferHide checks fhBuffer for
        // null.
        unbinder.unbind();
    }
}
