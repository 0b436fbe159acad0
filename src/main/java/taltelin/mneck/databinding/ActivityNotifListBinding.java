/*
 * Gives typed access to the views of the activity_notif_list layout: a toolbar and its app bar, a
 * LinearLayout with an ImageView, a ListView and a floating action button. The inflate overloads
 * inflate R.layout.activity_notif_list and call bind, which finds each of the six children by id
 * and passes them to the private constructor. If any of them is absent, bind throws a
 * NullPointerException that names it, so a binding it returns has all fields set.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import taltelin.mneck.R;

public final class ActivityNotifListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout anNdView;

  @NonNull
  public final ImageView anNdViewImg;

  @NonNull
  public final MaterialToolbar anoToolbar;

  @NonNull
  public final AppBarLayout anoTopBar;

  /**
   * Material Components FloatingActionButton; the layout must use that class for this id, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ListView fnlList;

  private ActivityNotifListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout anNdView,
      @NonNull ImageView anNdViewImg, @NonNull MaterialToolbar anoToolbar,
      @NonNull AppBarLayout anoTopBar, @NonNull FloatingActionButton fab, @NonNull ListView fnlList) {
    this.rootView = rootView;
    this.anNdView = anNdView;
    this.anNdViewImg = anNdViewImg;
    this.anoToolbar = anoToolbar;
    this.anoTopBar = anoTopBar;
    this.fab = fab;
    this.fnlList = fnlList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only to build layout parameters for the root. Attaching is done by addView,
   * which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityNotifListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notif_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and only views below it are searched.
   */
  @NonNull
  public static ActivityNotifListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.anNdView;
      LinearLayout anNdView = ViewBindings.findChildViewById(rootView, id);
      if (anNdView == null) {
        break missingId;
      }

      id = R.id.anNdViewImg;
      ImageView anNdViewImg = ViewBindings.findChildViewById(rootView, id);
      if (anNdViewImg == null) {
        break missingId;
      }

      id = R.id.anoToolbar;
      MaterialToolbar anoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (anoToolbar == null) {
        break missingId;
      }

      id = R.id.anoTopBar;
      AppBarLayout anoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (anoTopBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fnlList;
      ListView fnlList = ViewBindings.findChildViewById(rootView, id);
      if (fnlList == null) {
        break missingId;
      }

      // Runs only when all six lookups have found a view; the cast fails here if the root is of
      // another class.
      return new ActivityNotifListBinding((ConstraintLayout) rootView, anNdView, anNdViewImg,
          anoToolbar, anoTopBar, fab, fnlList);
    }
    // The first failing id becomes its full package:type/entry name, for example the package name
    // followed by :id/fnlList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
