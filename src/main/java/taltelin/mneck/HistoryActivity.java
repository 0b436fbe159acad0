/*
 * Hosts the workouts and measurements history tabs under one navigation graph, with a bottom bar
 * and a toolbar. Callers open it through start, which passes the page to show. onCreate binds the
 * bar, connects it and the toolbar to the NavController, and switches tabs if asked. Both the up
 * arrow and the toolbar home item end in finish. A destination listener, registered only between
 * onResume and onPause, keeps the up arrow visible on every tab.
 */
package taltelin.mneck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.mneck.classes.ads.Ads;
import taltelin.mneck.classes.money.Money;
import taltelin.mneck.classes.rate.PreRate;
import taltelin.mneck.helpers.LocaleHelper;

public class HistoryActivity extends AppCompatActivity implements NavController.OnDestinationChangedListener {
    private static final String ACTIVE_PAGE = "ACTIVE_PAGE";
    /**
     * Opens HistoryActivity with the chosen page stored under ACTIVE_PAGE and a slide-in-from-right
     * transition; finish and back use the mirrored slide animations.
     */
    public static void start(Activity activity, int activePage){
        Intent intent = new Intent(activity, HistoryActivity.class);
        intent.putExtra(ACTIVE_PAGE, activePage);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }


    /**
     * Created in onCreate and used by finish, so finish depends on onCreate having run.
     */
    Ads ads;

    /**
     * Set in onCreate. onResume and onPause check it for null before adding or removing the
     * listener.
     */
    NavController navController;
    // The views are set by HistoryActivity_ViewBinding when ButterKnife.bind runs.
    BottomNavigationView alBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by the one LocaleHelper.onAttach returns, so the activity's
        // resources load through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding runs before alBar is used below; until then the field is null.
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.ahToolbar));
        ads = new Ads(this);
        PreRate.activityHappenned(this);
        // Both tabs are top-level, so navigateUp has nowhere to go from them. In that case the
        // fallback calls onSupportNavigateUp, which closes the screen.
        AppBarConfiguration appBarConfiguration =
                new AppBarConfiguration.Builder(R.id.nav_history_workouts, R.id.nav_history_measurements)
                .setFallbackOnNavigateUpListener(this::onSupportNavigateUp)
                .build();
        navController = Navigation.findNavController(this, R.id.alFragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(alBar, navController);
        // Page 1 opens the measurements tab; any other page stays on the workouts start tab.
        if (getIntent().getIntExtra(ACTIVE_PAGE, 0) == 1) alBar.setSelectedItemId(R.id.nav_history_measurements);

        Money.canShowProDialog(this, true);
        // NavigationUI hides the up arrow on top-level destinations. Turning it on here lets the
        // arrow close the activity from either tab.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Adding on each resume and removing on each pause keeps exactly one registration, so
        // callbacks do not stack up over repeated resumes.
        if (navController!= null)navController.addOnDestinationChangedListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (navController!= null)navController.removeOnDestinationChangedListener(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the toolbar shows no extra items.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar arrow arrives as android.R.id.home and closes the screen instead of moving
        // between tabs.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void finish() {
        // The banner call comes before super.finish. The transition is set after it so that it
        // applies to this closing activity.
        ads.showBigBannerAlways(true);
        super.finish();
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }
    @Override
    public void onBackPressed() {
        // A back that closes the screen ends in finish, which shows the banner and sets the exit
        // transition once.
        super.onBackPressed();
    }
    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // This listener is registered after NavigationUI's own, so it runs later and turns the up
        // arrow back on after NavigationUI hides it on the two tabs.
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
