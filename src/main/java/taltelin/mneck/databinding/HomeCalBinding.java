/*
 * Wraps the home_cal layout, whose root is a ConstraintLayout, in an object that holds typed
 * references to seven of its descendant views. Both inflate overloads inflate the layout and pass
 * the root to bind, and bind can also be called directly on an already inflated view. bind looks
 * up every required child by ID and builds the binding only if all of them are found; otherwise it
 * throws. The references are assigned once and stay tied to that one view tree.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import taltelin.mneck.R;

public final class HomeCalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fhBlock3Title;

  /**
   * This field is declared as the library's MaterialCalendarView, so the view found under this ID
   * must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCalendarView fhCal;

  @NonNull
  public final ImageView fhCalendar;

  @NonNull
  public final ImageView fhViewHistory;

  @NonNull
  public final TextView fhWorkoutsComment;

  @NonNull
  public final TextView fhWorkoutsWeek;

  @NonNull
  public final TextView fhWorkoutsWeekText;

  private HomeCalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fhBlock3Title,
      @NonNull MaterialCalendarView fhCal, @NonNull ImageView fhCalendar,
      @NonNull ImageView fhViewHistory, @NonNull TextView fhWorkoutsComment,
      @NonNull TextView fhWorkoutsWeek, @NonNull TextView fhWorkoutsWeekText) {
    this.rootView = rootView;
    this.fhBlock3Title = fhBlock3Title;
    this.fhCal = fhCal;
    this.fhCalendar = fhCalendar;
    this.fhViewHistory = fhViewHistory;
    this.fhWorkoutsComment = fhWorkoutsComment;
    this.fhWorkoutsWeek = fhWorkoutsWeek;
    this.fhWorkoutsWeekText = fhWorkoutsWeekText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the root is added here
    // instead, which needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_cal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // id is updated before every lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.fhBlock3Title;
      TextView fhBlock3Title = ViewBindings.findChildViewById(rootView, id);
      if (fhBlock3Title == null) {
        break missingId;
      }

      id = R.id.fhCal;
      MaterialCalendarView fhCal = ViewBindings.findChildViewById(rootView, id);
      if (fhCal == null) {
        break missingId;
      }

      id = R.id.fhCalendar;
      ImageView fhCalendar = ViewBindings.findChildViewById(rootView, id);
      if (fhCalendar == null) {
        break missingId;
      }

      id = R.id.fhViewHistory;
      ImageView fhViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (fhViewHistory == null) {
        break missingId;
      }

      id = R.id.fhWorkoutsComment;
      TextView fhWorkoutsComment = ViewBindings.findChildViewById(rootView, id);
      if (fhWorkoutsComment == null) {
        break missingId;
      }

      id = R.id.fhWorkoutsWeek;
      TextView fhWorkoutsWeek = ViewBindings.findChildViewById(rootView, id);
      if (fhWorkoutsWeek == null) {
        break missingId;
      }

      id = R.id.fhWorkoutsWeekText;
      TextView fhWorkoutsWeekText = ViewBindings.findChildViewById(rootView, id);
      if (fhWorkoutsWeekText == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root of any other class
      // throws ClassCastException here.
      return new HomeCalBinding((ConstraintLayout) rootView, fhBlock3Title, fhCal, fhCalendar,
          fhViewHistory, fhWorkoutsComment, fhWorkoutsWeek, fhWorkoutsWeekText);
    }
    // getResourceName turns the int ID back into its resource name, so a missing fhCal gives a
    // message that names that entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
