/*
 * Wraps the inflated fragment_greet4 tree for typed access: both inflate overloads run the layout
 * inflater and end in bind, which casts the root to LinearLayout and keeps it as the only state.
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
 * Holds the root of R.layout.fragment_greet4, which has no views with an ID.
 */
public final class FragmentGreet4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGreet4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params. Attaching is done
    // by hand, so a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_greet4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet4Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGreet4Binding((LinearLayout) rootView);
  }
}
