/*
 * Turns the activity_greet layout into typed fields for a button, a ViewPager2, an ObProgress view
 * and a TextView. inflate hands the new root to bind, which looks the four views up in a fixed
 * order below that root. bind stops at the first one not found and throws a NullPointerException
 * naming it; otherwise it builds the binding through the private constructor, with the root cast
 * to ConstraintLayout.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import taltelin.mneck.R;
import taltelin.mneck.presentation.onboarding.ObProgress;

public final class ActivityGreetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agButtonNext;

  @NonNull
  public final ViewPager2 agPager;

  /**
   * ObProgress comes from the onboarding package, and the view at this ID must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ObProgress agProgress;

  @NonNull
  public final TextView agProgressName;

  private ActivityGreetBinding(@NonNull ConstraintLayout rootView, @NonNull Button agButtonNext,
      @NonNull ViewPager2 agPager, @NonNull ObProgress agProgress,
      @NonNull TextView agProgressName) {
    this.rootView = rootView;
    this.agButtonNext = agButtonNext;
    this.agPager = agPager;
    this.agProgress = agProgress;
    this.agProgressName = agProgressName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching waits for the
    // attachToParent check, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_greet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If the button and pager are found but agProgress is not, id still holds R.id.agProgress when
    // the break fires, so the message names it and agProgressName is never searched.
    missingId: {
      id = R.id.agButtonNext;
      Button agButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (agButtonNext == null) {
        break missingId;
      }

      id = R.id.agPager;
      ViewPager2 agPager = ViewBindings.findChildViewById(rootView, id);
      if (agPager == null) {
        break missingId;
      }

      id = R.id.agProgress;
      // findChildViewById is generic, so a view of another class at this ID fails with a
      // ClassCastException at this assignment rather than a NullPointerException.
      ObProgress agProgress = ViewBindings.findChildViewById(rootView, id);
      if (agProgress == null) {
        break missingId;
      }

      id = R.id.agProgressName;
      TextView agProgressName = ViewBindings.findChildViewById(rootView, id);
      if (agProgressName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all four lookups succeed.
      return new ActivityGreetBinding((ConstraintLayout) rootView, agButtonNext, agPager,
          agProgress, agProgressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
