/*
 * Gives typed access to the views of the activity_new_meas layout, which include three EditText
 * fields, two IndicatorSeekBar fields and their RelativeLayout, ImageView and TextView companions.
 * Both inflate overloads inflate R.layout.activity_new_meas and pass the root to bind. bind finds
 * each child by id in the order the fields are declared and hands them to the private constructor.
 * The first required view it cannot find makes it throw a NullPointerException with that view's
 * resource name, so no binding is ever returned with an empty field.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.warkiz.widget.IndicatorSeekBar;

import taltelin.mneck.R;

public final class ActivityNewMeasBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; callers see it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText amComments;

  @NonNull
  public final TextView amDate;

  /**
   * Declared as the IndicatorSeekBar class from com.warkiz.widget, so the layout must use that
   * class for this id, and for amNeuroPain, or bind fails with a ClassCastException.
   */
  @NonNull
  public final IndicatorSeekBar amMusclePain;

  @NonNull
  public final RelativeLayout amMusclePainInfo;

  @NonNull
  public final ImageView amMusclePainInfoI;

  @NonNull
  public final TextView amMusclePainStatus;

  @NonNull
  public final IndicatorSeekBar amNeuroPain;

  @NonNull
  public final RelativeLayout amNeuroPainInfo;

  @NonNull
  public final ImageView amNeuroPainInfoI;

  @NonNull
  public final TextView amNeuroPainStatus;

  /**
   * These are three separate ids; bind checks them in the order 1, 2, 3, so the lowest-numbered
   * missing one is the one reported.
   */
  @NonNull
  public final EditText amPressure1;

  @NonNull
  public final EditText amPressure2;

  @NonNull
  public final EditText amPressure3;

  @NonNull
  public final MaterialToolbar anmToolbar;

  @NonNull
  public final AppBarLayout anmTopBar;

  /**
   * Private and without checks: bind is the only caller and has already rejected every null before
   * it gets here.
   */
  private ActivityNewMeasBinding(@NonNull ConstraintLayout rootView, @NonNull EditText amComments,
      @NonNull TextView amDate, @NonNull IndicatorSeekBar amMusclePain,
      @NonNull RelativeLayout amMusclePainInfo, @NonNull ImageView amMusclePainInfoI,
      @NonNull TextView amMusclePainStatus, @NonNull IndicatorSeekBar amNeuroPain,
      @NonNull RelativeLayout amNeuroPainInfo, @NonNull ImageView amNeuroPainInfoI,
      @NonNull TextView amNeuroPainStatus, @NonNull EditText amPressure1,
      @NonNull EditText amPressure2, @NonNull EditText amPressure3,
      @NonNull MaterialToolbar anmToolbar, @NonNull AppBarLayout anmTopBar) {
    this.rootView = rootView;
    this.amComments = amComments;
    this.amDate = amDate;
    this.amMusclePain = amMusclePain;
    this.amMusclePainInfo = amMusclePainInfo;
    this.amMusclePainInfoI = amMusclePainInfoI;
    this.amMusclePainStatus = amMusclePainStatus;
    this.amNeuroPain = amNeuroPain;
    this.amNeuroPainInfo = amNeuroPainInfo;
    this.amNeuroPainInfoI = amNeuroPainInfoI;
    this.amNeuroPainStatus = amNeuroPainStatus;
    this.amPressure1 = amPressure1;
    this.amPressure2 = amPressure2;
    this.amPressure3 = amPressure3;
    this.anmToolbar = anmToolbar;
    this.anmTopBar = anmTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is inflated detached and the inflater builds no layout
   * parameters for it.
   */
  @NonNull
  public static ActivityNewMeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   * attachToRoot stays false, so the inflater returns the layout's own root rather than parent.
   */
  @NonNull
  public static ActivityNewMeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_meas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout, and the lookups cover only views below it, not the view
   * itself.
   */
  @NonNull
  public static ActivityNewMeasBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.amComments;
      EditText amComments = ViewBindings.findChildViewById(rootView, id);
      if (amComments == null) {
        break missingId;
      }

      id = R.id.amDate;
      TextView amDate = ViewBindings.findChildViewById(rootView, id);
      if (amDate == null) {
        break missingId;
      }

      id = R.id.amMusclePain;
      IndicatorSeekBar amMusclePain = ViewBindings.findChildViewById(rootView, id);
      if (amMusclePain == null) {
        break missingId;
      }

      id = R.id.amMusclePainInfo;
      RelativeLayout amMusclePainInfo = ViewBindings.findChildViewById(rootView, id);
      if (amMusclePainInfo == null) {
        break missingId;
      }

      id = R.id.amMusclePainInfoI;
      ImageView amMusclePainInfoI = ViewBindings.findChildViewById(rootView, id);
      if (amMusclePainInfoI == null) {
        break missingId;
      }

      id = R.id.amMusclePainStatus;
      TextView amMusclePainStatus = ViewBindings.findChildViewById(rootView, id);
      if (amMusclePainStatus == null) {
        break missingId;
      }

      id = R.id.amNeuroPain;
      IndicatorSeekBar amNeuroPain = ViewBindings.findChildViewById(rootView, id);
      if (amNeuroPain == null) {
        break missingId;
      }

      id = R.id.amNeuroPainInfo;
      RelativeLayout amNeuroPainInfo = ViewBindings.findChildViewById(rootView, id);
      if (amNeuroPainInfo == null) {
        break missingId;
      }

      id = R.id.amNeuroPainInfoI;
      ImageView amNeuroPainInfoI = ViewBindings.findChildViewById(rootView, id);
      if (amNeuroPainInfoI == null) {
        break missingId;
      }

      id = R.id.amNeuroPainStatus;
      TextView amNeuroPainStatus = ViewBindings.findChildViewById(rootView, id);
      if (amNeuroPainStatus == null) {
        break missingId;
      }

      id = R.id.amPressure1;
      EditText amPressure1 = ViewBindings.findChildViewById(rootView, id);
      if (amPressure1 == null) {
        break missingId;
      }

      id = R.id.amPressure2;
      EditText amPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (amPressure2 == null) {
        break missingId;
      }

      id = R.id.amPressure3;
      EditText amPressure3 = ViewBindings.findChildViewById(rootView, id);
      if (amPressure3 == null) {
        break missingId;
      }

      id = R.id.anmToolbar;
      MaterialToolbar anmToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anmToolbar == null) {
        break missingId;
      }

      // Last check; after it every local is a non-null view of its declared type.
      id = R.id.anmTopBar;
      AppBarLayout anmTopBar = ViewBindings.findChildViewById(rootView, id);
      if (anmTopBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after every lookup has succeeded, so a wrongly
      // typed root that holds all the ids fails with a ClassCastException here.
      return new ActivityNewMeasBinding((ConstraintLayout) rootView, amComments, amDate,
          amMusclePain, amMusclePainInfo, amMusclePainInfoI, amMusclePainStatus, amNeuroPain,
          amNeuroPainInfo, amNeuroPainInfoI, amNeuroPainStatus, amPressure1, amPressure2,
          amPressure3, anmToolbar, anmTopBar);
    }
    // getResourceName turns the failing id into its package:type/entry name, for example the
    // package name followed by :id/amPressure2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
