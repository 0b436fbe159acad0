package taltelin.mneck.classes.rate;

import android.content.Context;

/**
 * Remembers that the user rated the app, so the rate prompts stop.
 */
public class TimeSettings {
    private static final String RATED = "isRatedBefore";

    public static boolean isRatedBefore(Context context) {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(RATED, false);
    }

    public static void setRated(Context context) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(RATED, true).apply();
    }
}
