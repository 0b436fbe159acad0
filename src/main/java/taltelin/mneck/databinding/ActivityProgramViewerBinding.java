/*
 * Gives typed fields for the views of the activity_program_viewer layout. inflate builds the
 * layout and hands it to bind. bind looks up each required view by id inside the root and, if any
 * is absent, throws a NullPointerException naming that id. All fields are final and set once
 * through the private constructor, so a binding either has every view or is not created.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

/**
 * The root is a LinearLayout; bind casts the given view to it.
 */
public final class ActivityProgramViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alcDescr;

  @NonNull
  public final ImageView alcHard;

  @NonNull
  public final ImageView alcIcon;

  @NonNull
  public final RelativeLayout alcLL;

  @NonNull
  public final CardView alcLL0;

  @NonNull
  public final TextView alcName;

  @NonNull
  public final ProgressBar alcProgress;

  @NonNull
  public final ListView avcList;

  @NonNull
  public final Button avcNew;

  @NonNull
  public final LinearLayout avcNoTrain;

  @NonNull
  public final MaterialToolbar avcToolbar;

  @NonNull
  public final AppBarLayout avcTopBar;

  /**
   * Private, so a binding comes only from inflate or bind.
   */
  private ActivityProgramViewerBinding(@NonNull LinearLayout rootView, @NonNull TextView alcDescr,
      @NonNull ImageView alcHard, @NonNull ImageView alcIcon, @NonNull RelativeLayout alcLL,
      @NonNull CardView alcLL0, @NonNull TextView alcName, @NonNull ProgressBar alcProgress,
      @NonNull ListView avcList, @NonNull Button avcNew, @NonNull LinearLayout avcNoTrain,
      @NonNull MaterialToolbar avcToolbar, @NonNull AppBarLayout avcTopBar) {
    this.rootView = rootView;
    this.alcDescr = alcDescr;
    this.alcHard = alcHard;
    this.alcIcon = alcIcon;
    this.alcLL = alcLL;
    this.alcLL0 = alcLL0;
    this.alcName = alcName;
    this.alcProgress = alcProgress;
    this.avcList = avcList;
    this.avcNew = avcNew;
    this.avcNoTrain = avcNoTrain;
    this.avcToolbar = avcToolbar;
    this.avcTopBar = avcTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false and added by hand afterwards; passing the parent still
    // lets the root's layout params be built from the XML.
    View root = inflater.inflate(R.layout.activity_program_viewer, parent, false);
    // With attachToParent true the parent must not be null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramViewerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block to the throw below; reaching
    // the end means all twelve views were found.
    missingId: {
      id = R.id.alcDescr;
      // findChildViewById searches the root's descendants, so the views may sit at any depth.
      TextView alcDescr = ViewBindings.findChildViewById(rootView, id);
      if (alcDescr == null) {
        break missingId;
      }

      id = R.id.alcHard;
      ImageView alcHard = ViewBindings.findChildViewById(rootView, id);
      if (alcHard == null) {
        break missingId;
      }

      id = R.id.alcIcon;
      ImageView alcIcon = ViewBindings.findChildViewById(rootView, id);
      if (alcIcon == null) {
        break missingId;
      }

      id = R.id.alcLL;
      RelativeLayout alcLL = ViewBindings.findChildViewById(rootView, id);
      if (alcLL == null) {
        break missingId;
      }

      id = R.id.alcLL0;
      CardView alcLL0 = ViewBindings.findChildViewById(rootView, id);
      if (alcLL0 == null) {
        break missingId;
      }

      id = R.id.alcName;
      TextView alcName = ViewBindings.findChildViewById(rootView, id);
      if (alcName == null) {
        break missingId;
      }

      id = R.id.alcProgress;
      ProgressBar alcProgress = ViewBindings.findChildViewById(rootView, id);
      if (alcProgress == null) {
        break missingId;
      }

      id = R.id.avcList;
      ListView avcList = ViewBindings.findChildViewById(rootView, id);
      if (avcList == null) {
        break missingId;
      }

      id = R.id.avcNew;
      Button avcNew = ViewBindings.findChildViewById(rootView, id);
      if (avcNew == null) {
        break missingId;
      }

      id = R.id.avcNoTrain;
      LinearLayout avcNoTrain = ViewBindings.findChildViewById(rootView, id);
      if (avcNoTrain == null) {
        break missingId;
      }

      id = R.id.avcToolbar;
      MaterialToolbar avcToolbar = ViewBindings.findChildViewById(rootView, id);
      if (avcToolbar == null) {
        break missingId;
      }

      id = R.id.avcTopBar;
      AppBarLayout avcTopBar = ViewBindings.findChildViewById(rootView, id);
      if (avcTopBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ActivityProgramViewerBinding((LinearLayout) rootView, alcDescr, alcHard, alcIcon,
          alcLL, alcLL0, alcName, alcProgress, avcList, avcNew, avcNoTrain, avcToolbar, avcTopBar);
    }
    // getResourceName gives the full name, such as taltelin.mneck:id/avcList, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
