/*
 * Builds a dialog that creates a reminder (nid -1) or edits an existing one held in a
 * NotificationClass. Widgets are filled from that object, and each listener writes straight back
 * to it: repeat type 1 or 2 from the radio buttons, one flag per weekday from seven labels, and
 * hour and minute from a TimePickerDialog. Nothing is saved until Set checks the name and, for
 * type 2, the weekdays, then saves. Delete removes an existing reminder. Set and Delete both
 * report through the optional NotifResult and then dismiss. For a new reminder the keyboard opens
 * on the name field.
 */
package taltelin.mneck.classes.notif;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import taltelin.mneck.R;
import taltelin.mneck.helpers.Utils;

public class NotificationDialog {
    /**
     * Called after a save or delete so the caller can reload its reminders.
     */
    public interface NotifResult{
        void resultant();
    }
    public static void init(Activity activity, int nid, NotifResult nr){
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_notification);

        NotificationClass notificationClass;
        // -1 gives a fresh default reminder; any other value loads the stored one with that id.
        if (nid==-1) notificationClass =new NotificationClass(activity);
        else notificationClass = new NotificationClass(activity, nid);

        final EditText name = dialog.findViewById(R.id.dnName);
        name.setText(notificationClass.name);

        ((TextView)dialog.findViewById(R.id.dnTitle)).setText(activity.getString(notificationClass.nid==-1?R.string.dntitle1:R.string.edit));
        ((TextView)dialog.findViewById(R.id.dnTime)).setText(Utils.getDateLine(notificationClass.time, "t"));

        ((RadioButton)dialog.findViewById(R.id.dnT1)).setChecked(notificationClass.repeatType ==1);
        ((RadioButton)dialog.findViewById(R.id.dnT2)).setChecked(notificationClass.repeatType ==2);
        // The weekday panel is shown only for repeat type 2. Each radio click sets the type and
        // recomputes this visibility.
        dialog.findViewById(R.id.dnT2LL).setVisibility(notificationClass.repeatType ==2?View.VISIBLE:View.GONE);
        dialog.findViewById(R.id.dnT1).setOnClickListener(v -> {
            notificationClass.repeatType =1;
            dialog.findViewById(R.id.dnT2LL).setVisibility(notificationClass.repeatType ==2?View.VISIBLE:View.GONE);
        });
        dialog.findViewById(R.id.dnT2).setOnClickListener(v -> {
            notificationClass.repeatType =2;
            dialog.findViewById(R.id.dnT2LL).setVisibility(notificationClass.repeatType ==2?View.VISIBLE:View.GONE);
        });

        ArrayList<String> dofs = Utils.getWeekDays();
        Integer[] dofIds = {R.id.lldof1,R.id.lldof2,R.id.lldof3,R.id.lldof4,R.id.lldof5,R.id.lldof6,R.id.lldof7};
        // Index i ties together weekday name i, dof flag i and view lldof(i+1). Both lists need at
        // least seven entries.
        for(int i=0; i<=6; i++){
            TextView day = dialog.findViewById(dofIds[i]);
            day.setSelected(notificationClass.dof.get(i));
            day.setText(dofs.get(i));
            // Copied to a local because the lambda needs an effectively final index. Example:
            // tapping lldof3 toggles its selection and stores it at dof index 2.
            int dayIndex = i;
            day.setOnClickListener(v -> {
                day.setSelected(!day.isSelected());
                notificationClass.dof.set(dayIndex, day.isSelected());
            });
        }

        dialog.findViewById(R.id.dnTime).setOnClickListener(view -> {

            // Opens in 24-hour mode at the stored time. The callback changes only the hour and
            // minute of the Calendar, then redraws the label.
            TimePickerDialog mTimePicker = new TimePickerDialog(activity
                    , (view1, hourOfDay, minutes) -> {
                notificationClass.time.set(Calendar.HOUR_OF_DAY, hourOfDay);
                notificationClass.time.set(Calendar.MINUTE, minutes);
                ((TextView) dialog.findViewById(R.id.dnTime)).setText(Utils.getDateLine(notificationClass.time, "t"));
            }, notificationClass.time.get(Calendar.HOUR_OF_DAY), notificationClass.time.get(Calendar.MINUTE), true);
            mTimePicker.show();
        });

        dialog.findViewById(R.id.dnDelete).setOnClickListener(view -> dialog.dismiss());
        // Delete is hidden for a new reminder, which has nothing stored yet.
        dialog.findViewById(R.id.dnDelete).setVisibility(notificationClass.nid==-1?View.GONE:View.VISIBLE);
        dialog.findViewById(R.id.dnDelete).setOnClickListener(view -> {
            notificationClass.delete();
            if (nr!=null) nr.resultant();
            dialog.dismiss();
        });
        // On a failed check a toast shows and the dialog stays open with its edits. Example: an
        // empty name fails first; a name with type 2 fails next when checkDof returns false.
        dialog.findViewById(R.id.dnSet).setOnClickListener(view -> {
            notificationClass.name = name.getText().toString();
            if (notificationClass.name.equals("")) {
                Utils.toast(activity, activity.getString(R.string.dnNameNoToast));
                return;
            }
            if (notificationClass.repeatType ==2 && !notificationClass.checkDof()) {
                Utils.toast(activity, activity.getString(R.string.dnt2Text));
                return;
            }
            notificationClass.save();
            if (nr!=null) nr.resultant();
            dialog.dismiss();
        });

        // name.post delays the focus request until the view is attached after show, so
        // showSoftInput has a focused field to open on.
        if (nid==-1) dialog.setOnShowListener(dialogInterface -> name.post(() -> {
            name.requestFocus();
            InputMethodManager imm = (InputMethodManager) name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(name, InputMethodManager.SHOW_IMPLICIT);
        }));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
            // Width comes from Utils.getDialogWidth and height wraps the content. No gravity is
            // set, so the dialog keeps the default centred position.
            dialog.getWindow().setLayout(Utils.getDialogWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
