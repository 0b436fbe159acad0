/*
 * Gives typed, non-null access to twenty-nine child views of R.layout.fragment_greet1 under a
 * ScrollView root. These are seven groups of a ConstraintLayout, two ImageViews and a TextView,
 * plus ob1Title. Both inflate overloads lead into bind, which looks up each view from the root in
 * the same group order as the fields. It stops at the first miss with a NullPointerException
 * naming that view. Only a complete set reaches the private constructor, which stores each
 * reference in a final field, so the binding never queries the tree again.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

/**
 * Binds R.layout.fragment_greet1: the seven bad-effect rows, each with its text, check and icon.
 */
public final class FragmentGreet1Binding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class; a layout with another root
   * class fails in bind with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Container of group 1. Its i, i2 and t views are still found by searching from the root, not
   * from this container, so this field does not scope those lookups.
   */
  @NonNull
  public final ConstraintLayout ob1Feature1;

  /**
   * Each group holds two ImageViews, with the suffixes i and i2. The binding treats them alike,
   * and nothing here sets their images.
   */
  @NonNull
  public final ImageView ob1Feature1i;

  /**
   * Second ImageView of group 1, looked up right after ob1Feature1i.
   */
  @NonNull
  public final ImageView ob1Feature1i2;

  /**
   * Text view of group 1. Groups 2 to 7 repeat the pattern of container, i, i2 and t, with their
   * number in the name.
   */
  @NonNull
  public final TextView ob1Feature1t;

  @NonNull
  public final ConstraintLayout ob1Feature2;

  @NonNull
  public final ImageView ob1Feature2i;

  @NonNull
  public final ImageView ob1Feature2i2;

  @NonNull
  public final TextView ob1Feature2t;

  @NonNull
  public final ConstraintLayout ob1Feature3;

  @NonNull
  public final ImageView ob1Feature3i;

  @NonNull
  public final ImageView ob1Feature3i2;

  @NonNull
  public final TextView ob1Feature3t;

  @NonNull
  public final ConstraintLayout ob1Feature4;

  @NonNull
  public final ImageView ob1Feature4i;

  @NonNull
  public final ImageView ob1Feature4i2;

  @NonNull
  public final TextView ob1Feature4t;

  @NonNull
  public final ConstraintLayout ob1Feature5;

  @NonNull
  public final ImageView ob1Feature5i;

  @NonNull
  public final ImageView ob1Feature5i2;

  @NonNull
  public final TextView ob1Feature5t;

  @NonNull
  public final ConstraintLayout ob1Feature6;

  @NonNull
  public final ImageView ob1Feature6i;

  @NonNull
  public final ImageView ob1Feature6i2;

  @NonNull
  public final TextView ob1Feature6t;

  @NonNull
  public final ConstraintLayout ob1Feature7;

  @NonNull
  public final ImageView ob1Feature7i;

  @NonNull
  public final ImageView ob1Feature7i2;

  @NonNull
  public final TextView ob1Feature7t;

  /**
   * The one view outside the seven groups, looked up last in bind.
   */
  @NonNull
  public final TextView ob1Title;

  /**
   * Private, with one parameter per field in field order. bind is its only caller, so every
   * argument has already passed a null check.
   */
  private FragmentGreet1Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout ob1Feature1, @NonNull ImageView ob1Feature1i,
      @NonNull ImageView ob1Feature1i2, @NonNull TextView ob1Feature1t,
      @NonNull ConstraintLayout ob1Feature2, @NonNull ImageView ob1Feature2i,
      @NonNull ImageView ob1Feature2i2, @NonNull TextView ob1Feature2t,
      @NonNull ConstraintLayout ob1Feature3, @NonNull ImageView ob1Feature3i,
      @NonNull ImageView ob1Feature3i2, @NonNull TextView ob1Feature3t,
      @NonNull ConstraintLayout ob1Feature4, @NonNull ImageView ob1Feature4i,
      @NonNull ImageView ob1Feature4i2, @NonNull TextView ob1Feature4t,
      @NonNull ConstraintLayout ob1Feature5, @NonNull ImageView ob1Feature5i,
      @NonNull ImageView ob1Feature5i2, @NonNull TextView ob1Feature5t,
      @NonNull ConstraintLayout ob1Feature6, @NonNull ImageView ob1Feature6i,
      @NonNull ImageView ob1Feature6i2, @NonNull TextView ob1Feature6t,
      @NonNull ConstraintLayout ob1Feature7, @NonNull ImageView ob1Feature7i,
      @NonNull ImageView ob1Feature7i2, @NonNull TextView ob1Feature7t,
      @NonNull TextView ob1Title) {
    // Assignments only; no view is touched or checked here.
    this.rootView = rootView;
    this.ob1Feature1 = ob1Feature1;
    this.ob1Feature1i = ob1Feature1i;
    this.ob1Feature1i2 = ob1Feature1i2;
    this.ob1Feature1t = ob1Feature1t;
    this.ob1Feature2 = ob1Feature2;
    this.ob1Feature2i = ob1Feature2i;
    this.ob1Feature2i2 = ob1Feature2i2;
    this.ob1Feature2t = ob1Feature2t;
    this.ob1Feature3 = ob1Feature3;
    this.ob1Feature3i = ob1Feature3i;
    this.ob1Feature3i2 = ob1Feature3i2;
    this.ob1Feature3t = ob1Feature3t;
    this.ob1Feature4 = ob1Feature4;
    this.ob1Feature4i = ob1Feature4i;
    this.ob1Feature4i2 = ob1Feature4i2;
    this.ob1Feature4t = ob1Feature4t;
    this.ob1Feature5 = ob1Feature5;
    this.ob1Feature5i = ob1Feature5i;
    this.ob1Feature5i2 = ob1Feature5i2;
    this.ob1Feature5t = ob1Feature5t;
    this.ob1Feature6 = ob1Feature6;
    this.ob1Feature6i = ob1Feature6i;
    this.ob1Feature6i2 = ob1Feature6i2;
    this.ob1Feature6t = ob1Feature6t;
    this.ob1Feature7 = ob1Feature7;
    this.ob1Feature7i = ob1Feature7i;
    this.ob1Feature7i2 = ob1Feature7i2;
    this.ob1Feature7t = ob1Feature7t;
    this.ob1Title = ob1Title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are dropped and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the ScrollView itself. Returning the parent
    // instead would make bind's root cast and lookups run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_greet1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet1Binding bind(@NonNull View rootView) {
    int id;
    // In this labeled block each lookup sets id first. A null result breaks to the code after the
    // block with id still naming that view.
    missingId: {
      id = R.id.ob1Feature1;
      // The generic result is cast to ConstraintLayout on assignment, so a view of the wrong class
      // under this ID throws ClassCastException instead of the missing-view error.
      ConstraintLayout ob1Feature1 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature1 == null) {
        break missingId;
      }

      // In every group the container is searched first, then i, i2 and t. Within a group, the
      // first of those four that is absent is the one reported.
      id = R.id.ob1Feature1i;
      ImageView ob1Feature1i = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature1i == null) {
        break missingId;
      }

      id = R.id.ob1Feature1i2;
      ImageView ob1Feature1i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature1i2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature1t;
      TextView ob1Feature1t = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature1t == null) {
        break missingId;
      }

      id = R.id.ob1Feature2;
      ConstraintLayout ob1Feature2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature2i;
      ImageView ob1Feature2i = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature2i == null) {
        break missingId;
      }

      id = R.id.ob1Feature2i2;
      ImageView ob1Feature2i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature2i2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature2t;
      TextView ob1Feature2t = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature2t == null) {
        break missingId;
      }

      id = R.id.ob1Feature3;
      ConstraintLayout ob1Feature3 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature3 == null) {
        break missingId;
      }

      id = R.id.ob1Feature3i;
      ImageView ob1Feature3i = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature3i == null) {
        break missingId;
      }

      id = R.id.ob1Feature3i2;
      ImageView ob1Feature3i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature3i2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature3t;
      TextView ob1Feature3t = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature3t == null) {
        break missingId;
      }

      id = R.id.ob1Feature4;
      ConstraintLayout ob1Feature4 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature4 == null) {
        break missingId;
      }

      id = R.id.ob1Feature4i;
      ImageView ob1Feature4i = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature4i == null) {
        break missingId;
      }

      id = R.id.ob1Feature4i2;
      ImageView ob1Feature4i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature4i2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature4t;
      TextView ob1Feature4t = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature4t == null) {
        break missingId;
      }

      id = R.id.ob1Feature5;
      ConstraintLayout ob1Feature5 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature5 == null) {
        break missingId;
      }

      id = R.id.ob1Feature5i;
      ImageView ob1Feature5i = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature5i == null) {
        break missingId;
      }

      id = R.id.ob1Feature5i2;
      ImageView ob1Feature5i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature5i2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature5t;
      TextView ob1Feature5t = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature5t == null) {
        break missingId;
      }

      id = R.id.ob1Feature6;
      ConstraintLayout ob1Feature6 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature6 == null) {
        break missingId;
      }

      id = R.id.ob1Feature6i;
      ImageView ob1Feature6i = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature6i == null) {
        break missingId;
      }

      id = R.id.ob1Feature6i2;
      ImageView ob1Feature6i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature6i2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature6t;
      TextView ob1Feature6t = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature6t == null) {
        break missingId;
      }

      // Group 7 follows the same four-step order; a failure here means groups 1 to 6 were all
      // found.
      id = R.id.ob1Feature7;
      ConstraintLayout ob1Feature7 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature7 == null) {
        break missingId;
      }

      id = R.id.ob1Feature7i;
      ImageView ob1Feature7i = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature7i == null) {
        break missingId;
      }

      id = R.id.ob1Feature7i2;
      ImageView ob1Feature7i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature7i2 == null) {
        break missingId;
      }

      id = R.id.ob1Feature7t;
      TextView ob1Feature7t = ViewBindings.findChildViewById(rootView, id);
      if (ob1Feature7t == null) {
        break missingId;
      }

      // Last of the twenty-nine lookups; reaching it means all seven groups were complete.
      id = R.id.ob1Title;
      TextView ob1Title = ViewBindings.findChildViewById(rootView, id);
      if (ob1Title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type.
      return new FragmentGreet1Binding((ScrollView) rootView, ob1Feature1, ob1Feature1i,
          ob1Feature1i2, ob1Feature1t, ob1Feature2, ob1Feature2i, ob1Feature2i2, ob1Feature2t,
          ob1Feature3, ob1Feature3i, ob1Feature3i2, ob1Feature3t, ob1Feature4, ob1Feature4i,
          ob1Feature4i2, ob1Feature4t, ob1Feature5, ob1Feature5i, ob1Feature5i2, ob1Feature5t,
          ob1Feature6, ob1Feature6i, ob1Feature6i2, ob1Feature6t, ob1Feature7, ob1Feature7i,
          ob1Feature7i2, ob1Feature7t, ob1Title);
    }
    // Trace: if group 4 lacks its i2 view, the twelve lookups of groups 1 to 3 and the first two
    // of group 4 succeed. id is R.id.ob1Feature4i2 at the break, so the message ends with
    // id/ob1Feature4i2, and groups 5 to 7 and ob1Title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
