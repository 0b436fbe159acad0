/*
 * Reads user settings from two preference stores. The constructor copies sound, vibration and
 * orientation from the default shared preferences. The static timer methods keep a custom-or-not
 * flag for the work, rest and ready timers in the private "myprefs" file, and read each timer's
 * length as a string from the default preferences. Each length getter falls back to a fixed value
 * when the string cannot be parsed or is out of range.
 */
package taltelin.mneck.classes;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class MSettings {
    public Boolean prefSoundMine;
    public Boolean vivrate;
    public Integer orientation;
    public MSettings(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefSoundMine = prefs.getBoolean("prefSoundMine", false);
        vivrate = prefs.getBoolean("vibrate", false);
        // Orientation is stored as a string and parsed here, with "1" used when it is unset.
        orientation = Integer.valueOf(prefs.getString("preforient", "1"));
    }

    //Work timer
    public static boolean isCustomWorkTime(Context context){return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomWorkTime", false);}
    public static void setCustomWorkTime(Context context, boolean isCustom){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomWorkTime", isCustom).apply();
    }
    public static int getCustomWorkTime(Context context){
        int res = 30;
        try {
            res = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomWorkTime", "30"));
        }catch (Exception e){res = 30;}
        // Values under 10 fall back to 30, so "8" gives 30 while "45" gives 45.
        return (res<10 ? 30 : res);
    }

    //Rest timer
    public static boolean isCustomRestTime(Context context){return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomRestTime", false);}
    public static void setCustomRestTime(Context context, boolean isCustom){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomRestTime", isCustom).apply();
    }
    public static int getCustomRestTime(Context context){
        int res = 10;
        try {
            // The unset default "5" comes back as 5, but a parse failure gives 10; zero is
            // allowed.
            res = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomRestTime", "5"));
        }catch (Exception e){res = 10;}
        return (res<0 ? 10 : res);
    }

    //Ready timer
    public static boolean isCustomReadyTime(Context context){return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("isCustomReadyTime", false);}
    public static void setCustomReadyTime(Context context, boolean isCustom){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("isCustomReadyTime", isCustom).apply();
    }
    public static int getCustomReadyTime(Context context){
        int res = 10;
        try {
            res = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("getCustomReadyTime", "10"));
        }catch (Exception e){res = 10;}
        // Only negatives are replaced: "-3" gives 10, while "0" gives 0.
        return (res<0 ? 10 : res);
    }

}
