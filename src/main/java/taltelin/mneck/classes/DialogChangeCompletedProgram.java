/*
 * Reuses the pro dialog layout to announce the active complex as completed and offer the next one.
 * The icon and the next program both use the active complex id plus one. The first button,
 * relabelled with nextgo, dismisses the dialog, makes that next id active and calls updatePrograms
 * so the caller can refresh. The second calls Complex.resetProgress on the passed database and
 * dismisses. A null or finishing activity shows nothing.
 */
package taltelin.mneck.classes;

import android.app.Activity;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import taltelin.mneck.R;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.classes.program.ComplexInfo;

public class DialogChangeCompletedProgram {
    /**
     * Called after the active complex changes; the caller reloads whatever it shows for programs.
     */
    public interface DialogChangeCompletedProgramInterface{
        void updatePrograms();
    }
    public static void init(Activity activity, SQLiteDatabase sqlDB, DialogChangeCompletedProgramInterface dccpi){
        if (activity==null||activity.isFinishing())return;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_home_pro);
        // Captured by the button listener, so the cid used on a click is the one read when the
        // dialog was built.
        Complex complex=new Complex(activity, Complex.getActiveComplex(activity));
        ((TextView)dialog.findViewById(R.id.mvPro2)).setText(String.format("%s: %s.", activity.getString(R.string.completed), complex.name.toUpperCase()));
        Glide
                .with(activity)
                .load(ComplexInfo.getIcon(activity, complex.cid+1))
                .into(((ImageView)dialog.findViewById(R.id.mvProButt)));
        ((Button)dialog.findViewById(R.id.mvProb1)).setText(activity.getString(R.string.nextgo));
        dialog.findViewById(R.id.mvProb1).setOnClickListener(view -> {
            dialog.dismiss();
            Complex.setActiveComplex(activity, complex.cid+1);
            // dccpi is called without a null check, so callers must pass a listener.
            dccpi.updatePrograms();
        });
        dialog.findViewById(R.id.mvProb2).setOnClickListener(view -> {
            Complex.resetProgress(activity, sqlDB);
            dialog.dismiss();
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
