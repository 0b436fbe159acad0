/*
 * Shows one workout program, chosen by the integer CID extra, as a header card with progress above
 * a list of its workouts read from the tcomplextrain table. onCreate opens one readable database
 * and installs the list footer once. Each onStart builds a new Complex, runs the list query again
 * and refills the footer, so changes made in screens opened from here show on return. Row taps
 * select or start a workout, rows whose payed column is 1 open Money2, and footer taps may add a
 * workout. The Complex is saved on selection and on every stop, and the cursor, database and
 * helper stay open until onDestroy closes them.
 */
package taltelin.mneck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mneck.classes.Ads;
import taltelin.mneck.classes.Money;
import taltelin.mneck.classes.exercises.ExerciseData;
import taltelin.mneck.classes.program.Complex;
import taltelin.mneck.classes.program.ComplexInfo;
import taltelin.mneck.classes.program.ProgramWorkoutsListAdapter;
import taltelin.mneck.classes.rate.PreRate;
import taltelin.mneck.db.PDBHelper;
import taltelin.mneck.helpers.LocaleHelper;

public class ProgramViewer extends AppCompatActivity {
    @BindView(R.id.alcIcon)
    ImageView alcIcon;
    @BindView(R.id.alcName)
    TextView alcName;
    @BindView(R.id.alcHard)
    ImageView alcHard;
    @BindView(R.id.alcDays)
    TextView alcDays;
    @BindView(R.id.alcProgress)
    ProgressBar alcProgress;
    @BindView(R.id.alcLL)
    RelativeLayout alcLL;
    @BindView(R.id.avcNew)
    Button avcNew;
    @BindView(R.id.avcList)
    ListView vcList;
    @BindView(R.id.avcNoTrain)
    LinearLayout vcNoTrain;
    @BindView(R.id.alcLL0)
    CardView alcLL0;
    @BindView(R.id.alcDescr)
    TextView alcDescr;

    /**
     * Launches the screen for program cid. The CID key is the one onCreate checks and addFooter
     * and updateUI read, and this slide-in animation pairs with the reverse slide set in finish.
     */
    public static void Start(Activity activity, int cid) {
        Intent i = new Intent(activity, ProgramViewer.class);
        i.putExtra("CID", cid);
        activity.startActivity(i);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * State shared by the lifecycle methods and listeners: updateUI replaces complex, onCreate
     * opens the database once, and cursor holds the current list query that the click listeners
     * read by position.
     */
    Complex complex = null;
    PDBHelper helper = null;
    SQLiteDatabase sqlDB = null;
    Cursor cursor = null;
    Ads ads;
    /**
     * Empty frame used as the list footer for created programs or admin mode;
     * ifCreateWorkoutUpdateFooterView fills it again on each start.
     */
    FrameLayout footerViewAddNew = null;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper first, so string and resource lookups here,
        // including the title, use the locale it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_complex);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if(!getIntent().hasExtra("CID")){finish();}
        ads = new Ads(ProgramViewer.this);
        helper = new PDBHelper(this);
        // One readable connection serves every query of this screen, including those run again on
        // each start.
        sqlDB = helper.getReadableDatabase();
        setTitle(R.string.programs);

        // Runs before any adapter is set, and only here, so each screen gets at most one footer.
        addFooter();

        PreRate.activityHappenned(this);
        Money.canShowProDialog(this, true);
    }

