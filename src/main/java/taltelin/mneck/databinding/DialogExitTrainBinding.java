/*
 * Binds the dialog_exit_train layout, whose root is a CardView, to a Button, two TextViews and an
 * ImageView. inflate produces the view tree and hands it to bind. bind finds each child by id in a
 * fixed order and builds the object only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogExitTrainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button detContinue;

  @NonNull
  public final TextView detFinish;

  /**
   * Field name is the camel-case form of the resource id det_women2, which is what bind looks up.
   */
  @NonNull
  public final ImageView detWomen2;

  @NonNull
  public final TextView textView2;

  private DialogExitTrainBinding(@NonNull CardView rootView, @NonNull Button detContinue,
      @NonNull TextView detFinish, @NonNull ImageView detWomen2, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.detContinue = detContinue;
    this.detFinish = detFinish;
    this.detWomen2 = detWomen2;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching. The caller places the root, for example as
    // a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and never attaches here. The attach step below keeps the
    // returned view equal to the layout root.
    View root = inflater.inflate(R.layout.dialog_exit_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitTrainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.detContinue;
      Button detContinue = ViewBindings.findChildViewById(rootView, id);
      if (detContinue == null) {
        break missingId;
      }

      id = R.id.detFinish;
      TextView detFinish = ViewBindings.findChildViewById(rootView, id);
      if (detFinish == null) {
        break missingId;
      }

      // The id used is R.id.det_women2, so an error for this child shows that underscore name
      // rather than detWomen2.
      id = R.id.det_women2;
      ImageView detWomen2 = ViewBindings.findChildViewById(rootView, id);
      if (detWomen2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Cast requires a CardView root. A layout whose root type changes fails here with
      // ClassCastException rather than a missing-id error.
      return new DialogExitTrainBinding((CardView) rootView, detContinue, detFinish, detWomen2, textView2);
    }
    // id is the lookup that broke out of the block, so the message names exactly one missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
