/*
 * Binds the toolbar, app bar, button and RecyclerView of the activity_train_sort layout to typed
 * fields. Both inflate methods end in bind, which looks up the four ids and builds the binding
 * only if all are found. The root must be a ConstraintLayout, since bind casts to it when
 * constructing the instance.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

public final class ActivityTrainSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field holds the view that bind found under the R.id constant of the same name, typed to
   * match that view's class.
   */
  @NonNull
  public final MaterialToolbar asoToolbar;

  @NonNull
  public final AppBarLayout asoTopBar;

  @NonNull
  public final Button astButton;

  @NonNull
  public final RecyclerView astRList;

  private ActivityTrainSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar asoToolbar, @NonNull AppBarLayout asoTopBar,
      @NonNull Button astButton, @NonNull RecyclerView astRList) {
    this.rootView = rootView;
    this.asoToolbar = asoToolbar;
    this.asoTopBar = asoTopBar;
    this.astButton = astButton;
    this.astRList = astRList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment is done by addView, so the
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainSortBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one fails with its resource name.
    int id;
    // The order of these four lookups fixes which id the error names when more than one view is
    // absent.
    missingId: {
      id = R.id.asoToolbar;
      MaterialToolbar asoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asoToolbar == null) {
        break missingId;
      }

      id = R.id.asoTopBar;
      AppBarLayout asoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (asoTopBar == null) {
        break missingId;
      }

      id = R.id.astButton;
      Button astButton = ViewBindings.findChildViewById(rootView, id);
      if (astButton == null) {
        break missingId;
      }

      id = R.id.astRList;
      RecyclerView astRList = ViewBindings.findChildViewById(rootView, id);
      if (astRList == null) {
        break missingId;
      }

      return new ActivityTrainSortBinding((ConstraintLayout) rootView, asoToolbar, asoTopBar,
          astButton, astRList);
    }
    // The id left by the last attempted lookup becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
