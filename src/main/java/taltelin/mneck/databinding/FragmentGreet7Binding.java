/*
 * Wraps the root LinearLayout of the fragment_greet7 layout, which has no child views to look up,
 * so inflating and binding come down to wrapping that root. Both inflate overloads end in bind,
 * which is also the entry point for a view that was inflated elsewhere.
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

public final class FragmentGreet7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentGreet7Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view. The add happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_greet7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet7Binding bind(@NonNull View rootView) {
    // Fails early, naming "rootView", before the cast below. A non-null view that is not a
    // LinearLayout fails that cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGreet7Binding((LinearLayout) rootView);
  }
}
