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
        for (String ds : lines) {
            // indexOf finds the first occurrence, so a repeated sentence gets its bullet on the
            // earlier copy, and an empty piece gets a span of zero length.
            str.setSpan(new BulletSpan(16, bulletColor), string.indexOf(ds), string.indexOf(ds) + ds.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return str;
    }
}
