/*
 * Gives typed access to the thirteen required views of the fragment_exercises_view layout, whose
 * root is a CardView. Among them are a nested ScrollView, two LinearLayout containers and a media3
 * PlayerView. Either inflate method builds the tree and hands it to bind, which can also wrap a
 * tree inflated elsewhere. bind searches each id in a fixed order and throws a
 * NullPointerException carrying the first missing id's resource name; otherwise it constructs the
 * binding. All fields are final and non-null.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class FragmentExercisesViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView, so callers can use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView aDescr;

  @NonNull
  public final ImageView aHard;

  @NonNull
  public final TextView aName;

  @NonNull
  public final TextView amComments;

  @NonNull
  public final ScrollView avSV;

  @NonNull
  public final TextView evHardType;

  @NonNull
  public final LinearLayout evSymmetric;

  @NonNull
  public final ImageView fevImg;

  @NonNull
  public final ImageView fevMinus;

  @NonNull
  public final ImageView fevPlus;

  @NonNull
  public final TextView fevTime;

  @NonNull
  public final LinearLayout fevTimes;

  /**
   * This class only stores the view; nothing here sets a player on it.
   */
  @NonNull
  public final PlayerView fevVideo;

  /**
   * Takes fourteen arguments in the order bind looks them up; only bind calls it, after each
   * lookup has returned a view.
   */
  private FragmentExercisesViewBinding(@NonNull CardView rootView, @NonNull TextView aDescr,
      @NonNull ImageView aHard, @NonNull TextView aName, @NonNull TextView amComments,
      @NonNull ScrollView avSV, @NonNull TextView evHardType, @NonNull LinearLayout evSymmetric,
      @NonNull ImageView fevImg, @NonNull ImageView fevMinus, @NonNull ImageView fevPlus,
      @NonNull TextView fevTime, @NonNull LinearLayout fevTimes, @NonNull PlayerView fevVideo) {
    this.rootView = rootView;
    this.aDescr = aDescr;
    this.aHard = aHard;
    this.aName = aName;
    this.amComments = amComments;
    this.avSV = avSV;
    this.evHardType = evHardType;
    this.evSymmetric = evSymmetric;
    this.fevImg = fevImg;
    this.fevMinus = fevMinus;
    this.fevPlus = fevPlus;
    this.fevTime = fevTime;
    this.fevTimes = fevTimes;
    this.fevVideo = fevVideo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExercisesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercisesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the CardView
    // without adding it, so bind receives the CardView, not the parent. A true attachToParent with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_exercises_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercisesViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so a break leaves the first missing id in it. With
    // aDescr through fevImg found and fevMinus absent, the ninth check breaks with id equal to
    // R.id.fevMinus, and the last four views are never searched.
    missingId: {
      id = R.id.aDescr;
      TextView aDescr = ViewBindings.findChildViewById(rootView, id);
      if (aDescr == null) {
        break missingId;
      }

      id = R.id.aHard;
      ImageView aHard = ViewBindings.findChildViewById(rootView, id);
      if (aHard == null) {
        break missingId;
      }

      id = R.id.aName;
      TextView aName = ViewBindings.findChildViewById(rootView, id);
      if (aName == null) {
        break missingId;
      }

      id = R.id.amComments;
      TextView amComments = ViewBindings.findChildViewById(rootView, id);
      if (amComments == null) {
        break missingId;
      }

      id = R.id.avSV;
      ScrollView avSV = ViewBindings.findChildViewById(rootView, id);
      if (avSV == null) {
        break missingId;
      }

      id = R.id.evHardType;
      TextView evHardType = ViewBindings.findChildViewById(rootView, id);
      if (evHardType == null) {
        break missingId;
      }

      id = R.id.evSymmetric;
      LinearLayout evSymmetric = ViewBindings.findChildViewById(rootView, id);
      if (evSymmetric == null) {
        break missingId;
      }

      id = R.id.fevImg;
      ImageView fevImg = ViewBindings.findChildViewById(rootView, id);
      if (fevImg == null) {
        break missingId;
      }

      id = R.id.fevMinus;
      ImageView fevMinus = ViewBindings.findChildViewById(rootView, id);
      if (fevMinus == null) {
        break missingId;
      }

      id = R.id.fevPlus;
      ImageView fevPlus = ViewBindings.findChildViewById(rootView, id);
      if (fevPlus == null) {
        break missingId;
      }

      id = R.id.fevTime;
      TextView fevTime = ViewBindings.findChildViewById(rootView, id);
      if (fevTime == null) {
        break missingId;
      }

      id = R.id.fevTimes;
      LinearLayout fevTimes = ViewBindings.findChildViewById(rootView, id);
      if (fevTimes == null) {
        break missingId;
      }

      id = R.id.fevVideo;
      PlayerView fevVideo = ViewBindings.findChildViewById(rootView, id);
      if (fevVideo == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a CardView; any other class throws
      // ClassCastException here.
      return new FragmentExercisesViewBinding((CardView) rootView, aDescr, aHard, aName, amComments,
          avSV, evHardType, evSymmetric, fevImg, fevMinus, fevPlus, fevTime, fevTimes, fevVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
