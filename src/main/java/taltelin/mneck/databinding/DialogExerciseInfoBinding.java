/*
 * Binds the dialog_exercise_info layout, a ScrollView root, to a Button and two TextViews. inflate
 * builds the root and passes it to bind. bind looks up each child by id and returns a binding only
 * when all three exist; otherwise it throws NullPointerException naming the first id not found.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogExerciseInfoBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView, so callers receive the concrete scrolling container without a
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button deiOk;

  @NonNull
  public final TextView deiText;

  @NonNull
  public final TextView deiTitle;

  private DialogExerciseInfoBinding(@NonNull ScrollView rootView, @NonNull Button deiOk,
      @NonNull TextView deiText, @NonNull TextView deiTitle) {
    this.rootView = rootView;
    this.deiOk = deiOk;
    this.deiText = deiText;
    this.deiTitle = deiTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExerciseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExerciseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards ensures bind gets the ScrollView rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_exercise_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExerciseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run as deiOk, then deiText, then deiTitle. With deiText and deiTitle both absent,
      // the message names deiText.
      id = R.id.deiOk;
      Button deiOk = ViewBindings.findChildViewById(rootView, id);
      if (deiOk == null) {
        break missingId;
      }

      id = R.id.deiText;
      TextView deiText = ViewBindings.findChildViewById(rootView, id);
      if (deiText == null) {
        break missingId;
      }

      id = R.id.deiTitle;
      TextView deiTitle = ViewBindings.findChildViewById(rootView, id);
      if (deiTitle == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the root changes type, even when all
      // three children are present.
      return new DialogExerciseInfoBinding((ScrollView) rootView, deiOk, deiText, deiTitle);
    }
    // getResourceName maps the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
