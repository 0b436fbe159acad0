/*
 * Binds the views of the activity_train_done layout to typed final fields so callers can reach
 * each one without repeated lookups. Callers get an instance from either inflate method, which
 * both end in bind, or by handing an already inflated view to bind directly. bind resolves thirty
 * child ids in a fixed order against that root. Only when all of them are found does it call the
 * private constructor, which just stores the root and each view; otherwise it throws before any
 * binding exists. getRoot then returns the CoordinatorLayout root that the views were found under.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance
 * therefore holds all thirty views.
 */
public final class ActivityTrainDoneBinding implements ViewBinding {
  /**
   * This is the same view object passed to bind, cast to CoordinatorLayout, so a layout whose top
   * element is another type fails that cast with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view that bind found under the R.id constant of the same name. The
   * declared type must match the layout's view class or one of its superclasses, because the
   * assignment from findChildViewById in bind casts implicitly and would throw ClassCastException.
   */
  @NonNull
  public final TextView atdActNum;

  @NonNull
  public final TextView atdCalories;

  @NonNull
  public final Button atdFinish;

  @NonNull
  public final LinearLayout atdL1;

  @NonNull
  public final TextView atdL1Comment;

  @NonNull
  public final TextView atdL1Congrat;

  @NonNull
  public final LinearLayout atdL1L;

  @NonNull
  public final ImageView atdL1Medal;

  @NonNull
  public final LinearLayout atdL2L;

  @NonNull
  public final LinearLayout atdL3;

  @NonNull
  public final TextView atdL3Comment;

  @NonNull
  public final ImageView atdL3I1;

  @NonNull
  public final ImageView atdL3I2;

  @NonNull
  public final ImageView atdL3I3;

  @NonNull
  public final LinearLayout atdL3L;

  @NonNull
  public final LinearLayout atdL3Selector;

  @NonNull
  public final TextView atdL3Title;

  @NonNull
  public final TextView atdL3V1;

  @NonNull
  public final TextView atdL3V2;

  @NonNull
  public final TextView atdL3V3;

  /**
   * atdL4 and atdL5 are declared as ConstraintLayout, unlike the LinearLayout containers atdL1 and
   * atdL3, so changing their element type in the layout means changing these fields and the
   * matching locals in bind together.
   */
  @NonNull
  public final ConstraintLayout atdL4;

  @NonNull
  public final TextView atdL4Comment;

  @NonNull
  public final ImageView atdL4Icon;

  @NonNull
  public final TextView atdL4Title;

  @NonNull
  public final ConstraintLayout atdL5;

  @NonNull
  public final TextView atdL5Comment;

  @NonNull
  public final ImageView atdL5Icon;

  @NonNull
  public final TextView atdL5Title;

  @NonNull
  public final TextView atdLength;

  @NonNull
  public final MaterialToolbar atdToolbar;

