/*
 * Binds the dialog_rate layout, a CardView root with a TextView and two Buttons. inflate delegates
 * to bind. bind looks up the three children in order and returns a complete instance or throws
 * naming the first missing id.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView drLater;

  @NonNull
  public final Button drNever;

  @NonNull
  public final Button drRate;

  private DialogRateBinding(@NonNull CardView rootView, @NonNull TextView drLater,
      @NonNull Button drNever, @NonNull Button drRate) {
    this.rootView = rootView;
    this.drLater = drLater;
    this.drNever = drNever;
    this.drRate = drRate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The caller decides where the CardView root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.drLater;
      TextView drLater = ViewBindings.findChildViewById(rootView, id);
      if (drLater == null) {
        break missingId;
      }

      id = R.id.drNever;
      Button drNever = ViewBindings.findChildViewById(rootView, id);
      if (drNever == null) {
        break missingId;
      }

      id = R.id.drRate;
      Button drRate = ViewBindings.findChildViewById(rootView, id);
      if (drRate == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed. The root must really be a CardView or this
      // cast throws.
      return new DialogRateBinding((CardView) rootView, drLater, drNever, drRate);
    }
    // id is whichever of drLater, drNever or drRate broke the chain first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
