package taltelin.mneck.classes.measure;

import android.content.Context;

/**
 * Turns measurement numbers into text and back; 0 or less means "not entered".
 */
public class Converter {
    private final Context context;

    public Converter(Context context) {
        this.context = context;
    }

    public static String cleanInt(int v, String empty) {
        // 0 and negative values both give the empty text.
        return v > 0 ? String.valueOf(v) : empty;
    }

    public static int getIntData(String s) {
        try {
            // Null or non-numeric input gives 0, which reads as "not entered". Spaces around a
            // number are allowed.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
