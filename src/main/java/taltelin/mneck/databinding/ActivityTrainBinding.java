/*
 * Maps R.layout.activity_train onto nineteen final child-view fields plus the root. Either inflate
 * overload builds the tree and hands its root to bind. bind looks up each child view in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. The constructor
 * runs only when every lookup succeeds, so a caller holding a binding can use any field without
 * null checks. The fields are set once, and nothing here queries the tree again.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;
import taltelin.mneck.helpers.progresbars.TrainProgress;

/**
 * Binds R.layout.activity_train: a RelativeLayout root holding the video area, the top bar (tTop,
 * whose layout params TrainActivity casts to RelativeLayout's) and the data panel (tData).
 */
public final class ActivityTrainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a layout with
   * another root class fails there with ClassCastException after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tCalories;

  @NonNull
  public final LinearLayout tData;

  @NonNull
  public final ImageView tExerciseInfo;

  @NonNull
  public final ImageView tExit;

  @NonNull
  public final ImageView tImg;

  @NonNull
  public final ImageView tNext;

  @NonNull
  public final ImageView tPause;

  @NonNull
  public final TrainProgress tProgressView;

  @NonNull
  public final TextView tSides;

  @NonNull
  public final ImageView tSound;

  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tTime;

  @NonNull
  public final TextView tTimeFrom;

  @NonNull
  public final TextView tTimePassed;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final LinearLayout tTop;

  @NonNull
  public final TextView tTrFrom;

  @NonNull
  public final PlayerView tVideo;

  @NonNull
  public final FrameLayout tVideoL;

  /**
   * Private, so instances come only from bind, after each of the nineteen views has been found.
   * The parameter order matches the call at the end of bind.
   */
  private ActivityTrainBinding(@NonNull RelativeLayout rootView, @NonNull TextView tCalories,
      @NonNull LinearLayout tData, @NonNull ImageView tExerciseInfo, @NonNull ImageView tExit,
      @NonNull ImageView tImg, @NonNull ImageView tNext, @NonNull ImageView tPause,
      @NonNull TrainProgress tProgressView, @NonNull TextView tSides, @NonNull ImageView tSound,
      @NonNull TextView tStatus, @NonNull TextView tTime, @NonNull TextView tTimeFrom,
      @NonNull TextView tTimePassed, @NonNull TextView tTitle, @NonNull LinearLayout tTop,
      @NonNull TextView tTrFrom, @NonNull PlayerView tVideo, @NonNull FrameLayout tVideoL) {
    this.rootView = rootView;
    this.tCalories = tCalories;
    this.tData = tData;
    this.tExerciseInfo = tExerciseInfo;
    this.tExit = tExit;
    this.tImg = tImg;
    this.tNext = tNext;
    this.tPause = tPause;
    this.tProgressView = tProgressView;
    this.tSides = tSides;
    this.tSound = tSound;
    this.tStatus = tStatus;
    this.tTime = tTime;
    this.tTimeFrom = tTimeFrom;
    this.tTimePassed = tTimePassed;
    this.tTitle = tTitle;
    this.tTop = tTop;
    this.tTrFrom = tTrFrom;
    this.tVideo = tVideo;
    this.tVideoL = tVideoL;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned value the
    // inflated view itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. id is set
    // before each lookup, so it names the view being looked for when the jump happens.
    missingId: {
      id = R.id.tCalories;
      // findChildViewById returns null when no view below the root has this ID. The generic result
      // is cast on assignment, so a view of the wrong class throws ClassCastException rather than
      // breaking out.
      TextView tCalories = ViewBindings.findChildViewById(rootView, id);
      if (tCalories == null) {
        break missingId;
      }

      id = R.id.tData;
      LinearLayout tData = ViewBindings.findChildViewById(rootView, id);
      if (tData == null) {
        break missingId;
      }

      id = R.id.tExerciseInfo;
      ImageView tExerciseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tExerciseInfo == null) {
        break missingId;
      }

      id = R.id.tExit;
      ImageView tExit = ViewBindings.findChildViewById(rootView, id);
      if (tExit == null) {
        break missingId;
      }

      id = R.id.tImg;
      ImageView tImg = ViewBindings.findChildViewById(rootView, id);
      if (tImg == null) {
        break missingId;
      }

      id = R.id.tNext;
      ImageView tNext = ViewBindings.findChildViewById(rootView, id);
      if (tNext == null) {
        break missingId;
      }

      id = R.id.tPause;
      ImageView tPause = ViewBindings.findChildViewById(rootView, id);
      if (tPause == null) {
        break missingId;
      }

      id = R.id.tProgressView;
      // TrainProgress is this app's own view class, so the layout must declare a view of that
      // class, or a subclass, under this ID.
      TrainProgress tProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tProgressView == null) {
        break missingId;
      }

      id = R.id.tSides;
      TextView tSides = ViewBindings.findChildViewById(rootView, id);
      if (tSides == null) {
        break missingId;
      }

      id = R.id.tSound;
      ImageView tSound = ViewBindings.findChildViewById(rootView, id);
      if (tSound == null) {
        break missingId;
      }

      id = R.id.tStatus;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      id = R.id.tTime;
      TextView tTime = ViewBindings.findChildViewById(rootView, id);
      if (tTime == null) {
        break missingId;
      }

      id = R.id.tTimeFrom;
      TextView tTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTimeFrom == null) {
        break missingId;
      }

      id = R.id.tTimePassed;
      TextView tTimePassed = ViewBindings.findChildViewById(rootView, id);
      if (tTimePassed == null) {
        break missingId;
      }

      id = R.id.tTitle;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.tTop;
      LinearLayout tTop = ViewBindings.findChildViewById(rootView, id);
      if (tTop == null) {
        break missingId;
      }

      id = R.id.tTrFrom;
      TextView tTrFrom = ViewBindings.findChildViewById(rootView, id);
      if (tTrFrom == null) {
        break missingId;
      }

      id = R.id.tVideo;
      // PlayerView comes from the AndroidX Media3 UI library. As with the other lookups, the type
      // declared in the layout must be assignable to it.
      PlayerView tVideo = ViewBindings.findChildViewById(rootView, id);
      if (tVideo == null) {
        break missingId;
      }

      id = R.id.tVideoL;
      FrameLayout tVideoL = ViewBindings.findChildViewById(rootView, id);
      if (tVideoL == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views. The root cast is the last
      // check.
      return new ActivityTrainBinding((RelativeLayout) rootView, tCalories, tData, tExerciseInfo,
          tExit, tImg, tNext, tPause, tProgressView, tSides, tSound, tStatus, tTime, tTimeFrom,
          tTimePassed, tTitle, tTop, tTrFrom, tVideo, tVideoL);
    }
    // Worked case: if tSides is missing, the lookups up to tProgressView succeed, id is
    // R.id.tSides at the break, and the message ends with id/tSides. The lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
