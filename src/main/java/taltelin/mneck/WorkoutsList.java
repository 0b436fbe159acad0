/*
 * Lists completed workouts from the local database, newest first, with an empty-state panel and a
 * footer giving the count. onCreateView inflates the layout and binds the views through
 * ButterKnife. It then opens a readable database through a helper that outlives the view, adds an
 * empty footer, and wires the start button and row taps. Each onStart runs updateData, which
 * queries again, swaps in a new adapter, switches between the list and the empty panel, and
 * refills the footer. The cursor, database and helper are closed in onDestroy, while the bound
 * views are cleared earlier in onDestroyView.
 */
package taltelin.mneck;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Locale;

import taltelin.mneck.classes.workout.WorkoutsListAdapter;
import taltelin.mneck.db.PDBHelper;

public class WorkoutsList extends Fragment {

    /**
     * Factory with no arguments, so a caller can create the fragment without touching the
     * constructor.
     */
    public static WorkoutsList init() {
        return new WorkoutsList();
    }

    // The views are set by WorkoutsList_ViewBinding when ButterKnife.bind runs.
    ListView fslList;
    /**
     * Owned by this fragment: closed before each replacement in updateData and again in onDestroy.
     */
    Cursor cursor = null;
    LinearLayout fslND;
    Button fslNDStart;
    PDBHelper helper = null;
    SQLiteDatabase sqlDB = null;
    /**
     * Stays null when onCreateView ran without a context, and setFooter is then never reached.
     */
    LinearLayout footer = null;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_history_workout, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Without a context there is no database and no footer, and updateData returns early for
        // the same reason.
        if (getContext()!=null) {
            // One helper for the fragment's life; a new view reuses it and its open database.
            if (helper == null) helper = new PDBHelper(getContext());
            sqlDB = helper.getReadableDatabase();
            footer = new LinearLayout(getContext());
            // The footer goes in here, before updateData sets any adapter, and is kept for the
            // life of this view.
            fslList.addFooterView(footer);
        }
        fslNDStart.setOnClickListener(v1 -> {
            if (getActivity() != null) TrainStartActivity.Companion.startNextWorkout(getActivity());
        });
        // The row's lsDate view carries the workout id as an Integer tag, which is passed to
        // WorkoutDoneViewer. A tapped view without lsDate is ignored.
        fslList.setOnItemClickListener((parent, view, position, id) -> {
            if (view.findViewById(R.id.lsDate)!=null&&getActivity()!=null)
                WorkoutDoneViewer.Start(getActivity(), (Integer) view.findViewById(R.id.lsDate).getTag());
        });
        return v;
    }

    void updateData() {
        if (getContext()==null) return;
        if (cursor != null) cursor.close();
        // Left-joins each done workout in tdcomplex to its tcomplextrain row through ctid, and
        // that row to tcomplex through ccid. A null actids falls back to act_ids and a null cday
        // becomes 0, so rows with no match still produce values.
        cursor = sqlDB.rawQuery("select t1._id as _id, mdate, ldoing, case when actids is null then act_ids else actids end as actids, ctid, case when cday is null then 0 else cday end as cday, name, lcalory, ccid from tdcomplex t1 left outer join (" +
                "select t1._id as _id, ccid, cday, act_ids, name from tcomplextrain t1 left join tcomplex t2 on t1.ccid = t2.cid" +
                ") t2 on t1.ctid = t2._id order by mdate desc", null);
        // A fresh cursor and adapter are made on every onStart. The cursor they replace is
        // closed above.
        fslList.setAdapter(new WorkoutsListAdapter(getContext(), cursor));
        // With 0 rows the list is GONE and fslND shows; with 5 rows it is the reverse, and the
        // footer then reads "<workouts>: 5.".
        fslList.setVisibility(cursor!=null && cursor.getCount() == 0 ? View.GONE : View.VISIBLE);
        fslND.setVisibility(cursor!=null && cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
        if (cursor!=null && cursor.getCount() > 0 && footer != null) setFooter();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls fslList, fslND and fslNDStart, so nothing may touch them again until a new view is
        // bound.
        unbinder.unbind();
    }


    /**
     * Clears the footer first, so repeated onStart calls replace its text instead of stacking
     * rows. Locale.US keeps the count in ASCII digits.
     */
    private void setFooter() {
        footer.removeAllViews();
        View v = LayoutInflater.from(getContext()).inflate(R.layout.list_footer, footer, false);
        ((TextView) v.findViewById(R.id.lfData)).setText(
                String.format(Locale.US, "%s: %d.", getString(R.string.workouts), cursor.getCount())
        );
        footer.addView(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each close sits in its own try block, so a failure in the first does not stop the
        // second, and any failure is ignored.
        try { if (cursor!=null) cursor.close(); }catch (Exception ignored){}
        try { sqlDB.close();helper.close(); }catch (Exception ignored){}
    }
}
