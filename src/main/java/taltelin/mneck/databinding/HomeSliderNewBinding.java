/*
 * Wraps the home_slider_new layout, a CardView root with one Button under msnCreate. inflate
 * passes the root to bind, which builds the binding only if that Button is found and otherwise
 * throws a NullPointerException naming its ID.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class HomeSliderNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button msnCreate;

  private HomeSliderNewBinding(@NonNull CardView rootView, @NonNull Button msnCreate) {
    this.rootView = rootView;
    this.msnCreate = msnCreate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSliderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated CardView detached; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSliderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout parameters. If attachToParent is
    // true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_slider_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSliderNewBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.msnCreate;
      Button msnCreate = ViewBindings.findChildViewById(rootView, id);
      if (msnCreate == null) {
        break missingId;
      }

      // The cast to CardView succeeds only if the layout's root is that class.
      return new HomeSliderNewBinding((CardView) rootView, msnCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
