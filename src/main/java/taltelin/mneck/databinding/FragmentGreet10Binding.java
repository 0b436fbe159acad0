/*
 * Builds R.layout.fragment_greet10, or binds an existing tree, and finds a NumberPicker and two
 * TextViews under a LinearLayout root. bind checks them in field order and returns a binding only
 * when all three are present. Otherwise it throws, naming the first view that is absent.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

/**
 * Binds R.layout.fragment_greet10: the age picker and the titles.
 */
public final class FragmentGreet10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held here; the picker's range and value are left to whoever uses
   * the binding.
   */
  @NonNull
  public final NumberPicker ob10Age;

  @NonNull
  public final TextView ob10Title;

  @NonNull
  public final TextView ob10Title2;

  private FragmentGreet10Binding(@NonNull LinearLayout rootView, @NonNull NumberPicker ob10Age,
      @NonNull TextView ob10Title, @NonNull TextView ob10Title2) {
    this.rootView = rootView;
    this.ob10Age = ob10Age;
    this.ob10Title = ob10Title;
    this.ob10Title2 = ob10Title2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the returned view the inflated root, which bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_greet10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ob10Age;
      NumberPicker ob10Age = ViewBindings.findChildViewById(rootView, id);
      if (ob10Age == null) {
        break missingId;
      }

      id = R.id.ob10Title;
      TextView ob10Title = ViewBindings.findChildViewById(rootView, id);
      if (ob10Title == null) {
        break missingId;
      }

      id = R.id.ob10Title2;
      TextView ob10Title2 = ViewBindings.findChildViewById(rootView, id);
      if (ob10Title2 == null) {
        break missingId;
      }

      return new FragmentGreet10Binding((LinearLayout) rootView, ob10Age, ob10Title, ob10Title2);
    }
    // If only ob10Title2 is missing, the first two lookups succeed and id is R.id.ob10Title2 here,
    // so the message reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
