/*
 * Wraps fragment_main_home: a FrameLayout root with one required RecyclerView, fh2RV. The inflate
 * overloads end in bind. bind finds fh2RV under the root and either returns the binding or throws
 * a NullPointerException that names the missing id.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fh2RV;

  /**
   * Called only from bind, after fh2RV has been found, so neither field can be null in a returned
   * binding.
   */
  private FragmentMainHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView fh2RV) {
    this.rootView = rootView;
    this.fh2RV = fh2RV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached, so a caller passing
    // attachToParent true must supply a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    int id;
    // If fh2RV is not found, control breaks out of this block with id still set to R.id.fh2RV, and
    // that id is then reported.
    missingId: {
      id = R.id.fh2RV;
      RecyclerView fh2RV = ViewBindings.findChildViewById(rootView, id);
      if (fh2RV == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
      // here.
      return new FragmentMainHomeBinding((FrameLayout) rootView, fh2RV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
