/*
 * Wraps the list_exercise_spinner layout, a LinearLayout root, with typed references to four
 * descendant views, plus the root itself under the extra name sspL. bind looks up ssNext, sspI1,
 * sspT1 and sspT2 by ID, in that order, and throws a NullPointerException naming the first one
 * missing. sspL needs no lookup.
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

public final class ListExerciseSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, separate from both rootView and sspL.
   */
  @NonNull
  public final LinearLayout ssNext;

  @NonNull
  public final ImageView sspI1;

  /**
   * Holds the same object as rootView, so changes made through sspL change the root.
   */
  @NonNull
  public final LinearLayout sspL;

  @NonNull
  public final TextView sspT1;

  @NonNull
  public final TextView sspT2;

  private ListExerciseSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ssNext,
      @NonNull ImageView sspI1, @NonNull LinearLayout sspL, @NonNull TextView sspT1,
      @NonNull TextView sspT2) {
    this.rootView = rootView;
    this.ssNext = ssNext;
    this.sspI1 = sspI1;
    this.sspL = sspL;
    this.sspT1 = sspT1;
    this.sspT2 = sspT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExerciseSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExerciseSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent works only while attachToParent is
    // false.
    View root = inflater.inflate(R.layout.list_exercise_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExerciseSpinnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its ID is reported.
    int id;
    missingId: {
      id = R.id.ssNext;
      LinearLayout ssNext = ViewBindings.findChildViewById(rootView, id);
      if (ssNext == null) {
        break missingId;
      }

      id = R.id.sspI1;
      ImageView sspI1 = ViewBindings.findChildViewById(rootView, id);
      if (sspI1 == null) {
        break missingId;
      }

      // sspL is the root layout itself.
      LinearLayout sspL = (LinearLayout) rootView;

      // sspL has no null check, so it can never be the ID reported; the lookups resume here with
      // sspT1.
      id = R.id.sspT1;
      TextView sspT1 = ViewBindings.findChildViewById(rootView, id);
      if (sspT1 == null) {
        break missingId;
      }

      id = R.id.sspT2;
      TextView sspT2 = ViewBindings.findChildViewById(rootView, id);
      if (sspT2 == null) {
        break missingId;
      }

      // rootView is cast twice, once for sspL and once here. A root of another ViewGroup class
      // that has ssNext and sspI1 therefore fails at the sspL cast, before sspT1 is looked up.
      return new ListExerciseSpinnerBinding((LinearLayout) rootView, ssNext, sspI1, sspL, sspT1,
          sspT2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
