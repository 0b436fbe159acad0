/*
 * Wraps the home_neck layout, whose root is a LinearLayout, with final typed references to
 * thirteen descendant views: ten TextViews, two ImageViews and the nested LinearLayout fhBPL.
 * Every binding is built through bind, either directly or after one of the inflate overloads. It
 * succeeds only when all thirteen IDs are found below the root. The lookups follow field order,
 * and the first failure ends the search with a NullPointerException naming that ID, so later views
 * are never looked up.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class HomeNeckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fhAddMeasurement;

  @NonNull
  public final TextView fhBP;

  /**
   * A LinearLayout nested inside the root, separate from rootView. Both are exposed, and the root
   * is reached through getRoot.
   */
  @NonNull
  public final LinearLayout fhBPL;

  @NonNull
  public final ImageView fhHistory;

  @NonNull
  public final TextView fhNoMeasurements;

  @NonNull
  public final ImageView fhWomen2;

  @NonNull
  public final TextView lwPainM;

  @NonNull
  public final TextView lwPainMChange;

  @NonNull
  public final TextView lwPainMNhange;

  @NonNull
  public final TextView lwPainMTitle;

  @NonNull
  public final TextView lwPainN;

  @NonNull
  public final TextView lwPainNTitle;

  @NonNull
  public final TextView lwPainTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private HomeNeckBinding(@NonNull LinearLayout rootView, @NonNull TextView fhAddMeasurement,
      @NonNull TextView fhBP, @NonNull LinearLayout fhBPL, @NonNull ImageView fhHistory,
      @NonNull TextView fhNoMeasurements, @NonNull ImageView fhWomen2, @NonNull TextView lwPainM,
      @NonNull TextView lwPainMChange, @NonNull TextView lwPainMNhange,
      @NonNull TextView lwPainMTitle, @NonNull TextView lwPainN, @NonNull TextView lwPainNTitle,
      @NonNull TextView lwPainTitle) {
    this.rootView = rootView;
    this.fhAddMeasurement = fhAddMeasurement;
    this.fhBP = fhBP;
    this.fhBPL = fhBPL;
    this.fhHistory = fhHistory;
    this.fhNoMeasurements = fhNoMeasurements;
    this.fhWomen2 = fhWomen2;
    this.lwPainM = lwPainM;
    this.lwPainMChange = lwPainMChange;
    this.lwPainMNhange = lwPainMNhange;
    this.lwPainMTitle = lwPainMTitle;
    this.lwPainN = lwPainN;
    this.lwPainNTitle = lwPainNTitle;
    this.lwPainTitle = lwPainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNeckBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNeckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which receives only the parent for layout
    // parameters. Attaching happens below, so a null parent works only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.home_neck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNeckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // All thirteen lookups are guarded the same way, so their order decides only which ID is
      // reported when several are missing; for example, with both fhBP and lwPainN absent, fhBP is
      // named.
      id = R.id.fhAddMeasurement;
      TextView fhAddMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (fhAddMeasurement == null) {
        break missingId;
      }

      id = R.id.fhBP;
      TextView fhBP = ViewBindings.findChildViewById(rootView, id);
      if (fhBP == null) {
        break missingId;
      }

      id = R.id.fhBPL;
      // findChildViewById searches the subtrees of the root's children, so fhBPL may sit at any
      // depth below the root.
      LinearLayout fhBPL = ViewBindings.findChildViewById(rootView, id);
      if (fhBPL == null) {
        break missingId;
      }

      id = R.id.fhHistory;
      ImageView fhHistory = ViewBindings.findChildViewById(rootView, id);
      if (fhHistory == null) {
        break missingId;
      }

      id = R.id.fhNoMeasurements;
      TextView fhNoMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (fhNoMeasurements == null) {
        break missingId;
      }

      id = R.id.fhWomen2;
      ImageView fhWomen2 = ViewBindings.findChildViewById(rootView, id);
      if (fhWomen2 == null) {
        break missingId;
      }

      id = R.id.lwPainM;
      TextView lwPainM = ViewBindings.findChildViewById(rootView, id);
      if (lwPainM == null) {
        break missingId;
      }

      id = R.id.lwPainMChange;
      TextView lwPainMChange = ViewBindings.findChildViewById(rootView, id);
      if (lwPainMChange == null) {
        break missingId;
      }

      id = R.id.lwPainMNhange;
      TextView lwPainMNhange = ViewBindings.findChildViewById(rootView, id);
      if (lwPainMNhange == null) {
        break missingId;
      }

      id = R.id.lwPainMTitle;
      TextView lwPainMTitle = ViewBindings.findChildViewById(rootView, id);
      if (lwPainMTitle == null) {
        break missingId;
      }

      id = R.id.lwPainN;
      TextView lwPainN = ViewBindings.findChildViewById(rootView, id);
      if (lwPainN == null) {
        break missingId;
      }

      id = R.id.lwPainNTitle;
      TextView lwPainNTitle = ViewBindings.findChildViewById(rootView, id);
      if (lwPainNTitle == null) {
        break missingId;
      }

      id = R.id.lwPainTitle;
      TextView lwPainTitle = ViewBindings.findChildViewById(rootView, id);
      if (lwPainTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout relies on home_neck's root being that class. Calling bind on a
      // view of another ViewGroup type that has all thirteen IDs fails here with
      // ClassCastException.
      return new HomeNeckBinding((LinearLayout) rootView, fhAddMeasurement, fhBP, fhBPL, fhHistory,
          fhNoMeasurements, fhWomen2, lwPainM, lwPainMChange, lwPainMNhange, lwPainMTitle, lwPainN,
          lwPainNTitle, lwPainTitle);
    }
    // This line is reachable only by a break, so id names the failed lookup, and getResourceName
    // expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
