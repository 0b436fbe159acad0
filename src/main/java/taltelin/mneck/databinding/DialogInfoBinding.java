/*
 * Binds the dialog_info layout, a LinearLayout root holding a Button and two TextViews. inflate
 * delegates to bind. bind looks up the three children in order and either returns a fully filled
 * instance or throws naming the first missing id.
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

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button diOk;

  @NonNull
  public final TextView diText;

  @NonNull
  public final TextView diTitle;

  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull Button diOk,
      @NonNull TextView diText, @NonNull TextView diTitle) {
    this.rootView = rootView;
    this.diOk = diOk;
    this.diText = diText;
    this.diTitle = diTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. A true attachToParent then calls parent.addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.diOk;
      Button diOk = ViewBindings.findChildViewById(rootView, id);
      if (diOk == null) {
        break missingId;
      }

      id = R.id.diText;
      TextView diText = ViewBindings.findChildViewById(rootView, id);
      if (diText == null) {
        break missingId;
      }

      id = R.id.diTitle;
      TextView diTitle = ViewBindings.findChildViewById(rootView, id);
      if (diTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new DialogInfoBinding((LinearLayout) rootView, diOk, diText, diTitle);
    }
    // Here id is the lookup that failed. For example, a missing diTitle gives the resource name of
    // R.id.diTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
