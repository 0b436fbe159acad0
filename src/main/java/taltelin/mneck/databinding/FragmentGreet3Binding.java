/*
 * Gives typed access to twenty-three child views of R.layout.fragment_greet3 under a ScrollView
 * root. These are seven groups of a ConstraintLayout, an ImageView and a TextView, then ob3Title
 * and ob3Title2. bind searches for each view from the root in group order and throws a
 * NullPointerException naming the first one not found. Only a full set reaches the private
 * constructor. Unlike the groups in the fragment_greet1 binding, each group here has a single
 * ImageView, named with the i2 suffix.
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
 * Binds R.layout.fragment_greet3: the seven goal rows, each with its text and check.
 */
public final class FragmentGreet3Binding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it; a root of another class fails there
   * with ClassCastException once every child has been found.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Container of group 1. Its i2 and t views are searched from the root, so this field does not
   * scope those lookups.
   */
  @NonNull
  public final ConstraintLayout ob3Feature1;

  /**
   * The only ImageView in each group; these groups have no i field.
   */
  @NonNull
  public final ImageView ob3Feature1i2;

  /**
   * Groups 2 to 7 repeat container, i2 and t, with their number in the name.
   */
  @NonNull
  public final TextView ob3Feature1t;

  @NonNull
  public final ConstraintLayout ob3Feature2;

  @NonNull
  public final ImageView ob3Feature2i2;

  @NonNull
  public final TextView ob3Feature2t;

  @NonNull
  public final ConstraintLayout ob3Feature3;

  @NonNull
  public final ImageView ob3Feature3i2;

  @NonNull
  public final TextView ob3Feature3t;

  @NonNull
  public final ConstraintLayout ob3Feature4;

  @NonNull
  public final ImageView ob3Feature4i2;

  @NonNull
  public final TextView ob3Feature4t;

  @NonNull
  public final ConstraintLayout ob3Feature5;

  @NonNull
  public final ImageView ob3Feature5i2;

  @NonNull
  public final TextView ob3Feature5t;

  @NonNull
  public final ConstraintLayout ob3Feature6;

  @NonNull
  public final ImageView ob3Feature6i2;

  @NonNull
  public final TextView ob3Feature6t;

  @NonNull
  public final ConstraintLayout ob3Feature7;

  @NonNull
  public final ImageView ob3Feature7i2;

  @NonNull
  public final TextView ob3Feature7t;

  /**
   * The two title views sit outside the groups and are looked up after all of them, ob3Title
   * first.
   */
  @NonNull
  public final TextView ob3Title;

  @NonNull
  public final TextView ob3Title2;

  /**
   * Private, with one parameter per field in field order. Only bind calls it, after all
   * twenty-three lookups succeed.
   */
  private FragmentGreet3Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout ob3Feature1, @NonNull ImageView ob3Feature1i2,
      @NonNull TextView ob3Feature1t, @NonNull ConstraintLayout ob3Feature2,
      @NonNull ImageView ob3Feature2i2, @NonNull TextView ob3Feature2t,
      @NonNull ConstraintLayout ob3Feature3, @NonNull ImageView ob3Feature3i2,
      @NonNull TextView ob3Feature3t, @NonNull ConstraintLayout ob3Feature4,
      @NonNull ImageView ob3Feature4i2, @NonNull TextView ob3Feature4t,
      @NonNull ConstraintLayout ob3Feature5, @NonNull ImageView ob3Feature5i2,
      @NonNull TextView ob3Feature5t, @NonNull ConstraintLayout ob3Feature6,
      @NonNull ImageView ob3Feature6i2, @NonNull TextView ob3Feature6t,
      @NonNull ConstraintLayout ob3Feature7, @NonNull ImageView ob3Feature7i2,
      @NonNull TextView ob3Feature7t, @NonNull TextView ob3Title, @NonNull TextView ob3Title2) {
    this.rootView = rootView;
    this.ob3Feature1 = ob3Feature1;
    this.ob3Feature1i2 = ob3Feature1i2;
    this.ob3Feature1t = ob3Feature1t;
    this.ob3Feature2 = ob3Feature2;
    this.ob3Feature2i2 = ob3Feature2i2;
    this.ob3Feature2t = ob3Feature2t;
    this.ob3Feature3 = ob3Feature3;
    this.ob3Feature3i2 = ob3Feature3i2;
    this.ob3Feature3t = ob3Feature3t;
    this.ob3Feature4 = ob3Feature4;
    this.ob3Feature4i2 = ob3Feature4i2;
    this.ob3Feature4t = ob3Feature4t;
    this.ob3Feature5 = ob3Feature5;
    this.ob3Feature5i2 = ob3Feature5i2;
    this.ob3Feature5t = ob3Feature5t;
    this.ob3Feature6 = ob3Feature6;
    this.ob3Feature6i2 = ob3Feature6i2;
    this.ob3Feature6t = ob3Feature6t;
    this.ob3Feature7 = ob3Feature7;
    this.ob3Feature7i2 = ob3Feature7i2;
    this.ob3Feature7t = ob3Feature7t;
    this.ob3Title = ob3Title;
    this.ob3Title2 = ob3Title2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ScrollView itself rather than the parent,
    // which bind requires.
    View root = inflater.inflate(R.layout.fragment_greet3, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet3Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a null result breaks out of this block, id
    // names the view that was missing.
    missingId: {
      id = R.id.ob3Feature1;
      // The generic result is cast on assignment; a view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout ob3Feature1 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature1 == null) {
        break missingId;
      }

      // Within a group the order is container, i2, then t, so the first of those that is absent is
      // reported.
      id = R.id.ob3Feature1i2;
      ImageView ob3Feature1i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature1i2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature1t;
      TextView ob3Feature1t = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature1t == null) {
        break missingId;
      }

      id = R.id.ob3Feature2;
      ConstraintLayout ob3Feature2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature2i2;
      ImageView ob3Feature2i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature2i2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature2t;
      TextView ob3Feature2t = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature2t == null) {
        break missingId;
      }

      id = R.id.ob3Feature3;
      ConstraintLayout ob3Feature3 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature3 == null) {
        break missingId;
      }

      id = R.id.ob3Feature3i2;
      ImageView ob3Feature3i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature3i2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature3t;
      TextView ob3Feature3t = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature3t == null) {
        break missingId;
      }

      id = R.id.ob3Feature4;
      ConstraintLayout ob3Feature4 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature4 == null) {
        break missingId;
      }

      id = R.id.ob3Feature4i2;
      ImageView ob3Feature4i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature4i2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature4t;
      TextView ob3Feature4t = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature4t == null) {
        break missingId;
      }

      id = R.id.ob3Feature5;
      ConstraintLayout ob3Feature5 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature5 == null) {
        break missingId;
      }

      id = R.id.ob3Feature5i2;
      ImageView ob3Feature5i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature5i2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature5t;
      TextView ob3Feature5t = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature5t == null) {
        break missingId;
      }

      id = R.id.ob3Feature6;
      ConstraintLayout ob3Feature6 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature6 == null) {
        break missingId;
      }

      id = R.id.ob3Feature6i2;
      ImageView ob3Feature6i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature6i2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature6t;
      TextView ob3Feature6t = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature6t == null) {
        break missingId;
      }

      // Reaching group 7 means groups 1 to 6 were each found complete.
      id = R.id.ob3Feature7;
      ConstraintLayout ob3Feature7 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature7 == null) {
        break missingId;
      }

      id = R.id.ob3Feature7i2;
      ImageView ob3Feature7i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature7i2 == null) {
        break missingId;
      }

      id = R.id.ob3Feature7t;
      TextView ob3Feature7t = ViewBindings.findChildViewById(rootView, id);
      if (ob3Feature7t == null) {
        break missingId;
      }

      id = R.id.ob3Title;
      TextView ob3Title = ViewBindings.findChildViewById(rootView, id);
      if (ob3Title == null) {
        break missingId;
      }

      // Last lookup. If only ob3Title2 is missing, all twenty-two earlier views were found and are
      // dropped when the exception is thrown.
      id = R.id.ob3Title2;
      TextView ob3Title2 = ViewBindings.findChildViewById(rootView, id);
      if (ob3Title2 == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a missing child is reported before a wrong
      // root type.
      return new FragmentGreet3Binding((ScrollView) rootView, ob3Feature1, ob3Feature1i2,
          ob3Feature1t, ob3Feature2, ob3Feature2i2, ob3Feature2t, ob3Feature3, ob3Feature3i2,
          ob3Feature3t, ob3Feature4, ob3Feature4i2, ob3Feature4t, ob3Feature5, ob3Feature5i2,
          ob3Feature5t, ob3Feature6, ob3Feature6i2, ob3Feature6t, ob3Feature7, ob3Feature7i2,
          ob3Feature7t, ob3Title, ob3Title2);
    }
    // Trace: with ob3Feature5t absent, the twelve lookups of groups 1 to 4 and the first two of
    // group 5 succeed. id equals R.id.ob3Feature5t at the break, so the message ends with
    // id/ob3Feature5t.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
