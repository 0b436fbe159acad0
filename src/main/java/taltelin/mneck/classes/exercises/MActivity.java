/*
 * Loads one exercise's text, difficulty, photos, sides and video-or-image type from ExerciseData
 * by id into public fields at construction. When sides is 1, photosOther is set to -1 instead of
 * being looked up.
 */
package taltelin.mneck.classes.exercises;

import android.content.Context;

public class MActivity {
    public String name;
    public String descr;
    public String comments;
    public int hard;
    public Integer photos;
    public Integer photosOther;
    public ExerciseData.VideoType videoType;
    public int sides;

    public MActivity(Context context, Integer id) {
        name = ExerciseData.getName(context, id);
        descr = ExerciseData.getDescr(context, id);
        comments = ExerciseData.getComments(context, id);
        photos = ExerciseData.getPhoto(context, id);
        hard = ExerciseData.getHard(context, id);
        sides = ExerciseData.getSides(context, id);
        photosOther = sides == 1 ? -1 : ExerciseData.getPhotoOther(context, id);
        videoType = ExerciseData.getMVideoOrIMG(context, id);
    }
}
