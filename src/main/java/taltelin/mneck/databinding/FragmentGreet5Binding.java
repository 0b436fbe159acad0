/*
 * Gives typed, non-null access to the views of fragment_greet5. Both inflate overloads feed the
 * inflated tree to bind. bind looks up fourteen IDs one by one and passes them, with the root cast
 * to LinearLayout, to the private constructor. Every field is final and set once, so a binding
 * always matches the tree it was bound from. A layout lacking any of the IDs never yields a
 * binding: bind throws instead, naming the first absent ID in lookup order.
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
 * Binds R.layout.fragment_greet5: three option rows, each with its text, check and icon.
 */
public final class FragmentGreet5Binding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ob5Feature1;

  @NonNull
  public final ImageView ob5Feature1i;

  @NonNull
  public final ImageView ob5Feature1i2;

  @NonNull
  public final TextView ob5Feature1t;

  @NonNull
  public final ConstraintLayout ob5Feature2;

  @NonNull
  public final ImageView ob5Feature2i;

  @NonNull
  public final ImageView ob5Feature2i2;

  @NonNull
  public final TextView ob5Feature2t;

  @NonNull
  public final ConstraintLayout ob5Feature3;

  @NonNull
  public final ImageView ob5Feature3i;

  @NonNull
  public final ImageView ob5Feature3i2;

  @NonNull
  public final TextView ob5Feature3t;

  @NonNull
  public final TextView ob5Title;

  @NonNull
  public final TextView ob5Title2;

  /**
   * Private, so bind is the only way to get an instance, and each field comes from a lookup that
   * succeeded.
   */
  private FragmentGreet5Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ob5Feature1, @NonNull ImageView ob5Feature1i,
      @NonNull ImageView ob5Feature1i2, @NonNull TextView ob5Feature1t,
      @NonNull ConstraintLayout ob5Feature2, @NonNull ImageView ob5Feature2i,
      @NonNull ImageView ob5Feature2i2, @NonNull TextView ob5Feature2t,
      @NonNull ConstraintLayout ob5Feature3, @NonNull ImageView ob5Feature3i,
      @NonNull ImageView ob5Feature3i2, @NonNull TextView ob5Feature3t, @NonNull TextView ob5Title,
      @NonNull TextView ob5Title2) {
    this.rootView = rootView;
    this.ob5Feature1 = ob5Feature1;
    this.ob5Feature1i = ob5Feature1i;
    this.ob5Feature1i2 = ob5Feature1i2;
    this.ob5Feature1t = ob5Feature1t;
    this.ob5Feature2 = ob5Feature2;
    this.ob5Feature2i = ob5Feature2i;
    this.ob5Feature2i2 = ob5Feature2i2;
    this.ob5Feature2t = ob5Feature2t;
    this.ob5Feature3 = ob5Feature3;
    this.ob5Feature3i = ob5Feature3i;
    this.ob5Feature3i2 = ob5Feature3i2;
    this.ob5Feature3t = ob5Feature3t;
    this.ob5Title = ob5Title;
    this.ob5Title2 = ob5Title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params while inflating. Attaching happens only when
    // asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_greet5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet5Binding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup just
    // failed.
    int id;
    // Labelled block: any missing view breaks out past the return into the error path. The lookup
    // order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.ob5Feature1;
      // The result type is taken from the variable. A view with this ID but another class fails
      // here with ClassCastException rather than giving null.
      ConstraintLayout ob5Feature1 = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature1 == null) {
        break missingId;
      }

      id = R.id.ob5Feature1i;
      ImageView ob5Feature1i = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature1i == null) {
        break missingId;
      }

      id = R.id.ob5Feature1i2;
      ImageView ob5Feature1i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature1i2 == null) {
        break missingId;
      }

      id = R.id.ob5Feature1t;
      TextView ob5Feature1t = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature1t == null) {
        break missingId;
      }

      id = R.id.ob5Feature2;
      ConstraintLayout ob5Feature2 = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature2 == null) {
        break missingId;
      }

      id = R.id.ob5Feature2i;
      ImageView ob5Feature2i = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature2i == null) {
        break missingId;
      }

      id = R.id.ob5Feature2i2;
      ImageView ob5Feature2i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature2i2 == null) {
        break missingId;
      }

      id = R.id.ob5Feature2t;
      TextView ob5Feature2t = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature2t == null) {
        break missingId;
      }

      id = R.id.ob5Feature3;
      ConstraintLayout ob5Feature3 = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature3 == null) {
        break missingId;
      }

      id = R.id.ob5Feature3i;
      ImageView ob5Feature3i = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature3i == null) {
        break missingId;
      }

      id = R.id.ob5Feature3i2;
      ImageView ob5Feature3i2 = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature3i2 == null) {
        break missingId;
      }

      id = R.id.ob5Feature3t;
      TextView ob5Feature3t = ViewBindings.findChildViewById(rootView, id);
      if (ob5Feature3t == null) {
        break missingId;
      }

      // The two titles are looked up last, so they are reported missing only when all three rows
      // are complete.
      id = R.id.ob5Title;
      TextView ob5Title = ViewBindings.findChildViewById(rootView, id);
      if (ob5Title == null) {
        break missingId;
      }

      id = R.id.ob5Title2;
      TextView ob5Title2 = ViewBindings.findChildViewById(rootView, id);
      if (ob5Title2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentGreet5Binding((LinearLayout) rootView, ob5Feature1, ob5Feature1i,
          ob5Feature1i2, ob5Feature1t, ob5Feature2, ob5Feature2i, ob5Feature2i2, ob5Feature2t,
          ob5Feature3, ob5Feature3i, ob5Feature3i2, ob5Feature3t, ob5Title, ob5Title2);
    }
    // Example: with ob5Feature2i absent, id is R.id.ob5Feature2i here. The message then ends in
    // its full resource name, in package:id/ob5Feature2i form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
