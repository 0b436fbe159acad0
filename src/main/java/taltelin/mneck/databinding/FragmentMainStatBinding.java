/*
 * Wraps fragment_main_stat, whose root is a ScrollView, and holds eighteen required children.
 * These are six TextViews, seven LinearLayouts, three LineChart views, one ConstraintLayout and
 * one NativeAdViewNewsFeed. Both inflate overloads hand the inflated root to bind. bind looks up
 * every child in field order and passes them to the private constructor only when all are present.
 * The first missing id ends binding with a NullPointerException that names it, and later ids are
 * not checked.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;
import com.github.mikephil.charting.charts.LineChart;

import taltelin.mneck.R;

public final class FragmentMainStatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout fsAdsL;

  /**
   * Declared as NativeAdViewNewsFeed, so the view under this id in the layout must be that class.
   * If it is not, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NativeAdViewNewsFeed fsAdsView;

  @NonNull
  public final ConstraintLayout fsChartsHistory;

  @NonNull
  public final TextView fsChartsSettings;

  @NonNull
  public final TextView fssMeasurements;

  @NonNull
  public final TextView fssTime;

  @NonNull
  public final TextView fssTotalTime;

  @NonNull
  public final LinearLayout fssWorkoitsData;

  @NonNull
  public final TextView fssWorkouts;

  @NonNull
  public final TextView fssWorkoutsChart;

  /**
   * One of three LineChart fields, each paired with a LinearLayout whose name ends in L. The pain
   * and pressure charts also have a LinearLayout ending in Add, which the workouts chart lacks.
   */
  @NonNull
  public final LineChart stChartsPain;

  @NonNull
  public final LinearLayout stChartsPainAdd;

  @NonNull
  public final LinearLayout stChartsPainL;

  @NonNull
  public final LineChart stChartsPressure;

  @NonNull
  public final LinearLayout stChartsPressureAdd;

  @NonNull
  public final LinearLayout stChartsPressureL;

  @NonNull
  public final LineChart stChartsWorkouts;

  @NonNull
  public final LinearLayout stChartsWorkoutsL;

  /**
   * Takes the root plus eighteen views, positionally. Many neighbouring parameters share a type
   * (LinearLayout and TextView recur), so swapping two of them would still compile while binding
   * the wrong views. Only bind calls this, in lookup order.
   */
  private FragmentMainStatBinding(@NonNull ScrollView rootView, @NonNull LinearLayout fsAdsL,
      @NonNull NativeAdViewNewsFeed fsAdsView,
      @NonNull ConstraintLayout fsChartsHistory, @NonNull TextView fsChartsSettings,
      @NonNull TextView fssMeasurements, @NonNull TextView fssTime,
      @NonNull TextView fssTotalTime, @NonNull LinearLayout fssWorkoitsData,
      @NonNull TextView fssWorkouts, @NonNull TextView fssWorkoutsChart,
      @NonNull LineChart stChartsPain, @NonNull LinearLayout stChartsPainAdd,
      @NonNull LinearLayout stChartsPainL, @NonNull LineChart stChartsPressure,
      @NonNull LinearLayout stChartsPressureAdd, @NonNull LinearLayout stChartsPressureL,
      @NonNull LineChart stChartsWorkouts, @NonNull LinearLayout stChartsWorkoutsL) {
    this.rootView = rootView;
    this.fsAdsL = fsAdsL;
    this.fsAdsView = fsAdsView;
    this.fsChartsHistory = fsChartsHistory;
    this.fsChartsSettings = fsChartsSettings;
    this.fssMeasurements = fssMeasurements;
    this.fssTime = fssTime;
    this.fssTotalTime = fssTotalTime;
    this.fssWorkoitsData = fssWorkoitsData;
    this.fssWorkouts = fssWorkouts;
    this.fssWorkoutsChart = fssWorkoutsChart;
    this.stChartsPain = stChartsPain;
    this.stChartsPainAdd = stChartsPainAdd;
    this.stChartsPainL = stChartsPainL;
    this.stChartsPressure = stChartsPressure;
    this.stChartsPressureAdd = stChartsPressureAdd;
    this.stChartsPressureL = stChartsPressureL;
    this.stChartsWorkouts = stChartsWorkouts;
    this.stChartsWorkoutsL = stChartsWorkoutsL;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, and adds the view below only
    // when asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_main_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failing lookup is still available after
    // a break.
    int id;
    // The eighteen lookups run in the same order as the fields. For example, if fsAdsL is present
    // but fsAdsView is absent, the break leaves id set to R.id.fsAdsView and none of the remaining
    // sixteen views are searched.
    missingId: {
      id = R.id.fsAdsL;
      LinearLayout fsAdsL = ViewBindings.findChildViewById(rootView, id);
      if (fsAdsL == null) {
        break missingId;
      }

      id = R.id.fsAdsView;
      // Assigning the result checks its class, so a view of another class under this id throws
      // ClassCastException instead of reaching the missing-id message.
      NativeAdViewNewsFeed fsAdsView = ViewBindings.findChildViewById(rootView, id);
      if (fsAdsView == null) {
        break missingId;
      }

      id = R.id.fsChartsHistory;
      ConstraintLayout fsChartsHistory = ViewBindings.findChildViewById(rootView, id);
      if (fsChartsHistory == null) {
        break missingId;
      }

      id = R.id.fsChartsSettings;
      TextView fsChartsSettings = ViewBindings.findChildViewById(rootView, id);
      if (fsChartsSettings == null) {
        break missingId;
      }

      id = R.id.fssMeasurements;
      TextView fssMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (fssMeasurements == null) {
        break missingId;
      }

      id = R.id.fssTime;
      TextView fssTime = ViewBindings.findChildViewById(rootView, id);
      if (fssTime == null) {
        break missingId;
      }

      id = R.id.fssTotalTime;
      TextView fssTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (fssTotalTime == null) {
        break missingId;
      }

      id = R.id.fssWorkoitsData;
      LinearLayout fssWorkoitsData = ViewBindings.findChildViewById(rootView, id);
      if (fssWorkoitsData == null) {
        break missingId;
      }

      id = R.id.fssWorkouts;
      TextView fssWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (fssWorkouts == null) {
        break missingId;
      }

      id = R.id.fssWorkoutsChart;
      TextView fssWorkoutsChart = ViewBindings.findChildViewById(rootView, id);
      if (fssWorkoutsChart == null) {
        break missingId;
      }

      // The charts are required like every other child, so a layout that lacks one of them makes
      // the whole bind fail, not just that chart's field.
      id = R.id.stChartsPain;
      LineChart stChartsPain = ViewBindings.findChildViewById(rootView, id);
      if (stChartsPain == null) {
        break missingId;
      }

      id = R.id.stChartsPainAdd;
      LinearLayout stChartsPainAdd = ViewBindings.findChildViewById(rootView, id);
      if (stChartsPainAdd == null) {
        break missingId;
      }

      id = R.id.stChartsPainL;
      LinearLayout stChartsPainL = ViewBindings.findChildViewById(rootView, id);
      if (stChartsPainL == null) {
        break missingId;
      }

      id = R.id.stChartsPressure;
      LineChart stChartsPressure = ViewBindings.findChildViewById(rootView, id);
      if (stChartsPressure == null) {
        break missingId;
      }

      id = R.id.stChartsPressureAdd;
      LinearLayout stChartsPressureAdd = ViewBindings.findChildViewById(rootView, id);
      if (stChartsPressureAdd == null) {
        break missingId;
      }

      id = R.id.stChartsPressureL;
      LinearLayout stChartsPressureL = ViewBindings.findChildViewById(rootView, id);
      if (stChartsPressureL == null) {
        break missingId;
      }

      id = R.id.stChartsWorkouts;
      LineChart stChartsWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (stChartsWorkouts == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all eighteen views exist and the binding can be
      // built.
      id = R.id.stChartsWorkoutsL;
      LinearLayout stChartsWorkoutsL = ViewBindings.findChildViewById(rootView, id);
      if (stChartsWorkoutsL == null) {
        break missingId;
      }

      // The root must be a ScrollView. Any other root type throws ClassCastException here, after
      // all the child lookups have already succeeded.
      return new FragmentMainStatBinding((ScrollView) rootView, fsAdsL, fsAdsView, fsChartsHistory,
          fsChartsSettings, fssMeasurements, fssTime, fssTotalTime, fssWorkoitsData, fssWorkouts,
          fssWorkoutsChart, stChartsPain, stChartsPainAdd, stChartsPainL, stChartsPressure,
          stChartsPressureAdd, stChartsPressureL, stChartsWorkouts, stChartsWorkoutsL);
    }
    // Reached only through a break. The failing id is resolved to its resource name, and the
    // exception reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
