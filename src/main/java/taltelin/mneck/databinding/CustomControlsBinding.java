/*
 * Wraps the custom_controls layout inflated straight into a caller-supplied parent. It keeps no
 * child references, and the parent itself becomes the root.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import taltelin.mneck.R;

public final class CustomControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomControlsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent. bind therefore receives parent, and
    // getRoot returns the container instead of a new view.
    inflater.inflate(R.layout.custom_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomControlsBinding bind(@NonNull View rootView) {
    // bind checks no children, so any non-null view is accepted as a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomControlsBinding(rootView);
  }
}
