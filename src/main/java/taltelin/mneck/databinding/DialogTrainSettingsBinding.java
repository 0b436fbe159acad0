/*
 * Binds the dialog_train_settings layout, a ScrollView holding one Button and four SwitchCompat
 * views, to typed final fields. inflate creates the view tree and passes it to bind. bind checks
 * the five ids in order and either constructs the binding or throws with the name of the first id
 * it could not find.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class DialogTrainSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dtsClose;

  @NonNull
  public final SwitchCompat dtsSoundHelperPhase;

  @NonNull
  public final SwitchCompat dtsSoundOther;

  @NonNull
  public final SwitchCompat dtsSoundTts;

  @NonNull
  public final SwitchCompat dtsSoundVibrate;

  private DialogTrainSettingsBinding(@NonNull ScrollView rootView, @NonNull Button dtsClose,
      @NonNull SwitchCompat dtsSoundHelperPhase, @NonNull SwitchCompat dtsSoundOther,
      @NonNull SwitchCompat dtsSoundTts, @NonNull SwitchCompat dtsSoundVibrate) {
    this.rootView = rootView;
    this.dtsClose = dtsClose;
    this.dtsSoundHelperPhase = dtsSoundHelperPhase;
    this.dtsSoundOther = dtsSoundOther;
    this.dtsSoundTts = dtsSoundTts;
    this.dtsSoundVibrate = dtsSoundVibrate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is handed to the inflater but never attached to by it. addView below does that
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_train_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides the reported id. With dtsClose and dtsSoundHelperPhase present
    // and dtsSoundOther missing, id is R.id.dtsSoundOther when the break fires.
    missingId: {
      id = R.id.dtsClose;
      Button dtsClose = ViewBindings.findChildViewById(rootView, id);
      if (dtsClose == null) {
        break missingId;
      }

      id = R.id.dtsSoundHelperPhase;
      SwitchCompat dtsSoundHelperPhase = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundHelperPhase == null) {
        break missingId;
      }

      id = R.id.dtsSoundOther;
      SwitchCompat dtsSoundOther = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundOther == null) {
        break missingId;
      }

      id = R.id.dtsSoundTts;
      SwitchCompat dtsSoundTts = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundTts == null) {
        break missingId;
      }

      id = R.id.dtsSoundVibrate;
      SwitchCompat dtsSoundVibrate = ViewBindings.findChildViewById(rootView, id);
      if (dtsSoundVibrate == null) {
        break missingId;
      }

      // The cast needs the given root to be a ScrollView; otherwise a ClassCastException is thrown
      // here.
      return new DialogTrainSettingsBinding((ScrollView) rootView, dtsClose, dtsSoundHelperPhase,
          dtsSoundOther, dtsSoundTts, dtsSoundVibrate);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
