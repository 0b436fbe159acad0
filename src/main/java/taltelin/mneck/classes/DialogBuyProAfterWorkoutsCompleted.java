/*
 * Shows a full-width dialog anchored to the bottom of the screen. It offers the purchase screen
 * and names the active complex in upper case under an icon loaded with Glide. The first button
 * dismisses the dialog and starts MoneyActivity. The second calls Complex.resetProgress with the
 * passed database and then dismisses. Nothing is shown when the activity is null or finishing.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import taltelin.mneck.MoneyActivity;
import taltelin.mneck.R;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.classes.program.ComplexInfo;

public class DialogBuyProAfterWorkoutsCompleted {
    public static void init(Activity activity, SQLiteDatabase sqlDB){
        // Showing a dialog on a finishing activity can fail because its window is going away,
        // hence the early return.
        if (activity==null||activity.isFinishing())return;
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_home_pro);
        // Loads the complex whose id getActiveComplex returns; its name fills the text below.
        Complex complex=new Complex(activity, Complex.getActiveComplex(activity));
        ((TextView)dialog.findViewById(R.id.mvPro2)).setText(String.format("%s: %s.", activity.getString(R.string.mvPro2), complex.name.toUpperCase()));
        Glide
                .with(activity)
                .load(ComplexInfo.getIcon(activity, 3))
                .into(((ImageView)dialog.findViewById(R.id.mvProButt)));
        dialog.findViewById(R.id.mvProb1).setOnClickListener(view -> {
            dialog.dismiss();
            MoneyActivity.Companion.start(activity);
        });
        dialog.findViewById(R.id.mvProb2).setOnClickListener(view -> {
            Complex.resetProgress(activity, sqlDB);
            dialog.dismiss();
        });
        // getWindow can return null, so styling is skipped in that case. The transparent
        // background lets the layout's own shape show, and MATCH_PARENT width with BOTTOM gravity
        // makes a bottom sheet.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
