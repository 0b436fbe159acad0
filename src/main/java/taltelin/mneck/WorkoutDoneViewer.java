/*
 * Loads the single tdcomplex row whose _id arrives in WORKOUT_ID and fills the history screen from
 * it. The query joins the program day that row points to, for the name, the day and the exercise
 * list. The database is opened and closed within onCreate. The delete menu item opens its own
 * helper, removes the row and finishes. Opening and closing use the slide animations directly
 * instead of MUtils2.
 */
package taltelin.mneck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import taltelin.mneck.classes.workout.ShowSpinner2;
import taltelin.mneck.classes.workout.Workout;
import taltelin.mneck.classes.workout.WorkoutsListAdapter;
import taltelin.mneck.databinding.ActivityHistoryWorkoutBinding;
import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.DTFormatter;
import taltelin.mneck.helpers.LocaleHelper;
import taltelin.mneck.helpers.Utils;

/**
 * One done workout from the history: date, name, time, calories and its exercises; the menu
 * deletes it.
 */
public class WorkoutDoneViewer extends AppCompatActivity {
    private static final String WORKOUT_ID = "WORKOUT_ID";

    /**
     * The Integer is unboxed into an int extra, so workoutId must not be null.
     */
    public static void Start(Activity activity, Integer workoutId) {
        Intent intent = new Intent(activity, WorkoutDoneViewer.class);
        intent.putExtra(WORKOUT_ID, workoutId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    ActivityHistoryWorkoutBinding binding;
    int workoutId;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryWorkoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.avtdToolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The id is -1 when the extra is missing.
        workoutId = getIntent().getIntExtra(WORKOUT_ID, -1);
        PDBHelper helper = new PDBHelper(this);
        SQLiteDatabase sqlDB = helper.getReadableDatabase();
        // The left outer join keeps done workouts that have no matching program day; cday then
        // reads 0. The done row's own actids is used, falling back to the day's act_ids only when
        // it is null. The inner query looks up the program name by ccid.
        Cursor c = sqlDB.rawQuery("select t1._id as _id, mdate, ldoing, case when actids is null then act_ids else actids end as actids, ctid, case when cday is null then 0 else cday end as cday, name, lcalory, ccid from tdcomplex t1 left outer join (" +
                "select t1._id as _id, ccid, cday, act_ids, name from tcomplextrain t1 left join tcomplex t2 on t1.ccid = t2.cid" +
                ") t2 on t1.ctid = t2._id where t1._id = ?", new String[]{String.valueOf(workoutId)});
        // If no row has this id, every field stays as the layout set it.
        if (c.moveToFirst()) {
            String name = WorkoutsListAdapter.getName(this, c);
            binding.avtdName.setText(name);
            binding.avtdDate.setText(DTFormatter.Companion.getDMT(Utils.getCalendarTime(c.getString(c.getColumnIndex("mdate")))));
            binding.avtdTime.setText(Utils.getTimeWrite(c.getInt(c.getColumnIndex("ldoing"))));
            // Locale.US keeps the number in Western digits whatever the app's locale is.
            binding.avtdCalories.setText(String.format(Locale.US, "%d %s", c.getInt(c.getColumnIndex("lcalory")), getString(R.string.calories)));
            binding.avtdExercises.setText(String.format(Locale.US, "%d %s", WorkoutsListAdapter.getExercisesCount(c), getString(R.string.exercises)));
            // The same name is passed to ShowSpinner2, together with a Workout built from the
            // chosen exercise list.
            ShowSpinner2.showResult(this, binding.avtdActivitys, new Workout(this, c.getString(c.getColumnIndex("actids"))), name);
        }
        // The cursor, database and helper are all closed before onCreate returns.
        c.close();
        sqlDB.close();
        helper.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history_workout_view, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_vtd_delete) {
            PDBHelper helper = new PDBHelper(this);
            // Only the tdcomplex row is removed; the program day it referred to stays.
            helper.getReadableDatabase().delete("tdcomplex", "_id = ?", new String[]{String.valueOf(workoutId)});
            helper.close();
            finish();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // These are the reverse of the animations used in Start.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
}