  private ActivityTrainDoneBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView atdActNum,
      @NonNull TextView atdCalories, @NonNull Button atdFinish, @NonNull LinearLayout atdL1,
      @NonNull TextView atdL1Comment, @NonNull TextView atdL1Congrat, @NonNull LinearLayout atdL1L,
      @NonNull ImageView atdL1Medal, @NonNull LinearLayout atdL2L, @NonNull LinearLayout atdL3,
      @NonNull TextView atdL3Comment, @NonNull ImageView atdL3I1, @NonNull ImageView atdL3I2,
      @NonNull ImageView atdL3I3, @NonNull LinearLayout atdL3L,
      @NonNull LinearLayout atdL3Selector, @NonNull TextView atdL3Title, @NonNull TextView atdL3V1,
      @NonNull TextView atdL3V2, @NonNull TextView atdL3V3, @NonNull ConstraintLayout atdL4,
      @NonNull TextView atdL4Comment, @NonNull ImageView atdL4Icon, @NonNull TextView atdL4Title,
      @NonNull ConstraintLayout atdL5, @NonNull TextView atdL5Comment,
      @NonNull ImageView atdL5Icon, @NonNull TextView atdL5Title, @NonNull TextView atdLength,
      @NonNull MaterialToolbar atdToolbar) {
    this.rootView = rootView;
    this.atdActNum = atdActNum;
    this.atdCalories = atdCalories;
    this.atdFinish = atdFinish;
    this.atdL1 = atdL1;
    this.atdL1Comment = atdL1Comment;
    this.atdL1Congrat = atdL1Congrat;
    this.atdL1L = atdL1L;
    this.atdL1Medal = atdL1Medal;
    this.atdL2L = atdL2L;
    this.atdL3 = atdL3;
    this.atdL3Comment = atdL3Comment;
    this.atdL3I1 = atdL3I1;
    this.atdL3I2 = atdL3I2;
    this.atdL3I3 = atdL3I3;
    this.atdL3L = atdL3L;
    this.atdL3Selector = atdL3Selector;
    this.atdL3Title = atdL3Title;
    this.atdL3V1 = atdL3V1;
    this.atdL3V2 = atdL3V2;
    this.atdL3V3 = atdL3V3;
    this.atdL4 = atdL4;
    this.atdL4Comment = atdL4Comment;
    this.atdL4Icon = atdL4Icon;
    this.atdL4Title = atdL4Title;
    this.atdL5 = atdL5;
    this.atdL5Comment = atdL5Comment;
    this.atdL5Icon = atdL5Icon;
    this.atdL5Title = atdL5Title;
    this.atdLength = atdLength;
    this.atdToolbar = atdToolbar;
  }

  /**
   * getRoot returns the root given to bind rather than a new inflation, so repeated calls yield
   * the same view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params for the root element, and
   * the returned root is left unattached.
   */
  @NonNull
  public static ActivityTrainDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always done below by addView rather than by the inflater, and bind then runs on the root
    // either way.
    View root = inflater.inflate(R.layout.activity_train_done, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainDoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one fails with its resource name.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // failed. The block can only be exited by a break, because its normal end is a return.
    missingId: {
      // Lookups run in field declaration order, which decides which id is reported when several
      // are absent. For example, if both atdL4 and atdToolbar are missing, the check for atdL4
      // runs first and breaks, so the message names atdL4.
      id = R.id.atdActNum;
      TextView atdActNum = ViewBindings.findChildViewById(rootView, id);
      if (atdActNum == null) {
        break missingId;
      }

      id = R.id.atdCalories;
      TextView atdCalories = ViewBindings.findChildViewById(rootView, id);
      if (atdCalories == null) {
        break missingId;
      }

      id = R.id.atdFinish;
      Button atdFinish = ViewBindings.findChildViewById(rootView, id);
      if (atdFinish == null) {
        break missingId;
      }

      id = R.id.atdL1;
      LinearLayout atdL1 = ViewBindings.findChildViewById(rootView, id);
      if (atdL1 == null) {
        break missingId;
      }

      id = R.id.atdL1Comment;
      TextView atdL1Comment = ViewBindings.findChildViewById(rootView, id);
      if (atdL1Comment == null) {
        break missingId;
      }

      id = R.id.atdL1Congrat;
      TextView atdL1Congrat = ViewBindings.findChildViewById(rootView, id);
      if (atdL1Congrat == null) {
        break missingId;
      }

      id = R.id.atdL1L;
      LinearLayout atdL1L = ViewBindings.findChildViewById(rootView, id);
      if (atdL1L == null) {
        break missingId;
      }

      id = R.id.atdL1Medal;
      ImageView atdL1Medal = ViewBindings.findChildViewById(rootView, id);
      if (atdL1Medal == null) {
        break missingId;
      }

      id = R.id.atdL2L;
      LinearLayout atdL2L = ViewBindings.findChildViewById(rootView, id);
      if (atdL2L == null) {
        break missingId;
      }

      id = R.id.atdL3;
      LinearLayout atdL3 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3 == null) {
        break missingId;
      }

      id = R.id.atdL3Comment;
      TextView atdL3Comment = ViewBindings.findChildViewById(rootView, id);
      if (atdL3Comment == null) {
        break missingId;
      }

      id = R.id.atdL3I1;
      ImageView atdL3I1 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3I1 == null) {
        break missingId;
      }

      id = R.id.atdL3I2;
      ImageView atdL3I2 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3I2 == null) {
        break missingId;
      }

      id = R.id.atdL3I3;
      ImageView atdL3I3 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3I3 == null) {
        break missingId;
      }

      id = R.id.atdL3L;
      LinearLayout atdL3L = ViewBindings.findChildViewById(rootView, id);
      if (atdL3L == null) {
        break missingId;
      }

      id = R.id.atdL3Selector;
      LinearLayout atdL3Selector = ViewBindings.findChildViewById(rootView, id);
      if (atdL3Selector == null) {
        break missingId;
      }

      id = R.id.atdL3Title;
      TextView atdL3Title = ViewBindings.findChildViewById(rootView, id);
      if (atdL3Title == null) {
        break missingId;
      }

      id = R.id.atdL3V1;
      TextView atdL3V1 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3V1 == null) {
        break missingId;
      }

      id = R.id.atdL3V2;
      TextView atdL3V2 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3V2 == null) {
        break missingId;
      }

      id = R.id.atdL3V3;
      TextView atdL3V3 = ViewBindings.findChildViewById(rootView, id);
      if (atdL3V3 == null) {
        break missingId;
      }

      id = R.id.atdL4;
      ConstraintLayout atdL4 = ViewBindings.findChildViewById(rootView, id);
      if (atdL4 == null) {
        break missingId;
      }

      id = R.id.atdL4Comment;
      TextView atdL4Comment = ViewBindings.findChildViewById(rootView, id);
      if (atdL4Comment == null) {
        break missingId;
      }

      id = R.id.atdL4Icon;
      ImageView atdL4Icon = ViewBindings.findChildViewById(rootView, id);
      if (atdL4Icon == null) {
        break missingId;
      }

      id = R.id.atdL4Title;
      TextView atdL4Title = ViewBindings.findChildViewById(rootView, id);
      if (atdL4Title == null) {
        break missingId;
      }

      id = R.id.atdL5;
      ConstraintLayout atdL5 = ViewBindings.findChildViewById(rootView, id);
      if (atdL5 == null) {
        break missingId;
      }

      id = R.id.atdL5Comment;
      TextView atdL5Comment = ViewBindings.findChildViewById(rootView, id);
      if (atdL5Comment == null) {
        break missingId;
      }

      id = R.id.atdL5Icon;
      ImageView atdL5Icon = ViewBindings.findChildViewById(rootView, id);
      if (atdL5Icon == null) {
        break missingId;
      }

      id = R.id.atdL5Title;
      TextView atdL5Title = ViewBindings.findChildViewById(rootView, id);
      if (atdL5Title == null) {
        break missingId;
      }

      id = R.id.atdLength;
      TextView atdLength = ViewBindings.findChildViewById(rootView, id);
      if (atdLength == null) {
        break missingId;
      }

      id = R.id.atdToolbar;
      MaterialToolbar atdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atdToolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only after every lookup succeeds, so a root of the
      // wrong type throws ClassCastException rather than the missing-view exception.
      return new ActivityTrainDoneBinding((CoordinatorLayout) rootView, atdActNum, atdCalories,
          atdFinish, atdL1, atdL1Comment, atdL1Congrat, atdL1L, atdL1Medal, atdL2L, atdL3,
          atdL3Comment, atdL3I1, atdL3I2, atdL3I3, atdL3L, atdL3Selector, atdL3Title, atdL3V1,
          atdL3V2, atdL3V3, atdL4, atdL4Comment, atdL4Icon, atdL4Title, atdL5, atdL5Comment,
          atdL5Icon, atdL5Title, atdLength, atdToolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the layout id rather than an integer. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate either get a binding
    // with every field set or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
