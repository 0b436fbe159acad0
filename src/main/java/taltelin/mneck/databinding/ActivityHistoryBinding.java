/*
 * Binds the activity_history layout. inflate builds the tree and passes its root to bind. bind
 * finds a MaterialToolbar, an AppBarLayout and a BottomNavigationView by id and keeps them with
 * the root ConstraintLayout. getRoot() returns that same root, and the public fields give direct
 * access to the bars without further lookups.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import taltelin.mneck.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar ahToolbar;

  @NonNull
  public final AppBarLayout ahTopBar;

  @NonNull
  public final BottomNavigationView alBar;

  /**
   * Private, so a binding is only created by bind after all three lookups have succeeded; that is
   * what keeps the NonNull fields true.
   */
  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar ahToolbar, @NonNull AppBarLayout ahTopBar,
      @NonNull BottomNavigationView alBar) {
    this.rootView = rootView;
    this.ahToolbar = ahToolbar;
    this.ahTopBar = ahTopBar;
    this.alBar = alBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups run in field order. If both ahTopBar and alBar are missing, the break fires at
    // ahTopBar and only that id is reported.
    missingId: {
      id = R.id.ahToolbar;
      MaterialToolbar ahToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ahToolbar == null) {
        break missingId;
      }

      id = R.id.ahTopBar;
      AppBarLayout ahTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ahTopBar == null) {
        break missingId;
      }

      id = R.id.alBar;
      BottomNavigationView alBar = ViewBindings.findChildViewById(rootView, id);
      if (alBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, ahToolbar, ahTopBar, alBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
