/*
 * Gives typed, non-null access to the views of fragment_greet6. Unlike fragment_greet5, each row
 * carries a single image. inflate hands the inflated tree to bind, which resolves fourteen IDs in
 * a fixed order and passes them with the root to the private constructor. Fields are final and set
 * once, so nothing changes after binding. If any ID is absent, no binding is built and bind throws
 * with that ID's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

/**
 * Binds R.layout.fragment_greet6: four option rows, each with its text and check.
 */
public final class FragmentGreet6Binding implements ViewBinding {
  /**
   * Private; getRoot exposes it with the LinearLayout type, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ob6Feature1;

  @NonNull
  public final ImageView ob6Feature1i2;

  @NonNull
  public final TextView ob6Feature1t;

  @NonNull
  public final ConstraintLayout ob6Feature2;

  @NonNull
  public final ImageView ob6Feature2i2;

  @NonNull
  public final TextView ob6Feature2t;

  @NonNull
  public final ConstraintLayout ob6Feature3;

  @NonNull
  public final ImageView ob6Feature3i2;

  @NonNull
  public final TextView ob6Feature3t;

  @NonNull
  public final ConstraintLayout ob6Feature4;

  @NonNull
  public final ImageView ob6Feature4i2;

  @NonNull
  public final TextView ob6Feature4t;

  @NonNull
  public final TextView ob6Title;

  @NonNull
  public final TextView ob6Title2;

  /**
   * Only bind calls this, so every field holds a view that was found in the same tree as rootView.
   */
  private FragmentGreet6Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ob6Feature1, @NonNull ImageView ob6Feature1i2,
      @NonNull TextView ob6Feature1t, @NonNull ConstraintLayout ob6Feature2,
      @NonNull ImageView ob6Feature2i2, @NonNull TextView ob6Feature2t,
      @NonNull ConstraintLayout ob6Feature3, @NonNull ImageView ob6Feature3i2,
      @NonNull TextView ob6Feature3t, @NonNull ConstraintLayout ob6Feature4,
      @NonNull ImageView ob6Feature4i2, @NonNull TextView ob6Feature4t, @NonNull TextView ob6Title,
      @NonNull TextView ob6Title2) {
    this.rootView = rootView;
    this.ob6Feature1 = ob6Feature1;
    this.ob6Feature1i2 = ob6Feature1i2;
    this.ob6Feature1t = ob6Feature1t;
    this.ob6Feature2 = ob6Feature2;
    this.ob6Feature2i2 = ob6Feature2i2;
    this.ob6Feature2t = ob6Feature2t;
    this.ob6Feature3 = ob6Feature3;
    this.ob6Feature3i2 = ob6Feature3i2;
    this.ob6Feature3t = ob6Feature3t;
    this.ob6Feature4 = ob6Feature4;
    this.ob6Feature4i2 = ob6Feature4i2;
    this.ob6Feature4t = ob6Feature4t;
    this.ob6Title = ob6Title;
    this.ob6Title2 = ob6Title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. Adding to it happens by hand when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_greet6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet6Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so it still names the failed lookup after a break leaves the
    // block.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // throw below.
    missingId: {
      id = R.id.ob6Feature1;
      // The generic return takes its type from the variable. A view of another class under this ID
      // throws ClassCastException instead of being treated as missing.
      ConstraintLayout ob6Feature1 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature1 == null) {
        break missingId;
      }

      id = R.id.ob6Feature1i2;
      ImageView ob6Feature1i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature1i2 == null) {
        break missingId;
      }

      id = R.id.ob6Feature1t;
      TextView ob6Feature1t = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature1t == null) {
        break missingId;
      }

      id = R.id.ob6Feature2;
      ConstraintLayout ob6Feature2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature2 == null) {
        break missingId;
      }

      id = R.id.ob6Feature2i2;
      ImageView ob6Feature2i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature2i2 == null) {
        break missingId;
      }

      id = R.id.ob6Feature2t;
      TextView ob6Feature2t = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature2t == null) {
        break missingId;
      }

      id = R.id.ob6Feature3;
      ConstraintLayout ob6Feature3 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature3 == null) {
        break missingId;
      }

      id = R.id.ob6Feature3i2;
      ImageView ob6Feature3i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature3i2 == null) {
        break missingId;
      }

      id = R.id.ob6Feature3t;
      TextView ob6Feature3t = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature3t == null) {
        break missingId;
      }

      // The fourth row comes after the first three. With both ob6Feature1 and ob6Feature4 missing,
      // the error names ob6Feature1.
      id = R.id.ob6Feature4;
      ConstraintLayout ob6Feature4 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature4 == null) {
        break missingId;
      }

      id = R.id.ob6Feature4i2;
      ImageView ob6Feature4i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature4i2 == null) {
        break missingId;
      }

      id = R.id.ob6Feature4t;
      TextView ob6Feature4t = ViewBindings.findChildViewById(rootView, id);
      if (ob6Feature4t == null) {
        break missingId;
      }

      id = R.id.ob6Title;
      TextView ob6Title = ViewBindings.findChildViewById(rootView, id);
      if (ob6Title == null) {
        break missingId;
      }

      id = R.id.ob6Title2;
      TextView ob6Title2 = ViewBindings.findChildViewById(rootView, id);
      if (ob6Title2 == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new FragmentGreet6Binding((LinearLayout) rootView, ob6Feature1, ob6Feature1i2,
          ob6Feature1t, ob6Feature2, ob6Feature2i2, ob6Feature2t, ob6Feature3, ob6Feature3i2,
          ob6Feature3t, ob6Feature4, ob6Feature4i2, ob6Feature4t, ob6Title, ob6Title2);
    }
    // Example: if ob6Feature4t is absent, id equals R.id.ob6Feature4t. The exception message then
    // carries that ID's full package:id/ob6Feature4t name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
