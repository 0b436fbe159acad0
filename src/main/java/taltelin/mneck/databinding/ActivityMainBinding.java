/*
 * Binds the activity_main layout, which is rooted in a CoordinatorLayout. inflate builds the tree.
 * bind finds a NestedScrollView, an AppBarLayout with its MaterialToolbar, a Button and a
 * BottomNavigationView, then hands them to the private constructor. If any of the five views is
 * missing, a NullPointerException naming the first absent id is thrown in place of a binding.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.mneck.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView amScroller;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button astButton;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView amScroller, @NonNull AppBarLayout appbar,
      @NonNull Button astButton, @NonNull BottomNavigationView navView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amScroller = amScroller;
    this.appbar = appbar;
    this.astButton = astButton;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere, such as an activity's content view.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater uses it to build the root's layout params but does not attach.
    // Attaching happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in field order, so with several views missing the message names only the first,
    // starting from amScroller.
    missingId: {
      id = R.id.amScroller;
      NestedScrollView amScroller = ViewBindings.findChildViewById(rootView, id);
      if (amScroller == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.astButton;
      Button astButton = ViewBindings.findChildViewById(rootView, id);
      if (astButton == null) {
        break missingId;
      }

      // The id is nav_view, not camel case like the others, while the field is navView. A change
      // to this id in the layout must be matched here.
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CoordinatorLayout; otherwise ClassCastException
      // is thrown.
      return new ActivityMainBinding((CoordinatorLayout) rootView, amScroller, appbar, astButton,
          navView, toolbar);
    }
    // getResourceName gives a readable form such as taltelin.mneck:id/toolbar for the id left by
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
