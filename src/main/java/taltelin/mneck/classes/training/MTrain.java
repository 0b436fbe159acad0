/*
 * Holds the live state of one workout run and drives it through its steps. A run is built either
 * from Intent extras, which initWorkout writes under the same keys, or from a State saved by
 * saveState. When the circle count is above 1, setExerciseParser repeats the exercise list that
 * many times. For each exercise a caller sets the side count with startExerciseCycle, then calls
 * nextStep to move through the Steps state machine, while getStepLength, getExerciseTimeLeft and
 * getSecondsLeft derive timers from currentExercise, currentStep and currentExerciseSides.
 * saveTraining ends the run by clearing the saved state and inserting a result row.
 */
package taltelin.mneck.classes.training;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import taltelin.mneck.TrainActivity;
import taltelin.mneck.classes.exercises.ExerciseData;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.classes.workout.Workout;
import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.Utils;

public class MTrain {

    /**
     * These keys link initWorkout to the constructor; each value must match on both sides or the
     * extra reads as 0 or "".
     */
    public static final String TDO = "perioddo";
    public static final String TREST = "resttime";
    public static final String TREADY = "getrtime";
    public static final String CIRCLES = "circles";
    public static final String EXERCISES = "lact";
    public static final String CID = "complexid";
    public int trainId;

    private String workoutStartTime;

    public Workout workout;


    /**
     * Seconds between the two sides of a two-sided exercise; it is added once to that exercise's
     * length.
     */
    public static final int timeSwitchSides = 5;

    private Context context;

    public boolean[] countdownSpoken = new boolean[]{false, false, false};

    /**
     * Set only by the restore constructor from the saved seconds; seconds itself starts at 0
     * again.
     */
    public int restoredTime = 0;
    public static final float caloryBasis = 0.18055555F;

    public boolean halfTimeSpoken = false;

    public boolean trainFinished = false;
    public boolean nullState = false;
    public int normalExercisesCount = 0;

    public long startTime = 0;
    public int seconds = 0;
    public float workSeconds = 0;
    /**
     * Stays -1 until the first nextStep stamps the step's start in milliseconds.
     */
    public long startStepTime = -1;
    public Steps currentStep = Steps.NONE;

    public enum Steps {
        NONE,
        STARTING,
        PREPARE,
        DO,
        REST,
        SWITCH_SIDE,
        DO_OTHER_SIDE,
        FINISH
    }

    //sides
    private int currentExerciseSides = -1;
    private int currentExercise = 0;

    public MTrain(Context context, Intent intent) {
        this.context = context;
        trainId = intent.getExtras().getInt(CID);
        workoutStartTime = Utils.getNowToDb();
        workout = new Workout(context,
                intent.getExtras().getInt(TREADY),
                intent.getExtras().getInt(TDO),
                intent.getExtras().getInt(TREST),
                intent.getExtras().getInt(CIRCLES),
                intent.getExtras().getString(EXERCISES, ""));

        // Must follow building the workout, because it expands the exercise list for the circles.
        setExerciseParser();
    }

    /**
     * Rebuilds a stopped workout from the last saveState, so it continues at the saved exercise
     * with its time and work already counted.
     */
    public static MTrain RestoreState(Context context) {
        return new MTrain(context, new State(context));
    }

    private MTrain(Context context, State state) {
        this.context = context;
        trainId = state.trainId;
        workoutStartTime = Utils.getNowToDb();
        workout = state.workout;
        restoredTime = state.seconds;
        workSeconds = state.workSeconds;
        currentExercise = state.currentAct;
        // Runs on the restored workout as well, so circles are expanded in the same way as in a
        // fresh start.
        setExerciseParser();
    }

    /**
     * Saves the running workout (exercises, times, current exercise, seconds) for RestoreState.
     */
    public void saveState() {
        State state = new State(context, workout);
        state.trainId = trainId;
        state.seconds = seconds;
        // Goes through getCurrentExercise, so an index moved past the end is saved as the last
        // exercise.
        state.currentAct = getCurrentExercise();
        state.workSeconds = (int) workSeconds;
        state.saveState();
    }

