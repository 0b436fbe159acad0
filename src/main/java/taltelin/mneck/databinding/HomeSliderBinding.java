/*
 * Wraps the home_slider layout, whose root is a CardView, with final typed references to ten
 * descendant views: a ConstraintLayout, four TextViews, three ImageViews, a ProgressBar and a
 * Button. Either inflate overload ends in bind, and bind alone decides whether a binding exists.
 * It returns one only after all ten IDs resolve beneath the root. Otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class HomeSliderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout nested in the CardView root. It is separate from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ms1BG;

  @NonNull
  public final TextView ms1Day;

  @NonNull
  public final ImageView ms1Hard;

  @NonNull
  public final ImageView ms1Icon;

  @NonNull
  public final TextView ms1Name;

  @NonNull
  public final ProgressBar ms1Progress;

  @NonNull
  public final TextView ms1ProgressT;

  /**
   * This field is typed as Button, so the view under ms1Start must be a Button or a subclass of
   * it, or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final Button ms1Start;

  @NonNull
  public final TextView ms1View;

  @NonNull
  public final ImageView msEdit;

  private HomeSliderBinding(@NonNull CardView rootView, @NonNull ConstraintLayout ms1BG,
      @NonNull TextView ms1Day, @NonNull ImageView ms1Hard, @NonNull ImageView ms1Icon,
      @NonNull TextView ms1Name, @NonNull ProgressBar ms1Progress, @NonNull TextView ms1ProgressT,
      @NonNull Button ms1Start, @NonNull TextView ms1View, @NonNull ImageView msEdit) {
    this.rootView = rootView;
    this.ms1BG = ms1BG;
    this.ms1Day = ms1Day;
    this.ms1Hard = ms1Hard;
    this.ms1Icon = ms1Icon;
    this.ms1Name = ms1Name;
    this.ms1Progress = ms1Progress;
    this.ms1ProgressT = ms1ProgressT;
    this.ms1Start = ms1Start;
    this.ms1View = ms1View;
    this.msEdit = msEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, which is the view to add to a container when inflate was called
    // without attaching.
    return rootView;
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is known here, so the root's layout attributes are not applied and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but never attaches. Attaching happens through addView below,
    // which fails with NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSliderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // Lookups run in field order, so when both ms1Day and msEdit are missing, the message names
      // ms1Day.
      id = R.id.ms1BG;
      ConstraintLayout ms1BG = ViewBindings.findChildViewById(rootView, id);
      if (ms1BG == null) {
        break missingId;
      }

      id = R.id.ms1Day;
      TextView ms1Day = ViewBindings.findChildViewById(rootView, id);
      if (ms1Day == null) {
        break missingId;
      }

      id = R.id.ms1Hard;
      ImageView ms1Hard = ViewBindings.findChildViewById(rootView, id);
      if (ms1Hard == null) {
        break missingId;
      }

      id = R.id.ms1Icon;
      ImageView ms1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ms1Icon == null) {
        break missingId;
      }

      id = R.id.ms1Name;
      TextView ms1Name = ViewBindings.findChildViewById(rootView, id);
      if (ms1Name == null) {
        break missingId;
      }

      id = R.id.ms1Progress;
      // A view of another class under ms1Progress fails this assignment with ClassCastException
      // rather than returning null.
      ProgressBar ms1Progress = ViewBindings.findChildViewById(rootView, id);
      if (ms1Progress == null) {
        break missingId;
      }

      id = R.id.ms1ProgressT;
      TextView ms1ProgressT = ViewBindings.findChildViewById(rootView, id);
      if (ms1ProgressT == null) {
        break missingId;
      }

      id = R.id.ms1Start;
      Button ms1Start = ViewBindings.findChildViewById(rootView, id);
      if (ms1Start == null) {
        break missingId;
      }

      id = R.id.ms1View;
      TextView ms1View = ViewBindings.findChildViewById(rootView, id);
      if (ms1View == null) {
        break missingId;
      }

      id = R.id.msEdit;
      ImageView msEdit = ViewBindings.findChildViewById(rootView, id);
      if (msEdit == null) {
        break missingId;
      }

      // The CardView cast runs last, so a wrong root type is reported only once all ten children
      // are present.
      return new HomeSliderBinding((CardView) rootView, ms1BG, ms1Day, ms1Hard, ms1Icon, ms1Name,
          ms1Progress, ms1ProgressT, ms1Start, ms1View, msEdit);
    }
    // The numeric ID is converted to its resource name so the thrown message identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
