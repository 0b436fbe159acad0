/*
 * Reads and writes one boolean under the key "sex" in the private "myprefs" preferences; it reads
 * as false when never set.
 */
package taltelin.mneck.classes;

import android.content.Context;

public class MParameters {
    static public boolean getSex(Context context){
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean("sex", false);
    }
    public static void setSex(Context context, boolean sex){
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean("sex", sex).apply();
    }
}
