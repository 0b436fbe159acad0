/*
 * Fills a list row for each row of a cursor of done workouts, moving the shared cursor to the
 * position and reading its columns by name. The static helpers getName and getExercisesCount read
 * whatever row the cursor is on, so getView positions it first.
 * MeasurementsListAdapter.isSectioned decides whether a row gets the month header; it receives the
 * row-state array, the cursor, the position and the row's month.
 */
package taltelin.mneck.classes.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mneck.R;
import taltelin.mneck.classes.measure.MeasurementsListAdapter;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.helpers.DTFormatter;
import taltelin.mneck.helpers.Utils;

/**
 * List adapter over a cursor of done workouts (newest first); each row shows date, name, time,
 * calories and exercise count, plus a month header when the row starts a new month.
 */
public class WorkoutsListAdapter extends BaseAdapter {

    private Cursor mCursor;
    private int [] mRowStates;
    private LayoutInflater inflater;
    private Context context;

    public WorkoutsListAdapter(Context c, Cursor cursor){
        mCursor = cursor;
        // Sized once from the cursor's count; the array keeps that length afterwards.
        mRowStates = new int[getCount()];
        inflater = LayoutInflater.from(c);
        context = c;
    }
    @Override
    public int getCount() {
        return  mCursor.getCount();
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    /**
     * The custom workout name for ctid -1, otherwise the program name and its day.
     */
    public static String getName(Context context, Cursor c) {
        // ctid -1 gives the customProgram text. Otherwise the program name, the day text and cday
        // are joined as "%s, %s %d".
        if (c.getInt(c.getColumnIndex("ctid")) == -1) return context.getString(R.string.customProgram);
        return String.format(Locale.US, "%s, %s %d",
                Complex.getName(context, c.getString(c.getColumnIndex("name")), c.getInt(c.getColumnIndex("ccid"))),
                context.getString(R.string.day), c.getInt(c.getColumnIndex("cday")));
    }

    /**
     * The number of "id:time" entries in actids.
     */
    public static int getExercisesCount(Cursor c) {
        String actids = c.getString(c.getColumnIndex("actids"));
        if (actids == null || actids.trim().isEmpty()) return 0;
        // Splitting on runs of whitespace after trim, "12:30  5:40" gives 2.
        return actids.trim().split("\\s+").length;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Calendar dc;
        ViewHolder vh;
        // Must come before any column read, since the views and the static helpers all use the
        // current row.
        mCursor.moveToPosition(position);
        boolean sep = true;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.list_history_workout, parent, false);
            vh  = getViewHolder(convertView);
        }else{
            // A recycled row reuses the holder that getViewHolder stored in its tag.
            vh  = (ViewHolder) convertView.getTag();
        }

        dc = Utils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")));
        // The row's _id is kept as the date view's tag.
        vh.lsDate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
        vh.lsDate.setText(DTFormatter.Companion.getDMT(dc));
        vh.lsName.setText(getName(context, mCursor));
        vh.lsTime.setText(Utils.getTimeWrite(mCursor.getInt(mCursor.getColumnIndex("ldoing"))));
        vh.lsCalories.setText(String.format("%d %s", mCursor.getInt(mCursor.getColumnIndex("lcalory")), context.getString(R.string.calories)));
        vh.lsExercises.setText(String.format("%d %s", getExercisesCount(mCursor), context.getString(R.string.exercises)));
        // Calendar.MONTH counts from 0, with January as 0.
        int month = dc.get(Calendar.MONTH);

        sep = MeasurementsListAdapter.isSectioned(mRowStates, mCursor, position, month);
        // Hidden when not needed, so a recycled row that had a header does not keep it.
        vh.lsSeparator.setVisibility(sep?View.VISIBLE:View.GONE);
        if (sep) {
            vh.lsSeparator.setText(DTFormatter.Companion.getMY(dc));
        }
        return convertView;
    }

    static class ViewHolder{
        TextView lsSeparator;
        TextView lsDate;
        TextView lsName;
        TextView lsTime;
        TextView lsCalories;
        TextView lsExercises;
    }
    /**
     * Each view is looked up once per inflated row; later binds read the holder from the tag.
     */
    private ViewHolder getViewHolder(View v){
        ViewHolder vh = new ViewHolder();
        vh.lsSeparator = v.findViewById(R.id.lsSeparator);
        vh.lsDate = v.findViewById(R.id.lsDate);
        vh.lsName = v.findViewById(R.id.lsName);
        vh.lsTime = v.findViewById(R.id.lsTime);
        vh.lsCalories = v.findViewById(R.id.lsCalories);
        vh.lsExercises = v.findViewById(R.id.lsExercises);
        v.setTag(vh);
        return vh;
    }
}
