/*
 * Shows a one-time feedback dialog that mails the user's text to the app's address. setFirstStart
 * stores a start date once. init shows the dialog only after more than six days from that date,
 * and only if it has never been shown. Sending adds system info to the message and opens an email
 * chooser.
 */
package taltelin.mneck.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import taltelin.mneck.R;
import taltelin.mneck.classes.rate.PreRate;

public class DialogBetterApp {
    public static void init(Activity a) {
        // A finishing activity can no longer host a dialog, so the call returns early instead of
        // showing one.
        if (a==null || a.isFinishing()) return;
        if (isNeedToShow(a)) {
            // The dialog is marked as shown before it appears, so closing it without sending still
            // prevents any later showing.
            a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("DialogBetterAppShowed", true).apply();
            Dialog dialog = new Dialog(a);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_review);
            EditText et = dialog.findViewById(R.id.drvText);
            //listeners
            dialog.findViewById(R.id.drvSend).setOnClickListener(v -> {
                dialog.dismiss();
                String text = et.getText().toString();
                // Empty text just closes the dialog; nothing is sent.
                if (!TextUtils.isEmpty(text)) {
                    text += PreRate.getSystemInfo(a);
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{a.getString(R.string.app_email)});
                    email.putExtra(Intent.EXTRA_SUBJECT, a.getString(R.string.app_name) + " - " + a.getString(R.string.rateSubject));
                    email.putExtra(Intent.EXTRA_TEXT, text);
                    // The message/rfc822 type limits the chooser to apps that handle email.
                    email.setType("message/rfc822");
                    a.startActivity(Intent.createChooser(email, a.getString(R.string.choose_email_provider)));
                }
            });
            dialog.setOnShowListener(dialog1 -> {
                // Posting to the field's queue runs the keyboard request after the dialog's views
                // are attached. SHOW_IMPLICIT makes the request only a hint, and a null service
                // skips it.
                et.post(() -> {
                    InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
                    et.requestFocus();
                });
            });
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogPoint;
                dialog.getWindow().setLayout(Utils.getDialogWidth(a, 90f), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
        }
    }
    public static void setFirstStart(Activity a) {
        // Only the first call stores a date. The check flag makes later calls do nothing, so the
        // stored date marks the earliest start.
        if (!a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("DialogBetterAppCheck", false)) {
            a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("DialogBetterAppCheck", true).apply();
            a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putString("DialogBetterAppDate", Utils.getNowToDb()).apply();
        }
    }
    private static boolean isNeedToShow(Activity a){
        //check if shown already
        if (a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("DialogBetterAppShowed", false)) return false;
        long days = Utils.daysBetweenDates(Utils.getCalendar(a.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("DialogBetterAppDate", "")), Utils.getCalendar(""));
        // A gap of seven or more whole days shows the dialog; six does not.
        return (days > 6);
    }
}
