/*
 * Wraps fragment_history_meas: a LinearLayout root holding four required children, a ListView, a
 * LinearLayout, a Button and an ImageView. Both inflate overloads delegate to bind. bind finds the
 * children one after another and constructs the binding only when all four exist; otherwise it
 * throws with the first absent id.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class FragmentHistoryMeasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fwlList;

  @NonNull
  public final LinearLayout fwlND;

  @NonNull
  public final Button fwlNDAdd;

  @NonNull
  public final ImageView fwlNDIcon;

  /**
   * There are no checks here, because bind passes only views it has already found. Each field
   * keeps the exact view object from the inflated tree, so changes made through a field show up on
   * screen.
   */
  private FragmentHistoryMeasBinding(@NonNull LinearLayout rootView, @NonNull ListView fwlList,
      @NonNull LinearLayout fwlND, @NonNull Button fwlNDAdd, @NonNull ImageView fwlNDIcon) {
    this.rootView = rootView;
    this.fwlList = fwlList;
    this.fwlND = fwlND;
    this.fwlNDAdd = fwlNDAdd;
    this.fwlNDIcon = fwlNDIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryMeasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryMeasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach disabled so that attaching stays under the explicit check below. The
    // parent argument still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_history_meas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryMeasBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the code following the block
    // knows which view was missing.
    int id;
    missingId: {
      // Lookups go in the order fwlList, fwlND, fwlNDAdd, fwlNDIcon. If fwlND and fwlNDIcon are
      // both missing, the message names fwlND, because the search stops there.
      id = R.id.fwlList;
      ListView fwlList = ViewBindings.findChildViewById(rootView, id);
      if (fwlList == null) {
        break missingId;
      }

      id = R.id.fwlND;
      LinearLayout fwlND = ViewBindings.findChildViewById(rootView, id);
      if (fwlND == null) {
        break missingId;
      }

      id = R.id.fwlNDAdd;
      Button fwlNDAdd = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDAdd == null) {
        break missingId;
      }

      id = R.id.fwlNDIcon;
      ImageView fwlNDIcon = ViewBindings.findChildViewById(rootView, id);
      if (fwlNDIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a root of the
      // wrong type surfaces as ClassCastException, not as a missing-id error.
      return new FragmentHistoryMeasBinding((LinearLayout) rootView, fwlList, fwlND, fwlNDAdd,
          fwlNDIcon);
    }
    // Builds "Missing required view with ID: " plus the resource name of the failing id, and
    // throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
