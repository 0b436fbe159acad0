/*
 * Wraps R.layout.fragment_greet2 without any child lookups: inflate builds the tree, and bind
 * checks the root for null, casts it to LinearLayout and stores it for getRoot.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import taltelin.mneck.R;

/**
 * Holds the root of R.layout.fragment_greet2, which has no views with an ID.
 */
public final class FragmentGreet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGreet2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated LinearLayout, which bind then casts;
    // the optional addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_greet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentGreet2Binding((LinearLayout) rootView);
  }
}
