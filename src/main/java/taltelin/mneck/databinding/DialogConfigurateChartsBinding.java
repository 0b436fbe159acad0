/*
 * Binds the dialog_configurate_charts layout, a LinearLayout root, to one TextView, one Button and
 * four RadioButtons. inflate creates the root and delegates to bind. bind resolves each child by
 * id in a fixed order and returns a binding only when all six are found; the first missing one
 * aborts with a NullPointerException naming its resource.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogConfigurateChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dccTitle;

  @NonNull
  public final Button dssCancel;

  /**
   * The four RadioButtons are held as separate fields. This class does not group them, set a
   * checked state or listen for changes, so selection handling belongs to the caller.
   */
  @NonNull
  public final RadioButton dssType1;

  @NonNull
  public final RadioButton dssType2;

  @NonNull
  public final RadioButton dssType3;

  @NonNull
  public final RadioButton dssType4;

  private DialogConfigurateChartsBinding(@NonNull LinearLayout rootView, @NonNull TextView dccTitle,
      @NonNull Button dssCancel, @NonNull RadioButton dssType1, @NonNull RadioButton dssType2,
      @NonNull RadioButton dssType3, @NonNull RadioButton dssType4) {
    this.rootView = rootView;
    this.dccTitle = dccTitle;
    this.dssCancel = dssCancel;
    this.dssType1 = dssType1;
    this.dssType2 = dssType2;
    this.dssType3 = dssType3;
    this.dssType4 = dssType4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfigurateChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfigurateChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so bind receives
    // the inflated LinearLayout and not parent.
    View root = inflater.inflate(R.layout.dialog_configurate_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfigurateChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // dccTitle is looked up first, so it is the id reported whenever it is missing, whatever
      // else is absent.
      id = R.id.dccTitle;
      TextView dccTitle = ViewBindings.findChildViewById(rootView, id);
      if (dccTitle == null) {
        break missingId;
      }

      id = R.id.dssCancel;
      Button dssCancel = ViewBindings.findChildViewById(rootView, id);
      if (dssCancel == null) {
        break missingId;
      }

      // The RadioButtons are looked up from dssType1 to dssType4. If only dssType3 is absent, the
      // first three lookups succeed and the message names dssType3.
      id = R.id.dssType1;
      RadioButton dssType1 = ViewBindings.findChildViewById(rootView, id);
      if (dssType1 == null) {
        break missingId;
      }

      id = R.id.dssType2;
      RadioButton dssType2 = ViewBindings.findChildViewById(rootView, id);
      if (dssType2 == null) {
        break missingId;
      }

      id = R.id.dssType3;
      RadioButton dssType3 = ViewBindings.findChildViewById(rootView, id);
      if (dssType3 == null) {
        break missingId;
      }

      id = R.id.dssType4;
      RadioButton dssType4 = ViewBindings.findChildViewById(rootView, id);
      if (dssType4 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root changes type, even
      // with every child found.
      return new DialogConfigurateChartsBinding((LinearLayout) rootView, dccTitle, dssCancel,
          dssType1, dssType2, dssType3, dssType4);
    }
    // The int id is turned back into its resource name, so the message shows which view id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
