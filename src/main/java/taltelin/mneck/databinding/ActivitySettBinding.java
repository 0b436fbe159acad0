/*
 * Gives typed access to the views of R.layout.activity_sett: a LinearLayout root, the FrameLayout
 * asParent and the toolbar aseToolbar. Both inflate overloads build the view tree and pass its
 * root to bind. bind is the only method that checks for the two views, so an instance exists only
 * once both have been found.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

public final class ActivitySettBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout asParent;

  @NonNull
  public final MaterialToolbar aseToolbar;

  private ActivitySettBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout asParent,
      @NonNull MaterialToolbar aseToolbar) {
    this.rootView = rootView;
    this.asParent = asParent;
    this.aseToolbar = aseToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the parent only lends its layout params
    // to the root. The addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sett, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asParent;
      FrameLayout asParent = ViewBindings.findChildViewById(rootView, id);
      if (asParent == null) {
        break missingId;
      }

      id = R.id.aseToolbar;
      MaterialToolbar aseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (aseToolbar == null) {
        break missingId;
      }

      return new ActivitySettBinding((LinearLayout) rootView, asParent, aseToolbar);
    }
    // id still holds the lookup that failed, so the message names the first missing view, for
    // example package:id/asParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
