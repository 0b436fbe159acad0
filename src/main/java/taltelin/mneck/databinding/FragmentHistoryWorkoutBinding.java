/*
 * Wraps fragment_history_workout: a LinearLayout root with three required children, the ListView
 * fslList, the LinearLayout fslND and the Button fslNDStart. Inflating goes through bind. bind
 * checks each child in turn, and either returns a binding with all three fields set or throws with
 * the first id it could not find.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class FragmentHistoryWorkoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fslList;

  @NonNull
  public final LinearLayout fslND;

  @NonNull
  public final Button fslNDStart;

  /**
   * Receives only views that bind has already found; the argument order must match the order of
   * the lookups in bind.
   */
  private FragmentHistoryWorkoutBinding(@NonNull LinearLayout rootView, @NonNull ListView fslList,
      @NonNull LinearLayout fslND, @NonNull Button fslNDStart) {
    this.rootView = rootView;
    this.fslList = fslList;
    this.fslND = fslND;
    this.fslNDStart = fslNDStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater. The view is added below only when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryWorkoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this block carries the id of the
    // view that was missing to the code after it.
    missingId: {
      id = R.id.fslList;
      ListView fslList = ViewBindings.findChildViewById(rootView, id);
      if (fslList == null) {
        break missingId;
      }

      id = R.id.fslND;
      LinearLayout fslND = ViewBindings.findChildViewById(rootView, id);
      if (fslND == null) {
        break missingId;
      }

      // This is the final check; when fslNDStart is found, all three children exist and the
      // binding can be built.
      id = R.id.fslNDStart;
      Button fslNDStart = ViewBindings.findChildViewById(rootView, id);
      if (fslNDStart == null) {
        break missingId;
      }

      return new FragmentHistoryWorkoutBinding((LinearLayout) rootView, fslList, fslND, fslNDStart);
    }
    // Resolves the failing id to its resource name so that the exception text names the view, for
    // example one ending in id/fslND when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
