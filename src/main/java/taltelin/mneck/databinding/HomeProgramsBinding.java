/*
 * Wraps the home_programs layout, a LinearLayout root that holds a RecyclerView under
 * fhProgramsVP, so callers get both with their types. inflate passes the root to bind, which
 * throws a NullPointerException naming the ID if the RecyclerView is absent.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class HomeProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fhProgramsVP;

  private HomeProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fhProgramsVP) {
    this.rootView = rootView;
    this.fhProgramsVP = fhProgramsVP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProgramsBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.fhProgramsVP;
      RecyclerView fhProgramsVP = ViewBindings.findChildViewById(rootView, id);
      if (fhProgramsVP == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the single lookup succeeds.
      return new HomeProgramsBinding((LinearLayout) rootView, fhProgramsVP);
    }
    // Here id can only be R.id.fhProgramsVP, since that is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
