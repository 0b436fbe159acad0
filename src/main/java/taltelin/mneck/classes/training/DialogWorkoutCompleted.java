/*
 * Shows a summary dialog for a finished workout and reports back through the Result callback. The
 * fields come from the given MTrain: next workout date, exercise count, elapsed seconds and
 * calories. complete() runs only after the user taps Next.
 */
package taltelin.mneck.classes.training;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import java.util.Locale;

import taltelin.mneck.R;
import taltelin.mneck.helpers.Utils;

public class DialogWorkoutCompleted {
    public interface Result {
        void complete();
    }
    public static void init(Activity activity, MTrain train, Result result){
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_train_done);
        // With cancel off, back and outside taps cannot close the dialog, so dtdNext is the only
        // way out. The exercises field shows getCurrentExercise() + 1, so a value of 4 displays as
        // 5. Locale.US keeps a dot in the calorie figure.
        dialog.setCancelable(false);
        ((TextView)dialog.findViewById(R.id.dtdNextDate)).setText(String.format("%s %s", activity.getString(R.string.planworkout), train.getNextWorkoutDate()));
        ((TextView)dialog.findViewById(R.id.dtdExercises)).setText(String.valueOf(train.getCurrentExercise() + 1));
        ((TextView)dialog.findViewById(R.id.dtdTime)).setText(Utils.getTimeWrite(train.seconds));
        ((TextView)dialog.findViewById(R.id.dtdCalory)).setText(String.format(Locale.US, "%.1f", train.getConsumedCalories()));
        dialog.findViewById(R.id.dtdNext).setOnClickListener(v -> {
            dialog.dismiss();
            result.complete();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity, 95f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
