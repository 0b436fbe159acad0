/*
 * Wraps the fragment_greet9 layout, whose root is a ConstraintLayout, and holds twelve required
 * child views: two LinearLayouts, four TextViews and six ImageViews. Both inflate overloads hand
 * the inflated root to bind. bind resolves each child by id in a fixed order and calls the private
 * constructor only after all twelve are found, so a returned binding has every field set. The
 * first id that cannot be found ends binding with a NullPointerException that names it.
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

public final class FragmentGreet9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ob9CardL;

  @NonNull
  public final LinearLayout ob9CardL2;

  @NonNull
  public final TextView ob9Female;

  @NonNull
  public final ImageView ob9FemaleFrame;

  @NonNull
  public final ImageView ob9FemaleIcon;

  @NonNull
  public final ImageView ob9FemaleIcon2;

  @NonNull
  public final TextView ob9Male;

  @NonNull
  public final ImageView ob9MaleFrame;

  @NonNull
  public final ImageView ob9MaleIcon;

  @NonNull
  public final ImageView ob9MaleIcon2;

  @NonNull
  public final TextView ob9Title;

  @NonNull
  public final TextView ob9Title2;

  /**
   * Only bind calls this, and only once every lookup has succeeded. The arguments are positional,
   * and several neighbouring parameters share a type (six are ImageViews), so two swapped
   * arguments would still compile while binding the wrong views.
   */
  private FragmentGreet9Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ob9CardL, @NonNull LinearLayout ob9CardL2, @NonNull TextView ob9Female,
      @NonNull ImageView ob9FemaleFrame, @NonNull ImageView ob9FemaleIcon,
      @NonNull ImageView ob9FemaleIcon2, @NonNull TextView ob9Male,
      @NonNull ImageView ob9MaleFrame, @NonNull ImageView ob9MaleIcon,
      @NonNull ImageView ob9MaleIcon2, @NonNull TextView ob9Title, @NonNull TextView ob9Title2) {
    this.rootView = rootView;
    this.ob9CardL = ob9CardL;
    this.ob9CardL2 = ob9CardL2;
    this.ob9Female = ob9Female;
    this.ob9FemaleFrame = ob9FemaleFrame;
    this.ob9FemaleIcon = ob9FemaleIcon;
    this.ob9FemaleIcon2 = ob9FemaleIcon2;
    this.ob9Male = ob9Male;
    this.ob9MaleFrame = ob9MaleFrame;
    this.ob9MaleIcon = ob9MaleIcon;
    this.ob9MaleIcon2 = ob9MaleIcon2;
    this.ob9Title = ob9Title;
    this.ob9Title2 = ob9Title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so it gets parent's layout params. It
    // is added only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_greet9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet9Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives a break
    // and identifies the lookup that failed.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. The first missing view stops
      // the search, so if both ob9Male and ob9Title are absent, only ob9Male is reported and
      // ob9Title is never checked.
      id = R.id.ob9CardL;
      LinearLayout ob9CardL = ViewBindings.findChildViewById(rootView, id);
      if (ob9CardL == null) {
        break missingId;
      }

      id = R.id.ob9CardL2;
      LinearLayout ob9CardL2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9CardL2 == null) {
        break missingId;
      }

      id = R.id.ob9Female;
      TextView ob9Female = ViewBindings.findChildViewById(rootView, id);
      if (ob9Female == null) {
        break missingId;
      }

      id = R.id.ob9FemaleFrame;
      ImageView ob9FemaleFrame = ViewBindings.findChildViewById(rootView, id);
      if (ob9FemaleFrame == null) {
        break missingId;
      }

      id = R.id.ob9FemaleIcon;
      ImageView ob9FemaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ob9FemaleIcon == null) {
        break missingId;
      }

      id = R.id.ob9FemaleIcon2;
      ImageView ob9FemaleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9FemaleIcon2 == null) {
        break missingId;
      }

      id = R.id.ob9Male;
      TextView ob9Male = ViewBindings.findChildViewById(rootView, id);
      if (ob9Male == null) {
        break missingId;
      }

      id = R.id.ob9MaleFrame;
      ImageView ob9MaleFrame = ViewBindings.findChildViewById(rootView, id);
      if (ob9MaleFrame == null) {
        break missingId;
      }

      id = R.id.ob9MaleIcon;
      ImageView ob9MaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ob9MaleIcon == null) {
        break missingId;
      }

      id = R.id.ob9MaleIcon2;
      ImageView ob9MaleIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9MaleIcon2 == null) {
        break missingId;
      }

      id = R.id.ob9Title;
      TextView ob9Title = ViewBindings.findChildViewById(rootView, id);
      if (ob9Title == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twelve views were found.
      id = R.id.ob9Title2;
      TextView ob9Title2 = ViewBindings.findChildViewById(rootView, id);
      if (ob9Title2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout,
      // for example when a view from another layout that happens to hold these ids is bound
      // directly.
      return new FragmentGreet9Binding((ConstraintLayout) rootView, ob9CardL, ob9CardL2,
          ob9Female, ob9FemaleFrame, ob9FemaleIcon, ob9FemaleIcon2, ob9Male, ob9MaleFrame,
          ob9MaleIcon, ob9MaleIcon2, ob9Title, ob9Title2);
    }
    // Reached only through a break, with id set to the failing lookup; getResourceName gives the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
