/*
 * Binds a splash layout to typed references for its root ConstraintLayout and two ImageViews.
 * Either inflate overload builds the view tree from the layout resource, optionally adds it to a
 * parent, then passes it to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class ActivitySplashFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sfImage;

  @NonNull
  public final ImageView sfName;

  private ActivitySplashFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sfImage, @NonNull ImageView sfName) {
    this.rootView = rootView;
    this.sfImage = sfImage;
    this.sfName = sfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the view is added by hand below; passing parent still lets
    // its layout params apply.
    View root = inflater.inflate(R.layout.activity_splash_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.sfImage;
      ImageView sfImage = ViewBindings.findChildViewById(rootView, id);
      if (sfImage == null) {
        break missingId;
      }

      id = R.id.sfName;
      ImageView sfName = ViewBindings.findChildViewById(rootView, id);
      if (sfName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivitySplashFragmentBinding((ConstraintLayout) rootView, sfImage, sfName);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
