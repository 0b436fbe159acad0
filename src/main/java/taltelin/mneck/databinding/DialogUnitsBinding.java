/*
 * Binds the dialog_units layout, whose root is a LinearLayout, to three TextViews and one Button.
 * Each inflate path ends in bind. bind needs all four ids present below the root and throws on the
 * first one that is not.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogUnits1;

  @NonNull
  public final TextView dialogUnits2;

  @NonNull
  public final TextView duTitle;

  @NonNull
  public final Button prefUnitsCancel;

  /**
   * Private, so bind is the single place that creates instances, after every view is confirmed
   * non-null.
   */
  private DialogUnitsBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogUnits1,
      @NonNull TextView dialogUnits2, @NonNull TextView duTitle, @NonNull Button prefUnitsCancel) {
    this.rootView = rootView;
    this.dialogUnits1 = dialogUnits1;
    this.dialogUnits2 = dialogUnits2;
    this.duTitle = duTitle;
    this.prefUnitsCancel = prefUnitsCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, and attaching happens through addView, so the
    // method still returns the LinearLayout itself. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run dialogUnits1, dialogUnits2, duTitle, then prefUnitsCancel. If only
    // prefUnitsCancel is missing, all three TextViews are found first and id is
    // R.id.prefUnitsCancel at the break.
    missingId: {
      id = R.id.dialogUnits1;
      TextView dialogUnits1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnits1 == null) {
        break missingId;
      }

      id = R.id.dialogUnits2;
      TextView dialogUnits2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnits2 == null) {
        break missingId;
      }

      id = R.id.duTitle;
      TextView duTitle = ViewBindings.findChildViewById(rootView, id);
      if (duTitle == null) {
        break missingId;
      }

      id = R.id.prefUnitsCancel;
      Button prefUnitsCancel = ViewBindings.findChildViewById(rootView, id);
      if (prefUnitsCancel == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout fails this cast with ClassCastException.
      return new DialogUnitsBinding((LinearLayout) rootView, dialogUnits1, dialogUnits2, duTitle,
          prefUnitsCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
