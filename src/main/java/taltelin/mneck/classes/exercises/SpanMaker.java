package taltelin.mneck.classes.exercises;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import androidx.core.content.ContextCompat;

import taltelin.mneck.R;

public class SpanMaker {
    /**
     * Turns each ". " into a line break and puts a bullet on every resulting sentence.
     */
    public static SpannableStringBuilder getSpan(Context context, String string) {
        if (string == null || string.equals("")) return new SpannableStringBuilder("");
        string = string.replaceAll("\\. ", ";\n");
        String[] lines = string.split(";\n");
        SpannableStringBuilder str = new SpannableStringBuilder(string);
        int bulletColor = ContextCompat.getColor(context, R.color.Subhead);
        int from = 0;
        for (String ds : lines) {
            // Each sentence is looked for after the one before, so a repeated sentence gets its
            // own bullet, and an empty piece gets a span of zero length.
            from = string.indexOf(ds, from);
            str.setSpan(new BulletSpan(16, bulletColor), from, from + ds.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            from += ds.length();
        }
        return str;
    }
}
