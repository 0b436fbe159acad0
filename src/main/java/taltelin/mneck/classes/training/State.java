/*
 * Saves and restores an in-progress training session in the "myprefs" preferences so an
 * interrupted workout can be resumed. saveState writes the workout timings, exercise string and
 * progress counters, and sets the hasstate flag. The one-argument constructor reads the same keys
 * back, and hasState and nullState read and clear that flag. showDialog lets the user resume
 * through TrainActivity or drop the saved session.
 */
package taltelin.mneck.classes.training;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import taltelin.mneck.R;
import taltelin.mneck.TrainActivity;
import taltelin.mneck.classes.MSettings;
import taltelin.mneck.classes.workout.Workout;
import taltelin.mneck.helpers.Utils;

public class State {
    public static final String RESTORE = "restoreMe";
    private Context context;
    //params
    public int trainId;
    //state
    private int states;
    public int seconds;
    public int currentAct;
    public int workSeconds;

    Workout workout;

    /**
     * Rebuilds a session from the keys saveState writes. Missing timing keys fall back to the
     * user's custom times from MSettings. A missing exercises key becomes an empty string, trainId
     * becomes -1 and the counters become 0.
     */
    public State(Context context) {
        this.context = context;
        SharedPreferences p = context.getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
        workout = new Workout(
                context,
                p.getInt("timePrepare", MSettings.getCustomReadyTime(context)),
                p.getInt("timeDo", MSettings.getCustomWorkTime(context)),
                p.getInt("timeRest", MSettings.getCustomRestTime(context)),
                1,
                p.getString("exercises", "")
        );
        trainId = p.getInt("trainId", -1);

        states = p.getInt("states", 0);
        seconds = p.getInt("seconds", 0);

        currentAct = p.getInt("currentAct", 0);
        workSeconds = p.getInt("workSeconds", 0);
    }
    /**
     * Starts a fresh session around the given workout. trainId and the counters keep Java's
     * default of 0, not the -1 the restoring constructor uses for a missing trainId.
     */
    public State(Context context, Workout workout) {
        this.context = context;
        this.workout = workout;
    }

    public static Boolean hasState(Context context){
        return context.getSharedPreferences("myprefs", Activity.MODE_PRIVATE).getBoolean("hasstate", false);
    }
    /**
     * Only the flag is cleared. The other keys stay until the next saveState overwrites them, so
     * the restoring constructor would still read the old values.
     */
    public static void nullState(Context context){
        SharedPreferences.Editor e = context.getSharedPreferences("myprefs", Activity.MODE_PRIVATE).edit();
        e.putBoolean("hasstate", false);
        e.apply();
    }

    /**
     * Offers to resume a saved workout. Continue opens TrainActivity with RESTORE set, and finish
     * drops the saved state. It uses the exit dialog's layout, whose continue / finish pair fits.
     */
    public static void showDialog(Activity activity){
        // Nothing sets the dialog non-cancelable, so back or an outside tap closes it without
        // either action and the saved state remains.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_exit_train);
        //listeners
        dialog.findViewById(R.id.detContinue).setOnClickListener(v -> {
            dialog.dismiss();
            Intent i = new Intent(activity, TrainActivity.class);
            i.putExtra(RESTORE, true);
            activity.startActivity(i);
        });
        dialog.findViewById(R.id.detFinish).setOnClickListener(v -> {
            dialog.dismiss();
            nullState(activity);
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    void saveState(){
        SharedPreferences p = context.getSharedPreferences("myprefs", Activity.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        e.putString("exercises", workout.getExercies());
        e.putInt("workSeconds", workSeconds);
        e.putInt("timeRest", workout.getTimeRest());
        e.putInt("timeDo", workout.getTimeDo());
        e.putInt("timePrepare", workout.getTimePrepare());
        e.putInt("states", states);
        e.putInt("trainId", trainId);
        e.putInt("seconds", seconds);
        e.putInt("currentAct", currentAct);
        // The flag goes into the same editor as the values, so one apply publishes them together.
        e.putBoolean("hasstate", true);
        e.apply();
    }

}
