/*
 * Maps a program id to its picture and background, and a difficulty value to its level badge, all
 * as drawable resource ids. Ids 1 to 3 each have their own drawables; every other id shares the
 * custom ones.
 */
package taltelin.mneck.classes.program;

import android.content.Context;

import taltelin.mneck.R;
import taltelin.mneck.classes.MParameters;

/**
 * Pictures of the programs and of the difficulty levels.
 */
public class ComplexInfo {
    /**
     * The program's picture for the user's sex (true = male).
     */
    public static int getIcon(Context context, int cid) {
        // The sex is read again on each call, so a changed setting shows at the next call; for id
        // 2 and a female user the result is program_female2.
        boolean male = MParameters.getSex(context);
        switch (cid) {
            case 1:
                return male ? R.drawable.program_male1 : R.drawable.program_female1;
            case 2:
                return male ? R.drawable.program_male2 : R.drawable.program_female2;
            case 3:
                return male ? R.drawable.program_male3 : R.drawable.program_female3;
            default:
                return male ? R.drawable.program_male_custom : R.drawable.program_female_custom;
        }
    }

    public static int programBG(int cid) {
        switch (cid) {
            case 1:
                return R.drawable.program_bg1;
            case 2:
                return R.drawable.program_bg2;
            case 3:
                return R.drawable.program_bg3;
            default:
                return R.drawable.program_bg_custom;
        }
    }

    /**
     * Only 2 and 3 get their own badge; 1 and any other value, such as 0 or 5, show obhard1.
     */
    public static int getHardLevel(int hard) {
        switch (hard) {
            case 2:
                return R.drawable.obhard2;
            case 3:
                return R.drawable.obhard3;
            default:
                return R.drawable.obhard1;
        }
    }
}
