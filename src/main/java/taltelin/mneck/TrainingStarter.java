/*
 * Screen that shows a workout's settings and lets the user adjust them before the workout starts
 * or is saved. onCreate picks a mode from intent extras (a custom exercise list, a program workout
 * loaded by id, or edit mode), and each of those branches builds the Workout that the plus and
 * minus buttons then change. setTimeData redraws the summary after every change. The static Start*
 * helpers set the extras those branches read. Start hands the Workout to MTrain; in edit mode
 * Start instead writes it back into the ComplexTrain and saves it. Results from the exercise
 * editors replace the exercise list.
 */
package taltelin.mneck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import taltelin.mneck.classes.MSettings;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.classes.program.ComplexInfo;
import taltelin.mneck.classes.training.MTrain;
import taltelin.mneck.classes.workout.ComplexTrain;
import taltelin.mneck.classes.workout.ComplexTrainDelete;
import taltelin.mneck.classes.workout.ShowSpinner2;
import taltelin.mneck.classes.workout.Workout;
import taltelin.mneck.helpers.LocaleHelper;
import taltelin.mneck.helpers.Utils;

/**
 * The fields below are shared between onCreate, the click handler and the result callback; workout
 * is the single object they all read and change.
 */
public class TrainingStarter extends AppCompatActivity {
    /**
     * Title shown in stProgram and also passed to ShowSpinner2 with the exercise list.
     */
    String name;
    /**
     * Set by whichever mode branch runs in onCreate; every later handler dereferences it without a
     * null check.
     */
    Workout workout;
    /**
     * Loaded only in program and edit mode; it stays null for a custom workout, which hides the
     * delete menu item.
     */
    ComplexTrain ct = null;
    boolean canEditWorkoutPro = true;

