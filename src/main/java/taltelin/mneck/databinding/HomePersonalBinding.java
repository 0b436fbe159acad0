/*
 * Wraps the home_personal layout, rooted at a LinearLayout, with typed references to two
 * ImageViews, a nested ConstraintLayout and two TextViews. bind finds all five by ID and only then
 * builds the binding; it runs either after inflate or on a view passed in. If any one is missing,
 * it raises a NullPointerException naming its ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class HomePersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fhCustomCircle;

  @NonNull
  public final ImageView fhCustomWomen;

  /**
   * This nested container has its own reference, separate from the LinearLayout root, so callers
   * can reach it without a lookup.
   */
  @NonNull
  public final ConstraintLayout fhFastWorkout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private HomePersonalBinding(@NonNull LinearLayout rootView, @NonNull ImageView fhCustomCircle,
      @NonNull ImageView fhCustomWomen, @NonNull ConstraintLayout fhFastWorkout,
      @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.fhCustomCircle = fhCustomCircle;
    this.fhCustomWomen = fhCustomWomen;
    this.fhFastWorkout = fhFastWorkout;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout attributes are not turned into layout
    // parameters and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters during inflation. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.home_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePersonalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      // id tracks the current lookup so the code after the block can report which ID was absent.
      id = R.id.fhCustomCircle;
      ImageView fhCustomCircle = ViewBindings.findChildViewById(rootView, id);
      if (fhCustomCircle == null) {
        break missingId;
      }

      id = R.id.fhCustomWomen;
      ImageView fhCustomWomen = ViewBindings.findChildViewById(rootView, id);
      if (fhCustomWomen == null) {
        break missingId;
      }

      id = R.id.fhFastWorkout;
      ConstraintLayout fhFastWorkout = ViewBindings.findChildViewById(rootView, id);
      if (fhFastWorkout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the cast requires the root to be a
      // LinearLayout.
      return new HomePersonalBinding((LinearLayout) rootView, fhCustomCircle, fhCustomWomen,
          fhFastWorkout, textView, textView2);
    }
    // For example, if only textView2 is missing, id still equals R.id.textView2, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
