/*
 * Binds the dialog_rate2 layout, rooted in a CardView, to an ImageView, a Button, a RatingBar and
 * three TextViews. inflate builds the tree and hands it to bind. bind finds each of the six
 * children in order and constructs the object only when all exist. Otherwise it throws, naming the
 * first missing id, so the public fields are always set on any instance returned.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogRate2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dr2Icon;

  @NonNull
  public final Button dr2Rate;

  /**
   * RatingBar whose value is read and set on the view itself. The binding only holds the
   * reference.
   */
  @NonNull
  public final RatingBar dr2Rating;

  @NonNull
  public final TextView dr2T1;

  @NonNull
  public final TextView dr2T2;

  /**
   * Prefixed dr rather than dr2, but it is bound from this layout's R.id.drTitle like the others.
   */
  @NonNull
  public final TextView drTitle;

  private DialogRate2Binding(@NonNull CardView rootView, @NonNull ImageView dr2Icon,
      @NonNull Button dr2Rate, @NonNull RatingBar dr2Rating, @NonNull TextView dr2T1,
      @NonNull TextView dr2T2, @NonNull TextView drTitle) {
    this.rootView = rootView;
    this.dr2Icon = dr2Icon;
    this.dr2Rate = dr2Rate;
    this.dr2Rating = dr2Rating;
    this.dr2T1 = dr2T1;
    this.dr2T2 = dr2T2;
    this.drTitle = drTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the CardView root. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_rate2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRate2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.dr2Icon;
      ImageView dr2Icon = ViewBindings.findChildViewById(rootView, id);
      if (dr2Icon == null) {
        break missingId;
      }

      id = R.id.dr2Rate;
      Button dr2Rate = ViewBindings.findChildViewById(rootView, id);
      if (dr2Rate == null) {
        break missingId;
      }

      id = R.id.dr2Rating;
      // Generic lookup assigned to a RatingBar. If the view with this id is some other class, the
      // assignment throws ClassCastException.
      RatingBar dr2Rating = ViewBindings.findChildViewById(rootView, id);
      if (dr2Rating == null) {
        break missingId;
      }

      id = R.id.dr2T1;
      TextView dr2T1 = ViewBindings.findChildViewById(rootView, id);
      if (dr2T1 == null) {
        break missingId;
      }

      id = R.id.dr2T2;
      TextView dr2T2 = ViewBindings.findChildViewById(rootView, id);
      if (dr2T2 == null) {
        break missingId;
      }

      id = R.id.drTitle;
      TextView drTitle = ViewBindings.findChildViewById(rootView, id);
      if (drTitle == null) {
        break missingId;
      }

      // All six children are present. The cast requires the root to be a CardView.
      return new DialogRate2Binding((CardView) rootView, dr2Icon, dr2Rate, dr2Rating, dr2T1, dr2T2,
          drTitle);
    }
    // id names the first lookup that failed, e.g. R.id.dr2T1 when only that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
