/*
 * Binds the dialog_home_pro layout, rooted in a LinearLayout, to five children: a CardView, two
 * TextViews, an ImageView and a Button. inflate creates the views and delegates to bind. bind
 * checks each id in turn and builds the object only when all five are found. If one is missing it
 * throws, naming that id, so later fields are never read from an incomplete tree.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogHomeProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView nested below the LinearLayout root, separate from getRoot. Its own children are
   * reached by id through the root, not through this field.
   */
  @NonNull
  public final CardView mvPro;

  @NonNull
  public final TextView mvPro2;

  @NonNull
  public final ImageView mvProButt;

  @NonNull
  public final Button mvProb1;

  @NonNull
  public final TextView mvProb2;

  private DialogHomeProBinding(@NonNull LinearLayout rootView, @NonNull CardView mvPro,
      @NonNull TextView mvPro2, @NonNull ImageView mvProButt, @NonNull Button mvProb1,
      @NonNull TextView mvProb2) {
    this.rootView = rootView;
    this.mvPro = mvPro;
    this.mvPro2 = mvPro2;
    this.mvProButt = mvProButt;
    this.mvProb1 = mvProb1;
    this.mvProb2 = mvProb2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeProBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent, so it is up to the caller to add it to a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root view is returned. When attachToParent is true, parent must
    // be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.dialog_home_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeProBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.mvPro;
      // Checks run in field order. If both mvPro and mvProb2 were missing, only mvPro would be
      // reported.
      CardView mvPro = ViewBindings.findChildViewById(rootView, id);
      if (mvPro == null) {
        break missingId;
      }

      id = R.id.mvPro2;
      TextView mvPro2 = ViewBindings.findChildViewById(rootView, id);
      if (mvPro2 == null) {
        break missingId;
      }

      id = R.id.mvProButt;
      ImageView mvProButt = ViewBindings.findChildViewById(rootView, id);
      if (mvProButt == null) {
        break missingId;
      }

      id = R.id.mvProb1;
      Button mvProb1 = ViewBindings.findChildViewById(rootView, id);
      if (mvProb1 == null) {
        break missingId;
      }

      id = R.id.mvProb2;
      TextView mvProb2 = ViewBindings.findChildViewById(rootView, id);
      if (mvProb2 == null) {
        break missingId;
      }

      // LinearLayout cast holds only while the layout's outermost element stays a LinearLayout.
      return new DialogHomeProBinding((LinearLayout) rootView, mvPro, mvPro2, mvProButt, mvProb1,
          mvProb2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