    public static Intent initWorkout(Context context, int trainId, Workout w) {
        Intent intent = new Intent(context, TrainActivity.class);
        intent.putExtra(CID, trainId);
        intent.putExtra(EXERCISES, w.getExercies());
        intent.putExtra(TREST, w.getTimeRest());
        intent.putExtra(TDO, w.getTimeDo());
        intent.putExtra(TREADY, w.getTimePrepare());
        intent.putExtra(CIRCLES, w.getCircles());
        return intent;
    }

    public void countDownSpokenClear() {
        this.countdownSpoken[0] = false;
        this.countdownSpoken[1] = false;
        this.countdownSpoken[2] = false;
    }

    public float getConsumedCalories() {
        // Calories are work seconds times caloryBasis; 100 work seconds give about 18.06, which
        // saveTraining stores as 18.
        return workSeconds * caloryBasis;
    }

    private int getExerciseTime() {
        // The full cycle of the current exercise: with prepare 10, do 30 and rest 15, one side
        // gives 55 and two sides give 10 + (60 + 5) + 15 = 90.
        return workout.getTimePrepare()
                + (currentExerciseSides == 1
                ? workout.getExerTimes().get(currentExercise)
                : workout.getExerTimes().get(currentExercise) * 2 + MTrain.timeSwitchSides)
                + workout.getTimeRest();
    }

    private String getExercisesDoneInFact() {
        StringBuilder sb = new StringBuilder();
        // Writes id:time pairs from the first exercise through the current one, separated by
        // spaces, for example "3:30 7:45".
        for (int i = 0; i <= this.currentExercise; i++) {
            if (!sb.toString().equals("")) sb.append(" ");
            sb.append(workout.getExerIds().get(i));
            sb.append(":");
            sb.append(workout.getExerTimes().get(i));
        }
        return sb.toString();
    }

    public void startExerciseCycle(int currentExerciseSides) {
        this.currentExerciseSides = currentExerciseSides;
        this.currentStep = Steps.STARTING;
    }

    /**
     * The two-sided check comes before the zero-rest check, so the other side is still done when
     * rest is 0; REST and any other step lead to FINISH.
     */
    private Steps getNextStep() {
        if (currentStep == Steps.STARTING && workout.getTimePrepare() == 0) return Steps.DO;
        if (currentStep == Steps.STARTING) return Steps.PREPARE;
        if (currentStep == Steps.PREPARE) return Steps.DO;
        if (currentStep == Steps.DO && currentExerciseSides == 2) return Steps.SWITCH_SIDE;
        if (currentStep == Steps.SWITCH_SIDE) return Steps.DO_OTHER_SIDE;
        if ((currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE) && workout.getTimeRest() == 0)
            return Steps.FINISH;
        if (currentStep == Steps.DO) return Steps.REST;
        if (currentStep == Steps.DO_OTHER_SIDE) return Steps.REST;
        return Steps.FINISH;
    }


    public boolean hasNextActivity() {
        return currentExercise + 1 < workout.getExercisesCount();
    }

    public void moveToNextExercise() {
        currentExercise++;
    }

    public int getCurrentExercise() {
        // Clamps the index to the last exercise once moveToNextExercise has gone past the end.
        if (currentExercise < workout.getExercisesCount()) return currentExercise;
        else
            return workout.getExercisesCount() - 1;
    }

    public int getNextExercise() {
        if (hasNextActivity()) return currentExercise + 1;
        else return 0;
    }

    public void nextStep() {
        currentStep = getNextStep();
        startStepTime = System.currentTimeMillis();
    }

    public int getStepLength() {
        switch (currentStep) {
            case PREPARE:
                return workout.getTimePrepare();
            case REST:
                return workout.getTimeRest();
            case SWITCH_SIDE:
                return timeSwitchSides;
            case DO:
            case DO_OTHER_SIDE:
                return workout.getExerTimes().get(currentExercise);

        }
        // STARTING, FINISH and NONE have no length.
        return 0;
    }