    private void addFooter(){
        complex = new Complex(this, getIntent().getExtras().getInt("CID"));
        // Created programs, or admin mode, get a placeholder frame that is filled later. Among
        // other programs only cid 1 and 2 get a footer: for cid 1 it shows the name, icon and
        // background of program 2.
        if(complex.isCreated || Money.isAdmin()){
            footerViewAddNew = new FrameLayout(this);
            vcList.addFooterView(footerViewAddNew);
        } else {
            // the first two programs advertise the next one below their list
            if(complex.cid == 1 || complex.cid == 2){
                View footer = LayoutInflater.from(this).inflate(R.layout.list_vc_trains_next, vcList, false);
                ((TextView) footer.findViewById(R.id.lvtnName)).setText(Complex.getName(this, "",complex.cid + 1));
                Glide.with(this).load(ComplexInfo.getIcon(this, complex.cid+1)).into((ImageView)footer.findViewById(R.id.lvtnIcon));
                footer.findViewById(R.id.lvtnParent).setBackground(ContextCompat.getDrawable(this, ComplexInfo.programBG(complex.cid+1)));
                vcList.addFooterView(footer);
            }
        }
    }
    /**
     * Fills the placeholder footer with the add-workout row. Without pro, a program that already
     * has 5 or more workouts shows a lock icon instead of the plus: trainCnt 5 gives the lock, 4
     * gives the plus. Nothing happens when addFooter added no placeholder.
     */
    private void ifCreateWorkoutUpdateFooterView(){
        if(complex != null) {
            if (complex.isCreated || Money.isAdmin()) {
                if (footerViewAddNew != null) {
                    footerViewAddNew.removeAllViews();
                    View footer = LayoutInflater.from(ProgramViewer.this).inflate(R.layout.list_vc_trains_new, footerViewAddNew, false);
                    if (!Money.isProEnabled(this)) {
                        ((ImageView) footer.findViewById(R.id.lvctnIcon)).setImageResource(complex != null && complex.trainCnt >= 5 ? R.drawable.ic_lock_accent : R.drawable.plus);
                    } else {
                        ((ImageView) footer.findViewById(R.id.lvctnIcon)).setImageResource(R.drawable.plus);
                    }
                    footerViewAddNew.addView(footer);
                }
            }
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate picks up workouts added or finished in screens
        // opened from this one.
        updateUI();
    }

    private void updateUI() {
        // A new Complex is built from stored data on every call and replaces the previous object.
        complex = new Complex(this, getIntent().getExtras().getInt("CID"));
        // With zero workouts only the empty view shows. That also keeps setTopView, which divides
        // by trainCnt, from running with zero.
        if (complex.trainCnt == 0) {
            vcNoTrain.setVisibility(View.VISIBLE);
            vcList.setVisibility(View.GONE);
            alcLL0.setVisibility(View.GONE);
        } else {
            alcLL0.setVisibility(View.VISIBLE);
            vcNoTrain.setVisibility(View.GONE);
            vcList.setVisibility(View.VISIBLE);
            setTopView();
            setAdapter();
        }
        // Runs in both branches, so the footer icon follows the current workout count and pro
        // status.
        ifCreateWorkoutUpdateFooterView();
    }

    private void setTopView() {
        alcLL.setBackground(ContextCompat.getDrawable(this, ComplexInfo.programBG(complex.cid)));
        Glide.with(this).load(ComplexInfo.getIcon(this, complex.cid)).into(alcIcon);
        alcName.setText(complex.name);
        alcHard.setImageResource(ExerciseData.getHardIcon(complex.hard));
        alcDescr.setText(complex.desc);

        // Float division, then truncation: 3 of 12 done gives 25 and 1 of 3 gives 33. The label
        // then reads 3/12, the lowercased days string and (25%).
        int percent = (int) (complex.trainCntDone * 100f / complex.trainCnt);
        // The bar uses raw workout counts, not the percent.
        alcProgress.setMax(complex.trainCnt);
        alcProgress.setProgress(complex.trainCntDone);
        alcDays.setText(String.format(Locale.US, "%d/%d %s (%d%%)", complex.trainCntDone, complex.trainCnt, getString(R.string.days).toLowerCase(), percent));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursor first, then the database, then the helper. Any exception is ignored,
        // so closing cannot break destruction.
        try {
            if (cursor != null) cursor.close();
            sqlDB.close();
            helper.close();
        } catch (Exception ex) {
        }
    }

    //ADAPTERS
    ProgramWorkoutsListAdapter programWorkoutsListAdapter;

    /**
     * Runs after a row becomes active. It passes the new active id to the existing adapter and
     * redraws without a new query, then refreshes the header card.
     */
    private void updateList() {
        programWorkoutsListAdapter.active_workout = complex.activeTrain;
        programWorkoutsListAdapter.notifyDataSetChanged();
        vcList.invalidate();
        setTopView();
    }

    private void setAdapter() {
        // Rows are ordered by cday, so list positions follow day order. The cursor is kept open in
        // a field for the click handlers; the one it replaces is closed here, the last in onDestroy.
        if (cursor != null) cursor.close();
        // The click listeners read _id and payed from this cursor by name. The adapter gets the
        // same cursor together with the active workout id.
        cursor = sqlDB.rawQuery("select _id, cday, hard,  " +
                "act_ids, trest, tready, tdo, mdate, payed " +
                "from tcomplextrain where ccid = " + complex.cid + " order by cday", null);
        programWorkoutsListAdapter = new ProgramWorkoutsListAdapter(this, cursor, complex.activeTrain);
        vcList.setAdapter(programWorkoutsListAdapter);
        vcList.setOnItemClickListener((parent, view, position, id) -> {
            // Positions past the last row belong to the footer. There moveToPosition fails and the
            // else branch handles the add-new tap.
            if (cursor.moveToPosition(position)) {
                int cid = cursor.getInt(cursor.getColumnIndex("_id"));
                // A payed value of 1 opens Money2 instead of selecting the row.
                boolean paid = cursor.getInt(cursor.getColumnIndex("payed")) == 1;
                if(paid){
                    Money2.Companion.start(this);
                } else {
                    // first tap selects the workout, a second tap on the active one starts it
                    if (complex.activeTrain != cid) {
                        complex.activeTrain = cid;
                        updateList();
                        // Saved right after the list refresh, so the new active id is stored at
                        // once and not only in onStop.
                        complex.saveData();
                    } else {
                        TrainingStarter.StartEditModeWithStart(this, cid);
                    }
                }
            } else {
                // Footer tap: only created programs or admin mode act on it, and canCreateWorkout
                // decides between adding a workout and opening Money2. On the next-program footer
                // of cid 1 or 2 nothing runs outside admin mode.
                if(complex != null) {
                    if (complex.isCreated || Money.isAdmin()) {
                        if (complex.canCreateWorkout()) {
                            TrainingSort.AddWorkout(this, complex.cid);
                        } else {
                            Money2.Companion.start(this);
                        }
                    }
                }
            }
        });

        vcList.setOnItemLongClickListener((parent, view, position, id) -> {
            if (cursor.moveToPosition(position)) {
                // A long press opens the workout in edit mode for pro users or created programs
                // and consumes the event; in every other case it returns false.
                if(Money.isProEnabled(this) || (complex != null && complex.isCreated)) {
                    TrainingStarter.StartEditModeWithStart(this, cursor.getInt(cursor.getColumnIndex("_id")));
                    return true;
                }
            }
            return false;
        });

        // Scrolls so the active day sits near the top. Position 0 needs no call because the list
        // starts there.
        int position = getActiveDayPosition();
        if(position > 0) vcList.setSelection(position);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stores the active workout each time the screen leaves view.
        complex.saveData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the bar offers only the Up arrow handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        // Every exit through finish, including Up and back, passes 6 to the ads banner call before
        // closing.
        ads.showBigBannerAlways(6);
        super.finish();
        // Called after super.finish so the reverse slide replaces the default exit animation.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    @Override
    public void onBackPressed() {
        // A back that closes the screen ends in finish, which shows the banner and sets the exit
        // transition once.
        super.onBackPressed();
    }

    @OnClick(R.id.avcNew)
    public void onViewClicked() {
        // Button in the empty view: adds a workout to this program without the canCreateWorkout
        // check the footer uses.
        TrainingSort.AddWorkout(ProgramViewer.this, complex.cid);
    }

    private int getActiveDayPosition(){
        // When Complex.isCreated returns true for this cid, the list starts at position 0.
        if(Complex.isCreated(complex.cid)) return 0;
        int day;
        Cursor cursor = sqlDB.rawQuery("select cday from tcomplextrain where _id = " + complex.activeTrain, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            // keep a couple of previous days visible above the active one
            day = cursor.getInt(cursor.getColumnIndex("cday")) - 2;
        } else {
            day = 0;
        }
        if(cursor != null) cursor.close();
        // Clamps early days: cday 5 gives position 3, cday 1 gives -1 and so 0, and a missing row
        // also gives 0.
        return Math.max(day, 0);
    }

}
