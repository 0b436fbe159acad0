/*
 * Turns the activity_faq layout into an object with typed fields for its app bar, list and
 * toolbar. Either inflate overload builds the view tree and passes its root to bind, which finds
 * all three views below that root before calling the private constructor, so an instance never
 * holds a null view.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

public final class ActivityFaqBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout afqAppBar;

  @NonNull
  public final RecyclerView afqList;

  @NonNull
  public final MaterialToolbar afqToolbar;

  private ActivityFaqBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout afqAppBar,
      @NonNull RecyclerView afqList, @NonNull MaterialToolbar afqToolbar) {
    this.rootView = rootView;
    this.afqAppBar = afqAppBar;
    this.afqList = afqList;
    this.afqToolbar = afqToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params,
    // while inflate still returns the root itself; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each break leaves id set to the ID just tried: with the app bar present and the list absent,
    // control jumps to the throw with id equal to R.id.afqList, and the toolbar is never looked
    // up.
    missingId: {
      id = R.id.afqAppBar;
      AppBarLayout afqAppBar = ViewBindings.findChildViewById(rootView, id);
      if (afqAppBar == null) {
        break missingId;
      }

      id = R.id.afqList;
      RecyclerView afqList = ViewBindings.findChildViewById(rootView, id);
      if (afqList == null) {
        break missingId;
      }

      id = R.id.afqToolbar;
      MaterialToolbar afqToolbar = ViewBindings.findChildViewById(rootView, id);
      if (afqToolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityFaqBinding((CoordinatorLayout) rootView, afqAppBar, afqList, afqToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