    public int getExerciseTimeLeft(int currentStepTimeDone) {
        // Each case subtracts the parts already finished from the full cycle; with the 90-second
        // two-sided example, DO at 12 seconds done leaves 90 - 10 - 12 = 68, and SWITCH_SIDE at 2
        // leaves 90 - 10 - 30 - 2 = 48.
        switch (currentStep) {
            case REST:
                return getExerciseTime() - workout.getTimePrepare() - ((currentExerciseSides == 1 ? workout.getExerTimes().get(currentExercise) : workout.getExerTimes().get(currentExercise) * 2 + MTrain.timeSwitchSides)) - currentStepTimeDone;
            case SWITCH_SIDE:
                return getExerciseTime() - workout.getTimePrepare() - workout.getExerTimes().get(currentExercise) - currentStepTimeDone;
            case DO_OTHER_SIDE:
                return getExerciseTime() - workout.getTimePrepare() - workout.getExerTimes().get(currentExercise) - MTrain.timeSwitchSides - currentStepTimeDone;
            case STARTING:
                return getExerciseTime();
            case PREPARE:
                return getExerciseTime() - currentStepTimeDone;
            case DO:
                return getExerciseTime() - workout.getTimePrepare() - currentStepTimeDone;
            case FINISH:
            case NONE:
            default:
                return 0;
        }
    }

    public int getSecondsLeft(int currentSecondsDone) {
        int resultSeconds = 0;
        // The whole list is counted only before anything has run (first exercise, 0 passed in);
        // otherwise counting starts after the current exercise.
        int index = (currentExercise == 0 && currentSecondsDone == 0) ? 0 : currentExercise + 1;
        //All exercises
        for (; index < workout.getExercisesCount(); index++) {
            // The side count is looked up for each exercise here, rather than taken from
            // currentExerciseSides, which belongs only to the current exercise.
            int exerciseSides = ExerciseData.getSides(context, workout.getExerIds().get(index));
            int sidesTime = exerciseSides == 1 ? workout.getExerTimes().get(index) : (workout.getExerTimes().get(index) * 2 + MTrain.timeSwitchSides);
            resultSeconds += sidesTime + workout.getTimePrepare() + workout.getTimeRest();
        }
        // With three one-sided exercises of 55 seconds each and the run on the second one, passing
        // 20 gives 55 + 20 = 75.
        return resultSeconds + currentSecondsDone;
    }


    public void saveTraining() {
        nullState = true;
        trainFinished = true;
        // A saved workout is no longer offered to continue once it is done.
        State.nullState(context);
        // A trainId of -1 skips marking a program workout as done.
        if (trainId != -1) Complex.setCTrainDone(context, trainId);
        PDBHelper mDBHelper = new PDBHelper(context);
        SQLiteDatabase mDb = mDBHelper.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("ldoing", seconds);
        cv.put("lcalory", (int) getConsumedCalories());
        cv.put("ctid", trainId);
        cv.put("actids", getExercisesDoneInFact());
        cv.put("mdate", workoutStartTime);
        // The row stores the elapsed seconds, the truncated calories, the exercises done so far
        // and the start time taken at construction.
        mDb.insert("tdcomplex", null, cv);

        mDb.close();
        mDBHelper.close();
    }

    public void setExerciseParser() {
        if (workout.getCircles()>1) { //Circles
            String mainActs = workout.getExercies();
            int circles = workout.getCircles();
            StringBuilder sb = new StringBuilder().append(mainActs);
            // Appends the list circles - 1 more times, so "a b" with 3 circles becomes "a b a b a
            // b".
            while (circles > 1) {
                sb.append(" ").append(mainActs);
                circles--;
            }
            workout.parseExercises(sb.toString());
        }
        // Gives the length of one circle, for example 6 exercises over 3 circles gives 2.
        normalExercisesCount = workout.getExercisesCount() / workout.getCircles();
    }

    public boolean isWorkingNow() {
        return currentStep == Steps.DO || currentStep == Steps.DO_OTHER_SIDE;
    }


}
