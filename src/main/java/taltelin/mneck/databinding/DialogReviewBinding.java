/*
 * Holds typed references to the views of the dialog_review layout, whose root is a ScrollView.
 * Both inflate methods end in bind, and bind can also wrap a root that was inflated elsewhere.
 * bind finds all nine required children by id in a fixed order. It builds the instance only if
 * each one exists, and otherwise throws with the first missing id. Once built, the root and every
 * public field are non-null and final.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import taltelin.mneck.R;

public final class DialogReviewBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which satisfies ViewBinding with the narrower ScrollView
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout drvCheckBoxes;

  @NonNull
  public final ImageView drvImage;

  @NonNull
  public final Button drvSend;

  @NonNull
  public final EditText drvText;

  @NonNull
  public final TextView drvTitle;

  @NonNull
  public final MaterialCheckBox drvV1;

  @NonNull
  public final MaterialCheckBox drvV2;

  @NonNull
  public final MaterialCheckBox drvV3;

  @NonNull
  public final MaterialCheckBox drvV4;

  /**
   * Reached only from bind, after each argument has been checked for null.
   */
  private DialogReviewBinding(@NonNull ScrollView rootView, @NonNull LinearLayout drvCheckBoxes,
      @NonNull ImageView drvImage, @NonNull Button drvSend, @NonNull EditText drvText,
      @NonNull TextView drvTitle, @NonNull MaterialCheckBox drvV1,
      @NonNull MaterialCheckBox drvV2, @NonNull MaterialCheckBox drvV3,
      @NonNull MaterialCheckBox drvV4) {
    this.rootView = rootView;
    this.drvCheckBoxes = drvCheckBoxes;
    this.drvImage = drvImage;
    this.drvSend = drvSend;
    this.drvText = drvText;
    this.drvTitle = drvTitle;
    this.drvV1 = drvV1;
    this.drvV2 = drvV2;
    this.drvV3 = drvV3;
    this.drvV4 = drvV4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built. Attaching is done by
    // hand below, so the method still returns the ScrollView itself. When attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before searching, so a break leaves id at the first view not found. For
    // example, with drvCheckBoxes present but drvImage absent, the block exits at the second check
    // with id equal to R.id.drvImage.
    missingId: {
      id = R.id.drvCheckBoxes;
      LinearLayout drvCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (drvCheckBoxes == null) {
        break missingId;
      }

      id = R.id.drvImage;
      ImageView drvImage = ViewBindings.findChildViewById(rootView, id);
      if (drvImage == null) {
        break missingId;
      }

      id = R.id.drvSend;
      Button drvSend = ViewBindings.findChildViewById(rootView, id);
      if (drvSend == null) {
        break missingId;
      }

      id = R.id.drvText;
      EditText drvText = ViewBindings.findChildViewById(rootView, id);
      if (drvText == null) {
        break missingId;
      }

      id = R.id.drvTitle;
      TextView drvTitle = ViewBindings.findChildViewById(rootView, id);
      if (drvTitle == null) {
        break missingId;
      }

      id = R.id.drvV1;
      MaterialCheckBox drvV1 = ViewBindings.findChildViewById(rootView, id);
      if (drvV1 == null) {
        break missingId;
      }

      id = R.id.drvV2;
      MaterialCheckBox drvV2 = ViewBindings.findChildViewById(rootView, id);
      if (drvV2 == null) {
        break missingId;
      }

      id = R.id.drvV3;
      MaterialCheckBox drvV3 = ViewBindings.findChildViewById(rootView, id);
      if (drvV3 == null) {
        break missingId;
      }

      id = R.id.drvV4;
      MaterialCheckBox drvV4 = ViewBindings.findChildViewById(rootView, id);
      if (drvV4 == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails here with ClassCastException, even when all children
      // were found.
      return new DialogReviewBinding((ScrollView) rootView, drvCheckBoxes, drvImage, drvSend,
          drvText, drvTitle, drvV1, drvV2, drvV3, drvV4);
    }
    // Reached only through a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
