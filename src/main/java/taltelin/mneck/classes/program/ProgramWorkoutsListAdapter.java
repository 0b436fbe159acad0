/*
 * Fills a list with one row per cursor row of a program's workouts. getView moves the cursor to
 * the row's position and reads it to show a day label, the workout length, a completion date or a
 * difficulty icon, a highlight for the active workout and a lock icon. Rows are recycled through a
 * ViewHolder kept in each row's tag, so every branch resets the strike-through, typeface,
 * background and visibility that a previous row may have left. The pro flag is read once in the
 * constructor, and the cursor is only read here, never closed.
 */
package taltelin.mneck.classes.program;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Locale;

import taltelin.mneck.R;
import taltelin.mneck.classes.exercises.ExerciseData;
import taltelin.mneck.classes.money.Money;
import taltelin.mneck.classes.workout.Workout;
import taltelin.mneck.helpers.DTFormatter;
import taltelin.mneck.helpers.Utils;

public class ProgramWorkoutsListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private Cursor mCursor;
    /**
     * Compared with each row's _id; a new value only shows up in rows drawn afterwards.
     */
    public int active_workout;
    private boolean hasPro;

    public ProgramWorkoutsListAdapter(Context context, Cursor cur, int active_workout) {
        mContext = context;
        mCursor = cur;
        this.active_workout = active_workout;
        inflater = LayoutInflater.from(context);
        hasPro = Money.Companion.isProEnabled(mContext);
    }

    @Override
    public int getCount() {
        return mCursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView = view;
        ViewHolder viewHolder;
        if (rowView == null) {
            // A new row is inflated only when there is no recycled view; getViewHolder then caches
            // its child views in the tag.
            rowView = inflater.inflate(R.layout.list_program_viewer_train, viewGroup, false);
            viewHolder = getViewHolder(rowView);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        mCursor.moveToPosition(position);
        // The row's _id is kept as the tag of the parent layout, so the view itself carries which
        // workout it shows.
        int idx_id = mCursor.getInt(mCursor.getColumnIndex("_id"));
        viewHolder.lvcParent.setTag(idx_id);
        // The label is the day string plus position + 1, so position 0 shows it followed by 1.
        viewHolder.lvcDay.setText(String.format(Locale.US, "%s %d", mContext.getString(R.string.day), position + 1));
        //length
        Workout workout = new Workout(
                mContext,
                mCursor.getInt(mCursor.getColumnIndex("tready")),
                mCursor.getInt(mCursor.getColumnIndex("tdo")),
                mCursor.getInt(mCursor.getColumnIndex("trest")),
                1,
                mCursor.getString(mCursor.getColumnIndex("act_ids"))
        );
        // The length comes from a Workout built from the row's prepare, do and rest times and
        // act_ids, with the circle count fixed at 1.
        viewHolder.lvcLength.setText(Utils.getTimeWrite(workout.getWorkoutTime()));
        //DONE
        String c_date = mCursor.getString(mCursor.getColumnIndex("mdate"));
        // A non-empty mdate marks the workout as completed: the row gets the completion date, a
        // check icon, a struck-through day and a normal-weight length.
        if (c_date != null && !c_date.equals("")) {
            Calendar c = Utils.getCalendar(c_date);
            viewHolder.lvcDone.setText(String.format("%s: %s",
                    mContext.getString(R.string.completed),
                    DTFormatter.Companion.getDM(c)));
            viewHolder.lvcDone.setVisibility(View.VISIBLE);
            viewHolder.lvcHard.setImageResource(R.drawable.ic_check_yes);
            viewHolder.lvcDay.setPaintFlags(viewHolder.lvcDay.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.lvcLength.setTypeface(null, Typeface.NORMAL);
        } else {
            viewHolder.lvcDone.setVisibility(View.GONE);
            viewHolder.lvcHard.setImageResource(ExerciseData.getHardIcon(mCursor.getInt(mCursor.getColumnIndex("hard"))));
            // XOR would switch the strike-through on for a recycled row that lacks it, so it is
            // flipped only when the flag is set.
            if ((viewHolder.lvcDay.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG)
                viewHolder.lvcDay.setPaintFlags(viewHolder.lvcDay.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.lvcLength.setTypeface(null, Typeface.BOLD);
        }

        //active
        if (idx_id == active_workout) {
            viewHolder.lvcParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccentLight));
            viewHolder.lvcHard.setImageResource(R.drawable.color_exercises_single);
            viewHolder.lvcDone.setVisibility(View.VISIBLE);
            viewHolder.lvcDone.setText(R.string.activeWorkout);
            viewHolder.lvcLength.setTypeface(null, Typeface.BOLD);
            if ((viewHolder.lvcDay.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG)
                viewHolder.lvcDay.setPaintFlags(viewHolder.lvcDay.getPaintFlags() ^ Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.lvcHard.setPadding(0, 0, 0, 0);
            // The white background is set again because a recycled row may still carry the accent
            // colour.
            viewHolder.lvcParent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.lvcDay.getLayoutParams();
        // When the status text shows, the day's centring rule is removed (a subject of 0 clears
        // it) so both texts fit; otherwise the day is centred alone.
        if (viewHolder.lvcDone.getVisibility() == View.VISIBLE) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        viewHolder.lvcDay.setLayoutParams(layoutParams);
        // This runs last, so a locked workout shows the lock icon even when the row is completed
        // or active.
        if (Money.Companion.isWorkoutLocked(hasPro, idx_id)) viewHolder.lvcHard.setImageResource(R.drawable.ic_lock);
        return rowView;
    }

    private ViewHolder getViewHolder(View rowView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.lvcParent = rowView.findViewById(R.id.lvcParent);
        viewHolder.lvcHard = rowView.findViewById(R.id.lvcHard);
        viewHolder.lvcDay = rowView.findViewById(R.id.lvcDay);
        viewHolder.lvcDone = rowView.findViewById(R.id.lvcDone);
        viewHolder.lvcLength = rowView.findViewById(R.id.lvcLength);
        rowView.setTag(viewHolder);
        return viewHolder;
    }

    static class ViewHolder {
        RelativeLayout lvcParent;
        ImageView lvcHard;
        TextView lvcDay;
        TextView lvcDone;
        TextView lvcLength;

    }
}
