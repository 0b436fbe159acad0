/*
 * Binds the dialog_workouts_week layout, rooted in a LinearLayout, to two ImageViews, a TextView
 * and a Button held in final fields. Inflating goes through bind, which searches for each id in
 * turn. It constructs the binding only if all four are found; a missing one ends in a
 * NullPointerException naming it.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogWorkoutsWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dwwMinus;

  @NonNull
  public final TextView dwwNumber;

  @NonNull
  public final ImageView dwwPlus;

  @NonNull
  public final Button dwwSave;

  private DialogWorkoutsWeekBinding(@NonNull LinearLayout rootView, @NonNull ImageView dwwMinus,
      @NonNull TextView dwwNumber, @NonNull ImageView dwwPlus, @NonNull Button dwwSave) {
    this.rootView = rootView;
    this.dwwMinus = dwwMinus;
    this.dwwNumber = dwwNumber;
    this.dwwPlus = dwwPlus;
    this.dwwSave = dwwSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWorkoutsWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWorkoutsWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the returned root is always the layout's
    // LinearLayout. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_workouts_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWorkoutsWeekBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the constructor. For example, if dwwNumber is the first id
    // absent, id equals R.id.dwwNumber, and dwwPlus and dwwSave are never searched.
    missingId: {
      id = R.id.dwwMinus;
      ImageView dwwMinus = ViewBindings.findChildViewById(rootView, id);
      if (dwwMinus == null) {
        break missingId;
      }

      id = R.id.dwwNumber;
      TextView dwwNumber = ViewBindings.findChildViewById(rootView, id);
      if (dwwNumber == null) {
        break missingId;
      }

      id = R.id.dwwPlus;
      ImageView dwwPlus = ViewBindings.findChildViewById(rootView, id);
      if (dwwPlus == null) {
        break missingId;
      }

      id = R.id.dwwSave;
      Button dwwSave = ViewBindings.findChildViewById(rootView, id);
      if (dwwSave == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root given to bind is a LinearLayout.
      return new DialogWorkoutsWeekBinding((LinearLayout) rootView, dwwMinus, dwwNumber, dwwPlus,
          dwwSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