    /**
     * Edit mode plus isStartEnabled=true, so the screen saves with stStart and also shows
     * stStartStart to begin training right away.
     */
    public static void StartEditModeWithStart(Activity activity, int cid) {
        Intent intent = new Intent(activity, TrainingStarter.class);
        intent.putExtra(TrainingStarter.isEDITMODE, true);
        intent.putExtra(TrainingStarter.CID, cid);
        intent.putExtra(TrainingStarter.isStartEnabled, true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * CID is -1 because a custom list has no stored workout; Start later passes that -1 to
     * MTrain.initWorkout.
     */
    public static void StartCustomWorkout(Activity activity, String ex) {
        Intent intent = new Intent(activity, TrainingStarter.class);
        intent.putExtra(TrainingStarter.isCUSTOM, true);
        intent.putExtra(TrainingStarter.EXERCISES, ex);
        intent.putExtra(TrainingStarter.CID, -1);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    public static void StartNextWorkout(Activity activity) {
        // Looks up the active workout id of the active program, then opens it exactly as
        // StartWorkout would.
        int nextWorkout = Complex.getActiveTrain(activity, Complex.getActiveComplex(activity));
        StartWorkout(activity, nextWorkout);
    }

    public static void StartWorkout(Activity activity, int cid) {
        Intent intent = new Intent(activity, TrainingStarter.class);
        intent.putExtra(TrainingStarter.isCOMPLEX, true);
        intent.putExtra(TrainingStarter.CID, cid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * Same as StartEditModeWithStart but without isStartEnabled, so only the save button is shown.
     */
    public static void StartEditMode(Activity activity, int cid) {
        Intent intent = new Intent(activity, TrainingStarter.class);
        intent.putExtra(TrainingStarter.isEDITMODE, true);
        intent.putExtra(TrainingStarter.CID, cid);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * Shows a range from 95% of the calories up to the full value. If both ends round to the same
     * whole number, the low end drops by one so the text still shows two numbers, e.g. c1=4 gives
     * c0=3.8, and both format as "4", so c0 becomes 2.8 and the result is "3 - 4"; with c1=100 the
     * range stays "95 - 100".
     */
    public static String getCalory(Workout workout) {
        float c1 = workout.getCalories();
        float c0 = c1 * .95f;
        if (String.format(Locale.US, "%.0f", c0).equals(String.format(Locale.US, "%.0f", c1))) {
            c0 -= 1;
        }
        return String.format(Locale.US, "%.0f - %.0f", c0, c1);
    }

    /**
     * Intent extra keys. onCreate checks isEDITMODE, isCUSTOM and isCOMPLEX only with hasExtra, so
     * their values do not matter; isStartEnabled must also be true.
     */
    public static final String isEDITMODE = "isEDITMODE";
    public static final String isStartEnabled = "isStartEnabled";
    public static final String isCUSTOM = "isCUSTOM";
    public static final String EXERCISES = "EXERCISES";
    public static final String isCOMPLEX = "isCOMPLEX";
    public static final String CID = "CID";
    /**
     * Program the workout belongs to, built from ct.ccid; null in custom mode, where -1 is sent to
     * TrainingSort as the program id.
     */
    Complex complex = null;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The context returned by LocaleHelper.onAttach becomes the base before the activity uses
        // it for resources.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.stCircles)
    TextView stCircles;
    @BindView(R.id.stDo)
    TextView stDo;
    @BindView(R.id.stRest)
    TextView stRest;
    @BindView(R.id.stExercisesImgs)
    RecyclerView stExercisesImgs;
    @BindView(R.id.stCirclesL)
    LinearLayout stCirclesL;
    @BindView(R.id.stDoL)
    LinearLayout stDoL;
    /**
     * Difficulty stepper row, made visible only in edit mode.
     */
    @BindView(R.id.stHardL)
    LinearLayout stHardL;
    @BindView(R.id.stCirclesMinus)
    ImageView stCirclesMinus;
    @BindView(R.id.stHardWorkout)
    ImageView stHardWorkout;
    @BindView(R.id.stCirclesPlus)
    ImageView stCirclesPlus;
    @BindView(R.id.stHardMinus)
    ImageView stHardMinus;
    @BindView(R.id.stHard)
    ImageView stHard;
    @BindView(R.id.stHardPlus)
    ImageView stHardPlus;
    @BindView(R.id.stDoMinus)
    ImageView stDoMinus;
    @BindView(R.id.stDoPlus)
    ImageView stDoPlus;
    @BindView(R.id.stRestMinus)
    ImageView stRestMinus;
    @BindView(R.id.stRestPlus)
    ImageView stRestPlus;
    @BindView(R.id.stPrepare)
    TextView stPrepare;
    @BindView(R.id.stPrepareMinus)
    ImageView stPrepareMinus;
    @BindView(R.id.stPreparePlus)
    ImageView stPreparePlus;
    @BindView(R.id.stActNum)
    TextView stActNum;
    @BindView(R.id.stLength)
    TextView stLength;
    @BindView(R.id.stCalories)
    TextView stCalories;
    @BindView(R.id.stProgram)
    TextView stProgram;
    @BindView(R.id.stEditExercises)
    TextView stEditExercises;
    @BindView(R.id.stEditExercisesLock)
    ImageView stEditExercisesLock;
    /**
     * Label switches to the save string in edit mode; stStartStart stays hidden unless
     * isStartEnabled is true.
     */
    @BindView(R.id.stStart)
    Button stStart;
    @BindView(R.id.stStartStart)
    Button stStartStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_training);
        // Must follow setContentView, since binding looks up the ids in the inflated layout.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        }

        //Custom workout
        if (getIntent().hasExtra(isCUSTOM)) {
            // The exercise string defaults to "" when the extra is absent.
            workout = new Workout(this, getIntent().getExtras().getString(EXERCISES, ""));
            name = getString(R.string.customProgram);
            setTitle(R.string.start);
            stHardWorkout.setImageResource(ComplexInfo.getHardLevel(workout.getHard()));
            // The lock icon is hidden for custom lists.
            stEditExercisesLock.setVisibility(View.GONE);
        }

        // These checks are not exclusive: if more than one mode key were present, a later branch
        // would overwrite workout, ct and name. Each Start* helper sets only one of them.
        if (getIntent().hasExtra(isCOMPLEX)) {
            ct = new ComplexTrain(this, getIntent().getExtras().getInt(CID));
            // Called before ct's time fields are copied into the Workout on the next lines.
            ct.updateTimeIfCustom();
            complex = new Complex(this, ct.ccid);
            workout = new Workout(this, ct.tready, ct.tdo, ct.trest, 1, ct.exercises);
            // With the custom work time setting on, the workout is marked as having one shared
            // do-time, so setTimeData shows the stDoL row.
            if(MSettings.isCustomWorkTime(this)){
                workout.setTimes(true);
                workout.setHasDifferentTime(false);
            }
            // Two-line title: program name, then the workout's short name.
            name = Complex.getName(this, complex.name, ct.ccid) + "\n" + ct.getShortName();
            setTitle(R.string.start);
            stHardWorkout.setImageResource(ComplexInfo.getHardLevel(workout.getHard()));
            stEditExercisesLock.setVisibility(ct.canBeEdited() ? View.GONE : View.VISIBLE);
            canEditWorkoutPro = ct.canBeEdited();
        }
        // Edit mode copies ct.hard into the workout and swaps the circles row and difficulty badge
        // for the difficulty stepper.
        if (getIntent().hasExtra(isEDITMODE)) {
            //Edit mode
            ct = new ComplexTrain(this, getIntent().getExtras().getInt(CID));
            complex = new Complex(this, ct.ccid);
            workout = new Workout(this, ct.tready, ct.tdo, ct.trest, 1, ct.exercises);
            workout.setHard(ct.hard);
            name = Complex.getName(this, complex.name, ct.ccid) + "\n" + ct.getShortName();
            stStart.setText(getString(R.string.save));
            stHardL.setVisibility(View.VISIBLE);
            stCirclesL.setVisibility(View.GONE);
            stHardWorkout.setVisibility(View.GONE);
            stHard.setImageResource(ComplexInfo.getHardLevel(workout.getHard()));
            setTitle(R.string.edit);
            stEditExercisesLock.setVisibility(ct.canBeEdited() ? View.GONE : View.VISIBLE);
            canEditWorkoutPro = ct.canBeEdited();
        }
        // The key must be present and true before the extra start button is shown.
        if (getIntent().hasExtra(isStartEnabled)) {
            if (getIntent().getExtras().getBoolean(isStartEnabled, false)) {
                stStartStart.setVisibility(View.VISIBLE);
            }
        }
        stProgram.setText(name);

        setTimeData();
    }

    /**
     * Rebuilds every summary field from workout, so length and calories follow each change. The
     * do-time row is hidden when exercises have different times, because a single value would not
     * apply to all of them.
     */
    void setTimeData() {
        stActNum.setText(String.format(Locale.US, "%d", workout.getExercisesCount()));
        stDoL.setVisibility(workout.getHasDifferentTime() ? View.GONE : View.VISIBLE);
        stLength.setText(Utils.getTimeWrite(workout.getWorkoutTime()));
        stCalories.setText(getCalory(workout));
        stDo.setText(String.valueOf(workout.getTimeDo()));
        stPrepare.setText(String.valueOf(workout.getTimePrepare()));
        stRest.setText(String.valueOf(workout.getTimeRest()));
        stCircles.setText(String.valueOf(workout.getCircles()));
        ShowSpinner2.showResult(this, stExercisesImgs, workout, name);
    }

    /**
     * Steppers clamp their values: circles never go below 1, do-time moves in steps of 5 with a
     * floor of 10, and rest and prepare have a floor of 0. Do-time changes pass true to setTimes
     * and the others pass false.
     */
    @OnClick({
            R.id.stCirclesMinus, R.id.stCirclesPlus, R.id.stDoMinus, R.id.stDoPlus,
            R.id.stRestMinus, R.id.stRestPlus, R.id.stPrepareMinus, R.id.stPreparePlus, R.id.stEditExercises,
            R.id.stHardMinus, R.id.stHardPlus, R.id.stStart, R.id.stStartStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stCirclesMinus:
                workout.setCircles(workout.getCircles() > 1 ? workout.getCircles() - 1 : 1);
                workout.setTimes(false);
                setTimeData();
                break;
            case R.id.stCirclesPlus:
                workout.setCircles(workout.getCircles() + 1);
                workout.setTimes(false);
                setTimeData();
                break;
            case R.id.stDoMinus:
                // Examples: 17 becomes 12; 12 is under 15, so it becomes 10; 10 stays 10.
                workout.setTimeDo(workout.getTimeDo() >= 15 ? workout.getTimeDo() - 5 : 10);
                workout.setTimes(true);
                setTimeData();
                break;
            case R.id.stDoPlus:
                workout.setTimeDo(workout.getTimeDo() + 5);
                workout.setTimes(true);
                setTimeData();
                break;
            case R.id.stRestMinus:
                // Values under 5 snap to 0, e.g. 3 becomes 0 rather than -2.
                workout.setTimeRest(workout.getTimeRest() >= 5 ? workout.getTimeRest() - 5 : 0);
                workout.setTimes(false);
                setTimeData();
                break;
            case R.id.stRestPlus:
                workout.setTimeRest(workout.getTimeRest() + 5);
                workout.setTimes(false);
                setTimeData();
                break;
            case R.id.stPrepareMinus:
                workout.setTimePrepare(workout.getTimePrepare() >= 5 ? workout.getTimePrepare() - 5 : 0);
                workout.setTimes(false);
                setTimeData();
                break;
            case R.id.stPreparePlus:
                workout.setTimePrepare(workout.getTimePrepare() + 5);
                workout.setTimes(false);
                setTimeData();
                break;
            case R.id.stEditExercises:
                if (false) {
                    Money2.Companion.start(this);
                    break;
                }
                // Edit mode opens the full editor and other modes the plain one; both get -1 for a
                // missing program or workout. The edited list comes back through onActivityResult.
                if (getIntent().hasExtra(isEDITMODE)) {
                    TrainingSort.EditWorkoutFullMode(this, complex != null ? complex.cid : -1, ct != null ? ct.workout_id : -1,
                            workout.getExercies(),
                            workout.getTimePrepare(),
                            workout.getTimeDo(),
                            workout.getTimeRest()
                    );
                } else {
                    TrainingSort.EditWorkout(this,
                            complex != null ? complex.cid : -1, ct != null ? ct.workout_id : -1,
                            workout.getExercies(),
                            workout.getTimePrepare(),
                            workout.getTimeDo(),
                            workout.getTimeRest()
                    );
                }
                break;
            case R.id.stHardMinus:
                // Difficulty stays within 1..3. setTimeData is not called because no summary field
                // shows difficulty.
                if (workout.getHard() > 1) workout.setHard(workout.getHard() - 1);
                stHard.setImageResource(ComplexInfo.getHardLevel(workout.getHard()));
                break;
            case R.id.stHardPlus:
                if (workout.getHard() < 3) workout.setHard(workout.getHard() + 1);
                stHard.setImageResource(ComplexInfo.getHardLevel(workout.getHard()));
                break;
            case R.id.stStart:
                // setData copies the edited workout into ct and save stores it; finish then plays
                // the back animation.
                if (getIntent().hasExtra(isEDITMODE)) {
                    if (ct != null) {
                        ct.setData(workout);
                        ct.save();
                    }
                    overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
                    finish();
                } else {
                    // super.finish skips this class's finish override, so the forward transition
                    // set on the next line is not replaced by the back animation.
                    startActivity(MTrain.initWorkout(this, getIntent().getExtras().getInt(CID), workout));
                    overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
                    super.finish();
                }
                break;
            // Starts training with the current workout in any mode; it never calls ct.save, so
            // edits made here are not stored.
            case R.id.stStartStart: {
                startActivity(MTrain.initWorkout(this, getIntent().getExtras().getInt(CID), workout));
                overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
                super.finish();
                break;
            }
        }
    }

    /**
     * Every finish call, including the home button and delete paths, ends with the reverse slide
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    /**
     * A null intent is ignored. Each editor returns the new exercise list under its own extra key;
     * the list is parsed into workout and the screen is redrawn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null) return;
        if (requestCode == ExercisesSwipe.RESULT_CODE) {
            String returnStringResult = intent.getStringExtra("el0009");
            if (returnStringResult != null) {
                workout.parseExercises(returnStringResult);
                setTimeData();
            }
        }
        if (requestCode == TrainingSort.RESULT_CODE) {
            String returnStringResult = intent.getStringExtra("EXERCISES");
            if (returnStringResult != null) {
                workout.parseExercises(returnStringResult);
                setTimeData();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_set_train, menu);
        // Shown only when a workout was loaded and ct allows deletion, so custom mode never shows
        // it.
        menu.findItem(R.id.menu_delete_workout).setVisible(ct != null && ct.canBeDeleted());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.menu_delete_workout) {
            // ct is non-null here because the item is only visible when ct exists.
            ComplexTrainDelete.delete(this, ct.ccid, ct.workout_id);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
