/*
 * Binds the dialog_add_program layout, whose root is a CardView, to four required child views: two
 * TextViews, a Button and an EditText. inflate builds the root and passes it to bind. bind looks
 * up each child by id and builds the binding only if all four are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogAddProgramBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dapeDelete;

  @NonNull
  public final TextView dapeTitle;

  @NonNull
  public final Button dapeok;

  /**
   * Only the EditText reference is kept. Reading or checking its text is left to the code that
   * uses the binding.
   */
  @NonNull
  public final EditText dapet1;

  private DialogAddProgramBinding(@NonNull CardView rootView, @NonNull TextView dapeDelete,
      @NonNull TextView dapeTitle, @NonNull Button dapeok, @NonNull EditText dapet1) {
    this.rootView = rootView;
    this.dapeDelete = dapeDelete;
    this.dapeTitle = dapeTitle;
    this.dapeok = dapeok;
    this.dapet1 = dapet1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with false and attached afterwards, so the returned binding wraps the
    // inflated card and not parent.
    View root = inflater.inflate(R.layout.dialog_add_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddProgramBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Ids are checked in declaration order. With both dapeDelete and dapeok absent, the message
      // names dapeDelete.
      id = R.id.dapeDelete;
      TextView dapeDelete = ViewBindings.findChildViewById(rootView, id);
      if (dapeDelete == null) {
        break missingId;
      }

      id = R.id.dapeTitle;
      TextView dapeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dapeTitle == null) {
        break missingId;
      }

      id = R.id.dapeok;
      Button dapeok = ViewBindings.findChildViewById(rootView, id);
      if (dapeok == null) {
        break missingId;
      }

      id = R.id.dapet1;
      EditText dapet1 = ViewBindings.findChildViewById(rootView, id);
      if (dapet1 == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if the root changes type, even when every
      // child is present.
      return new DialogAddProgramBinding((CardView) rootView, dapeDelete, dapeTitle, dapeok, dapet1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
