package taltelin.mneck.classes.exercises;

import android.content.Context;
import android.content.res.TypedArray;

import taltelin.mneck.R;

/**
 * Exercise data from the resource arrays. Exercise ids run from 1 to 59; array index = id - 1.
 */
public class ExerciseData {
    public enum VideoType {
        video, image
    }

    public static String getName(Context context, Integer id) {
        // An id outside 1..59 is out of bounds, and a null id fails on unboxing.
        return context.getResources().getStringArray(R.array.exercisesNames)[id - 1];
    }

    public static String[] getNames(Context context) {
        // Each call reads the resources again; loops should keep the array, as SortAdapter does.
        return context.getResources().getStringArray(R.array.exercisesNames);
    }

    public static String getDescr(Context context, Integer id) {
        return context.getResources().getStringArray(R.array.exercisesDescriptions)[id - 1];
    }

    public static String getComments(Context context, Integer id) {
        return context.getResources().getStringArray(R.array.exercisesComments)[id - 1];
    }

    /**
     * A raw video for video exercises, a drawable for image exercises.
     */
    public static Integer getPhoto(Context context, Integer id) {
        // The media type is decided by getMVideoOrIMG for the same id.
        return getResourceId(context, R.array.ePhotos, id);
    }

    /**
     * The media of the other side of a two-sided exercise.
     */
    public static Integer getPhotoOther(Context context, Integer id) {
        return getResourceId(context, R.array.ePhotosOther, id);
    }

    public static int getHard(Context context, Integer id) {
        return getHards(context)[id - 1];
    }

    public static int[] getHards(Context context) {
        return context.getResources().getIntArray(R.array.eHard);
    }

    /**
     * 1 for a one-sided exercise, 2 when it is done on each side.
     */
    public static int getSides(Context context, int id) {
        return context.getResources().getIntArray(R.array.eSides)[id - 1];
    }

    public static VideoType getMVideoOrIMG(Context context, Integer id) {
        // 1 means video; any other value means image.
        return context.getResources().getIntArray(R.array.eVideoOrImg)[id - 1] == 1 ? VideoType.video : VideoType.image;
    }

    /**
     * The caller recycles the array.
     */
    public static TypedArray getIcons(Context context) {
        return context.getResources().obtainTypedArray(R.array.eIcons);
    }

    public static int getIconFast(TypedArray icons, int id) {
        // The id is 1-based. The result is 0 when the entry is not a resource.
        return icons.getResourceId(id - 1, 0);
    }

    public static int getHardIcon(int hard) {
        // Only 1..3 have their own icon; 0 and any other value get hard0.
        switch (hard) {
            case 1:
                return R.drawable.hard1;
            case 2:
                return R.drawable.hard2;
            case 3:
                return R.drawable.hard3;
            default:
                return R.drawable.hard0;
        }
    }

    private static int getResourceId(Context context, int array, int id) {
        TypedArray ta = context.getResources().obtainTypedArray(array);
        // 0 when the entry is not a resource. The array is recycled before returning, so callers
        // get only the id.
        int res = ta.getResourceId(id - 1, 0);
        ta.recycle();
        return res;
    }
}
