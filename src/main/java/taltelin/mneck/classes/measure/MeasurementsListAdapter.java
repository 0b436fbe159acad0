/*
 * Binds each row of a measurement cursor to a history list item that shows the date, two neck-pain
 * values, a pressure triple and an optional comment. It also puts a month heading above a row when
 * that row's month differs from the row before. getView moves the shared cursor to the requested
 * position and fills a ViewHolderWeight cached in the row view's tag. It then asks isSectioned
 * whether to show the heading; isSectioned briefly steps the same cursor back one row and then
 * returns it. The heading decision for each row is cached in mRowStates, whose length is fixed
 * from the cursor's count when the adapter is built.
 */
package taltelin.mneck.classes.measure;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

import taltelin.mneck.R;
import taltelin.mneck.helpers.DTFormatter;
import taltelin.mneck.helpers.Utils;

public class MeasurementsListAdapter extends BaseAdapter {


    /**
     * These values are stored in mRowStates; 0, the array's default, means the row has not been
     * checked yet.
     */
    private static final int SECTIONED_STATE = 1;
    private static final int REGULAR_STATE = 2;
    private Cursor mCursor;
    private int [] mRowStates;
    private LayoutInflater inflater;
    @SuppressWarnings("unused")
    public MeasurementsListAdapter(Context c, Cursor cursor){
        mCursor = cursor;
        mRowStates = new int[getCount()];
        inflater = LayoutInflater.from(c);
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

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String sdate;
        Calendar dc;
        ViewHolderWeight vh;
        // Every column read below comes from this row, so the cursor must sit here before any
        // getString or getInt.
        mCursor.moveToPosition(position);
        boolean sep = true;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.list_history_meas, parent, false);
            // getViewHolder also stores the holder as the view's tag, which is what the else
            // branch reads back when the list recycles the view.
            vh  = getViewHolder(convertView);
        }else{
            vh  = (ViewHolderWeight) convertView.getTag();
        }

        sdate = mCursor.getString(mCursor.getColumnIndex("mdate"));
        dc = Utils.getCalendarTime(sdate);
        // The row's _id rides on the date view's tag, so the id of a tapped row can be read back
        // without the cursor.
        vh.lwDate.setTag(mCursor.getInt(mCursor.getColumnIndex("_id")));
        vh.lwDate.setText(DTFormatter.Companion.getDMT(dc));
        int painM = mCursor.getInt(mCursor.getColumnIndex("neck_pain1"));
        int painN = mCursor.getInt(mCursor.getColumnIndex("neck_pain2"));
        vh.lwPainM.setText(formatValue(painM));
        vh.lwPainN.setText(formatValue(painN));
        int pr_low =  mCursor.getInt(mCursor.getColumnIndex("pressure1"));
        int pr_high =  mCursor.getInt(mCursor.getColumnIndex("pressure2"));
        int pulse = mCursor.getInt(mCursor.getColumnIndex("pressure3"));
        // Zero or negative readings print as a dash: pressure1 120, pressure2 0 and pressure3 70
        // give "120 / - / 70".
        String pr =  String.format("%s / %s / %s",formatValue(pr_low), formatValue(pr_high), formatValue(pulse));
        vh.lwPressure.setText(pr);
        // The pressure line and its label are hidden only when all three readings are zero or
        // less, which is when formatValue would show three dashes.
        boolean presVis = (mCursor.getInt(mCursor.getColumnIndex("pressure1"))>0)||(mCursor.getInt(mCursor.getColumnIndex("pressure2"))>0)||(mCursor.getInt(mCursor.getColumnIndex("pressure3"))>0);
        vh.lwPressure.setVisibility(presVis?View.VISIBLE:View.GONE);
        vh.lwPressureT.setVisibility(presVis?View.VISIBLE:View.GONE);

        // A null or empty comment hides the view; otherwise the next line replaces its newlines
        // with spaces before showing it.
        vh.lwComments.setVisibility(mCursor.getString(mCursor.getColumnIndex("comments"))==null || mCursor.getString(mCursor.getColumnIndex("comments")).equals("")?View.GONE:View.VISIBLE);
        if (mCursor.getString(mCursor.getColumnIndex("comments"))!=null && !mCursor.getString(mCursor.getColumnIndex("comments")).equals(""))vh.lwComments.setText(mCursor.getString(mCursor.getColumnIndex("comments")).replaceAll("\n", " "));
        int month = dc.get(Calendar.MONTH);

        // isSectioned moves the cursor to the previous row and back; dc was already read, so only
        // the month is passed in.
        sep = isSectioned(mRowStates, mCursor, position, month);
        vh.lwSeparator.setVisibility(sep?View.VISIBLE:View.GONE);
        if (sep) {
            String sec = DTFormatter.Companion.getMY(dc);
            vh.lwSeparator.setText(sec);
        }
        return convertView;
    }

    /**
     * Whether the row at position starts a month: the first row, and every row whose month differs
     * from the row before it. mRowStates caches the answer per row (0 = not yet decided).
     */
    public static boolean isSectioned(int[] mRowStates, Cursor mCursor, int position, int month) {
        boolean sep;
        switch (mRowStates[position]) {
            case SECTIONED_STATE: {
                sep = true;
                break;
            } case REGULAR_STATE: {
                sep = false;
                break;
            } default: {
                if (position == 0) {
                    mRowStates[position] = SECTIONED_STATE;
                    sep = true;
                } else{
                    // Reads the previous row's date, so the cursor has to be moved back to
                    // position afterwards.
                    mCursor.moveToPosition(position-1);
                    boolean fl = false;
                    try {
                        // For example, a row in March after a row in April sets fl to true. Any
                        // exception while reading or parsing the previous date leaves fl false, so
                        // the row is cached as regular.
                        fl = month != Utils.getCalendar(mCursor.getString(mCursor.getColumnIndex("mdate"))).get(Calendar.MONTH);
                    }catch(Exception ignored){}
                    // Restores the cursor so a caller still reading the current row sees the right
                    // data.
                    mCursor.moveToPosition(position);
                    if (fl) {
                        mRowStates[position] = SECTIONED_STATE;
                        sep = true;
                    }else{
                        mRowStates[position] = REGULAR_STATE;
                        sep = false;
                    }
                }
            }
        }
        return sep;
    }

    /**
     * Zero and negatives become "-"; for example 0 gives "-" and 7 gives "7".
     */
    private String formatValue(int val){
        if (val<=0){
            return "-";
        }else {
            return String.valueOf(val);
        }
    }

    static class ViewHolderWeight{
        TextView lwSeparator;
        TextView lwDate;
        TextView lwComments;
        TextView lwPressure;
        TextView lwPressureT;
        TextView lwPainN;
        TextView lwPainM;
    }
    /**
     * Looks up each child view once per inflated row; the tag set here is what getView reads back
     * for recycled rows.
     */
    private ViewHolderWeight getViewHolder(View v){
        ViewHolderWeight vh = new ViewHolderWeight();
        vh.lwSeparator = v.findViewById(R.id.lwSeparator);
        vh.lwDate = v.findViewById(R.id.lwDate);
        vh.lwPressureT = v.findViewById(R.id.lwPressureT);
        vh.lwPressure = v.findViewById(R.id.lwPressure);
        vh.lwComments = v.findViewById(R.id.lwComments);
        vh.lwPainN = v.findViewById(R.id.lwPainN);
        vh.lwPainM = v.findViewById(R.id.lwPainM);
        v.setTag(vh);
        return vh;
    }
}
