/*
 * Wraps the root LinearLayout of fragment_greet8 together with its one required ImageView, ob8Img.
 * Both inflate overloads pass the inflated root to bind. bind looks up ob8Img under that root and
 * either returns the finished binding or throws an exception that names the missing id.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class FragmentGreet8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null in a constructed binding, because bind calls the constructor only after this lookup
   * has succeeded.
   */
  @NonNull
  public final ImageView ob8Img;

  private FragmentGreet8Binding(@NonNull LinearLayout rootView, @NonNull ImageView ob8Img) {
    this.rootView = rootView;
    this.ob8Img = ob8Img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreet8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreet8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching is done
    // by hand below. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_greet8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreet8Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block leaves id holding the resource id that was not found, so
    // the code after the block can report exactly that id.
    missingId: {
      id = R.id.ob8Img;
      ImageView ob8Img = ViewBindings.findChildViewById(rootView, id);
      if (ob8Img == null) {
        break missingId;
      }

      return new FragmentGreet8Binding((LinearLayout) rootView, ob8Img);
    }
    // Turns the numeric id into its resource name, which Resources gives in package:type/entry
    // form. The message is then "Missing required view with ID: " followed by the name ending in
    // id/ob8Img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
