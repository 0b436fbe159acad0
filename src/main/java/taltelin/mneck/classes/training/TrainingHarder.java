/*
 * Reads and writes an integer hard coefficient in the private "myprefs" preferences under
 * "getGardCoeff", giving 0 when none was saved; apply writes in the background.
 */
package taltelin.mneck.classes.training;

import android.content.Context;
import android.content.SharedPreferences;

public class TrainingHarder {
    public static int getHardCoeff(Context context) {
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        return sp.getInt("getGardCoeff", 0);
    }

    public static void setHardCoeff(Context context, int hardCoeff) {
        SharedPreferences sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE);
        sp.edit().putInt("getGardCoeff", hardCoeff).apply();
    }
}
