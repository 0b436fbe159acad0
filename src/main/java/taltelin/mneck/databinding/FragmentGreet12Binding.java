/*
 * Binds R.layout.fragment_greet12: inflate creates the tree, and bind looks up ob12Img and then
 * ob12Title2 below the LinearLayout root. The private constructor stores both references once both
 * have been found.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

/**
 * Binds R.layout.fragment_greet12: the picture and the second title.
 */
public final class FragmentGreet12Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ob12Img;

  @NonNull
  public final TextView ob12Title2;

  /**
   * Private, so callers get instances only through inflate or bind.
   */
  private FragmentGreet12Binding(@NonNull LinearLayout rootView, @NonNull ImageView ob12Img,
      @NonNull TextView ob12Title2) {
    this.rootView = rootView;
    this.ob12Img = ob12Img;
    this.ob12Title2 = ob12Title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_greet12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet12Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ob12Img;
      ImageView ob12Img = ViewBindings.findChildViewById(rootView, id);
      if (ob12Img == null) {
        break missingId;
      }

      id = R.id.ob12Title2;
      TextView ob12Title2 = ViewBindings.findChildViewById(rootView, id);
      if (ob12Title2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. A missing ob12Img breaks out before ob12Title2
      // is searched, so only the first gap is reported.
      return new FragmentGreet12Binding((LinearLayout) rootView, ob12Img, ob12Title2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
