/*
 * Binds the activity_history_workout layout, whose root is a LinearLayout. inflate builds the
 * tree, and bind collects eight views by id into final public fields: a RecyclerView, five
 * TextViews, a MaterialToolbar and an AppBarLayout. bind checks all eight before constructing, so
 * it either returns a complete binding or throws a NullPointerException naming the first missing
 * id. Because the fields are final and filled once, a binding refers to exactly one inflated tree;
 * inflating again yields a new binding with new views.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

public final class ActivityHistoryWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView avtdActivitys;

  @NonNull
  public final TextView avtdCalories;

  @NonNull
  public final TextView avtdDate;

  @NonNull
  public final TextView avtdExercises;

  @NonNull
  public final TextView avtdName;

  @NonNull
  public final TextView avtdTime;

  @NonNull
  public final MaterialToolbar avtdToolbar;

  @NonNull
  public final AppBarLayout avtdTopBar;

  /**
   * Arguments follow the alphabetical order of the fields. The root and the eight views are stored
   * as given, with no checks, because bind has already rejected nulls.
   */
  private ActivityHistoryWorkoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView avtdActivitys, @NonNull TextView avtdCalories,
      @NonNull TextView avtdDate, @NonNull TextView avtdExercises, @NonNull TextView avtdName,
      @NonNull TextView avtdTime, @NonNull MaterialToolbar avtdToolbar,
      @NonNull AppBarLayout avtdTopBar) {
    this.rootView = rootView;
    this.avtdActivitys = avtdActivitys;
    this.avtdCalories = avtdCalories;
    this.avtdDate = avtdDate;
    this.avtdExercises = avtdExercises;
    this.avtdName = avtdName;
    this.avtdTime = avtdTime;
    this.avtdToolbar = avtdToolbar;
    this.avtdTopBar = avtdTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false so that the explicit addView
    // below is the single place the root is attached.
    View root = inflater.inflate(R.layout.activity_history_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryWorkoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Each step assigns id before searching, so at a break id holds the first absent view. For
    // example, if avtdDate and avtdTime are both missing, id is R.id.avtdDate and avtdTime is
    // never looked up.
    missingId: {
      id = R.id.avtdActivitys;
      RecyclerView avtdActivitys = ViewBindings.findChildViewById(rootView, id);
      if (avtdActivitys == null) {
        break missingId;
      }

      id = R.id.avtdCalories;
      TextView avtdCalories = ViewBindings.findChildViewById(rootView, id);
      if (avtdCalories == null) {
        break missingId;
      }

      id = R.id.avtdDate;
      TextView avtdDate = ViewBindings.findChildViewById(rootView, id);
      if (avtdDate == null) {
        break missingId;
      }

      id = R.id.avtdExercises;
      TextView avtdExercises = ViewBindings.findChildViewById(rootView, id);
      if (avtdExercises == null) {
        break missingId;
      }

      id = R.id.avtdName;
      TextView avtdName = ViewBindings.findChildViewById(rootView, id);
      if (avtdName == null) {
        break missingId;
      }

      id = R.id.avtdTime;
      TextView avtdTime = ViewBindings.findChildViewById(rootView, id);
      if (avtdTime == null) {
        break missingId;
      }

      id = R.id.avtdToolbar;
      MaterialToolbar avtdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avtdToolbar == null) {
        break missingId;
      }

      id = R.id.avtdTopBar;
      AppBarLayout avtdTopBar = ViewBindings.findChildViewById(rootView, id);
      if (avtdTopBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityHistoryWorkoutBinding((LinearLayout) rootView, avtdActivitys, avtdCalories,
          avtdDate, avtdExercises, avtdName, avtdTime, avtdToolbar, avtdTopBar);
    }
    // The resource name, for example taltelin.mneck:id/avtdName, makes the exception say which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
