/*
 * Holds typed references to the ten required views of the dialog_set_time layout, rooted in a
 * ScrollView. The two inflate methods and direct callers all go through bind. bind searches for
 * each id in turn, stops at the first one that is absent, and throws with that id's resource name.
 * Only when every lookup succeeds is the instance built. The fields are final and set once, so a
 * binding always refers to the one view tree it was built from.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogSetTimeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dialogSetTimeComment;

  @NonNull
  public final ImageView dialogSetTimeMinus;

  @NonNull
  public final TextView dialogSetTimeOk;

  @NonNull
  public final ImageView dialogSetTimePlus;

  @NonNull
  public final TextView dialogSetTimeTime;

  @NonNull
  public final RadioGroup dstType;

  @NonNull
  public final RadioButton dstType1;

  @NonNull
  public final RadioButton dstType2;

  /**
   * Typed as ConstraintLayout; if the view with this id is of another class, assigning the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final TextView textView10;

  private DialogSetTimeBinding(@NonNull ScrollView rootView,
      @NonNull TextView dialogSetTimeComment, @NonNull ImageView dialogSetTimeMinus,
      @NonNull TextView dialogSetTimeOk, @NonNull ImageView dialogSetTimePlus,
      @NonNull TextView dialogSetTimeTime, @NonNull RadioGroup dstType,
      @NonNull RadioButton dstType1, @NonNull RadioButton dstType2,
      @NonNull ConstraintLayout relativeLayout2, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.dialogSetTimeComment = dialogSetTimeComment;
    this.dialogSetTimeMinus = dialogSetTimeMinus;
    this.dialogSetTimeOk = dialogSetTimeOk;
    this.dialogSetTimePlus = dialogSetTimePlus;
    this.dialogSetTimeTime = dialogSetTimeTime;
    this.dstType = dstType;
    this.dstType1 = dstType1;
    this.dstType2 = dstType2;
    this.relativeLayout2 = relativeLayout2;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the root into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards keeps the returned root the
    // layout's ScrollView rather than the parent. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed check jump straight to the exception code with id already
    // set. For example, if dialogSetTimeComment and dialogSetTimeMinus exist but dialogSetTimeOk
    // does not, the third check breaks with id equal to R.id.dialogSetTimeOk, and the later views
    // are never searched.
    missingId: {
      id = R.id.dialogSetTimeComment;
      TextView dialogSetTimeComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeComment == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeMinus;
      ImageView dialogSetTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeMinus == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeOk;
      TextView dialogSetTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeOk == null) {
        break missingId;
      }

      id = R.id.dialogSetTimePlus;
      ImageView dialogSetTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimePlus == null) {
        break missingId;
      }

      id = R.id.dialogSetTimeTime;
      TextView dialogSetTimeTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetTimeTime == null) {
        break missingId;
      }

      id = R.id.dstType;
      RadioGroup dstType = ViewBindings.findChildViewById(rootView, id);
      if (dstType == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from dstType, so they are found wherever
      // they sit in the tree.
      id = R.id.dstType1;
      RadioButton dstType1 = ViewBindings.findChildViewById(rootView, id);
      if (dstType1 == null) {
        break missingId;
      }

      id = R.id.dstType2;
      RadioButton dstType2 = ViewBindings.findChildViewById(rootView, id);
      if (dstType2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast requires the root passed to
      // bind to be a ScrollView.
      return new DialogSetTimeBinding((ScrollView) rootView, dialogSetTimeComment,
          dialogSetTimeMinus, dialogSetTimeOk, dialogSetTimePlus, dialogSetTimeTime, dstType,
          dstType1, dstType2, relativeLayout2, textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
