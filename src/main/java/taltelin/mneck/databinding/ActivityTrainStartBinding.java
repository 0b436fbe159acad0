/*
 * Binds the activity_train_start layout to typed, final view references, so callers read views as
 * fields instead of doing repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind casts the root to ConstraintLayout, looks up every other referenced view
 * by id beneath it, and calls the private constructor only once all of them are found. If any
 * lookup fails, it throws a NullPointerException naming that resource, so a returned binding never
 * holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every field is
 * final, so one binding always points at the same view objects for its whole life, even if a view
 * is later removed from the hierarchy.
 */
public final class ActivityTrainStartBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind passes the same root object here and as astParent, so the two
   * fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up by id: bind assigns the cast root itself. A layout whose root is
   * not a ConstraintLayout therefore fails with ClassCastException before any child lookup runs.
   */
  @NonNull
  public final ConstraintLayout astParent;

  /**
   * findChildViewById walks the direct children of the root and searches inside each one. This
   * finds views at any depth below the root, but never the root itself.
   */
  @NonNull
  public final MaterialToolbar atsToolbar;

  @NonNull
  public final AppBarLayout atsTopBar;

  @NonNull
  public final TextView stActNum;

  @NonNull
  public final TextView stCalories;

  @NonNull
  public final TextView stCircles;

  /**
   * The field is typed as LinearLayout. If the view with this id had another type, the assignment
   * in bind would throw ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayout stCirclesL;

  @NonNull
  public final ImageView stCirclesMinus;

  @NonNull
  public final ImageView stCirclesPlus;

  @NonNull
  public final TextView stDo;

  @NonNull
  public final LinearLayout stDoL;

  @NonNull
  public final ImageView stDoMinus;

  @NonNull
  public final ImageView stDoPlus;

  @NonNull
  public final TextView stEditExercises;

  @NonNull
  public final ImageView stEditExercisesLock;

  /**
   * This class only holds the RecyclerView reference and sets no adapter or layout manager. The
   * owning code must supply both before the list can show items.
   */
  @NonNull
  public final RecyclerView stExercisesImgs;

  @NonNull
  public final ImageView stHard;

  @NonNull
  public final LinearLayout stHardL;

  @NonNull
  public final ImageView stHardMinus;

  @NonNull
  public final ImageView stHardPlus;

  @NonNull
  public final ImageView stHardWorkout;

  @NonNull
  public final TextView stLength;

  @NonNull
  public final TextView stPrepare;

  @NonNull
  public final ImageView stPrepareMinus;

  @NonNull
  public final ImageView stPreparePlus;

  @NonNull
  public final TextView stProgram;

  @NonNull
  public final TextView stProgramDay;

  @NonNull
  public final TextView stRest;

  @NonNull
  public final ImageView stRestMinus;

  @NonNull
  public final ImageView stRestPlus;

  /**
   * The Button is only bound here. No listener is attached to it or to any other field, so all
   * behaviour comes from the code that holds the binding.
   */
  @NonNull
  public final Button stStart;

  @NonNull
  public final LinearLayout stStartL;

  @NonNull
  public final TextView stStartStart;

  /**
   * The constructor performs no checks. It relies on bind having resolved every argument, which is
   * what makes the NonNull annotations true. Arguments follow the field declaration order.
   */
  private ActivityTrainStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout astParent, @NonNull MaterialToolbar atsToolbar,
      @NonNull AppBarLayout atsTopBar, @NonNull TextView stActNum, @NonNull TextView stCalories,
      @NonNull TextView stCircles, @NonNull LinearLayout stCirclesL,
      @NonNull ImageView stCirclesMinus, @NonNull ImageView stCirclesPlus, @NonNull TextView stDo,
      @NonNull LinearLayout stDoL, @NonNull ImageView stDoMinus, @NonNull ImageView stDoPlus,
      @NonNull TextView stEditExercises, @NonNull ImageView stEditExercisesLock,
      @NonNull RecyclerView stExercisesImgs, @NonNull ImageView stHard,
      @NonNull LinearLayout stHardL, @NonNull ImageView stHardMinus,
      @NonNull ImageView stHardPlus, @NonNull ImageView stHardWorkout, @NonNull TextView stLength,
      @NonNull TextView stPrepare, @NonNull ImageView stPrepareMinus,
      @NonNull ImageView stPreparePlus, @NonNull TextView stProgram,
      @NonNull TextView stProgramDay, @NonNull TextView stRest, @NonNull ImageView stRestMinus,
      @NonNull ImageView stRestPlus, @NonNull Button stStart, @NonNull LinearLayout stStartL,
      @NonNull TextView stStartStart) {
    this.rootView = rootView;
    this.astParent = astParent;
    this.atsToolbar = atsToolbar;
    this.atsTopBar = atsTopBar;
    this.stActNum = stActNum;
    this.stCalories = stCalories;
    this.stCircles = stCircles;
    this.stCirclesL = stCirclesL;
    this.stCirclesMinus = stCirclesMinus;
    this.stCirclesPlus = stCirclesPlus;
    this.stDo = stDo;
    this.stDoL = stDoL;
    this.stDoMinus = stDoMinus;
    this.stDoPlus = stDoPlus;
    this.stEditExercises = stEditExercises;
    this.stEditExercisesLock = stEditExercisesLock;
    this.stExercisesImgs = stExercisesImgs;
    this.stHard = stHard;
    this.stHardL = stHardL;
    this.stHardMinus = stHardMinus;
    this.stHardPlus = stHardPlus;
    this.stHardWorkout = stHardWorkout;
    this.stLength = stLength;
    this.stPrepare = stPrepare;
    this.stPrepareMinus = stPrepareMinus;
    this.stPreparePlus = stPreparePlus;
    this.stProgram = stProgram;
    this.stProgramDay = stProgramDay;
    this.stRest = stRest;
    this.stRestMinus = stRestMinus;
    this.stRestPlus = stRestPlus;
    this.stStart = stStart;
    this.stStartL = stStartL;
    this.stStartStart = stStartStart;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityTrainStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent is used only to generate the root's layout params. Inflation always passes
   * false and attaches by hand afterwards, so bind receives the new root rather than the parent
   * that a true flag would return.
   */
  @NonNull
  public static ActivityTrainStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_start, parent, false);
    // Passing attachToParent true requires a non-null parent. With a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. It throws ClassCastException if the root
   * or a child has the wrong type, and NullPointerException if a required id is absent.
   */
  @NonNull
  public static ActivityTrainStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The return inside this block is the only success path. Reaching the statements after the
    // block always means a lookup failed.
    missingId: {
      ConstraintLayout astParent = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, when a break happens, it still holds the
      // failing value. Moving the assignment after the call would report the wrong view.
      id = R.id.atsToolbar;
      // Lookup order decides which id is reported when several are missing. For example, with both
      // atsToolbar and stStart absent, only atsToolbar is named.
      MaterialToolbar atsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (atsToolbar == null) {
        break missingId;
      }

      id = R.id.atsTopBar;
      AppBarLayout atsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (atsTopBar == null) {
        break missingId;
      }

      id = R.id.stActNum;
      TextView stActNum = ViewBindings.findChildViewById(rootView, id);
      if (stActNum == null) {
        break missingId;
      }

      id = R.id.stCalories;
      TextView stCalories = ViewBindings.findChildViewById(rootView, id);
      if (stCalories == null) {
        break missingId;
      }

      id = R.id.stCircles;
      TextView stCircles = ViewBindings.findChildViewById(rootView, id);
      if (stCircles == null) {
        break missingId;
      }

      id = R.id.stCirclesL;
      LinearLayout stCirclesL = ViewBindings.findChildViewById(rootView, id);
      if (stCirclesL == null) {
        break missingId;
      }

      id = R.id.stCirclesMinus;
      ImageView stCirclesMinus = ViewBindings.findChildViewById(rootView, id);
      if (stCirclesMinus == null) {
        break missingId;
      }

      id = R.id.stCirclesPlus;
      ImageView stCirclesPlus = ViewBindings.findChildViewById(rootView, id);
      if (stCirclesPlus == null) {
        break missingId;
      }

      id = R.id.stDo;
      TextView stDo = ViewBindings.findChildViewById(rootView, id);
      if (stDo == null) {
        break missingId;
      }

      id = R.id.stDoL;
      LinearLayout stDoL = ViewBindings.findChildViewById(rootView, id);
      if (stDoL == null) {
        break missingId;
      }

      id = R.id.stDoMinus;
      ImageView stDoMinus = ViewBindings.findChildViewById(rootView, id);
      if (stDoMinus == null) {
        break missingId;
      }

      id = R.id.stDoPlus;
      ImageView stDoPlus = ViewBindings.findChildViewById(rootView, id);
      if (stDoPlus == null) {
        break missingId;
      }

      id = R.id.stEditExercises;
      TextView stEditExercises = ViewBindings.findChildViewById(rootView, id);
      if (stEditExercises == null) {
        break missingId;
      }

      id = R.id.stEditExercisesLock;
      ImageView stEditExercisesLock = ViewBindings.findChildViewById(rootView, id);
      if (stEditExercisesLock == null) {
        break missingId;
      }

      id = R.id.stExercisesImgs;
      RecyclerView stExercisesImgs = ViewBindings.findChildViewById(rootView, id);
      if (stExercisesImgs == null) {
        break missingId;
      }

      id = R.id.stHard;
      ImageView stHard = ViewBindings.findChildViewById(rootView, id);
      if (stHard == null) {
        break missingId;
      }

      id = R.id.stHardL;
      LinearLayout stHardL = ViewBindings.findChildViewById(rootView, id);
      if (stHardL == null) {
        break missingId;
      }

      id = R.id.stHardMinus;
      ImageView stHardMinus = ViewBindings.findChildViewById(rootView, id);
      if (stHardMinus == null) {
        break missingId;
      }

      id = R.id.stHardPlus;
      ImageView stHardPlus = ViewBindings.findChildViewById(rootView, id);
      if (stHardPlus == null) {
        break missingId;
      }

      id = R.id.stHardWorkout;
      ImageView stHardWorkout = ViewBindings.findChildViewById(rootView, id);
      if (stHardWorkout == null) {
        break missingId;
      }

      id = R.id.stLength;
      TextView stLength = ViewBindings.findChildViewById(rootView, id);
      if (stLength == null) {
        break missingId;
      }

      id = R.id.stPrepare;
      TextView stPrepare = ViewBindings.findChildViewById(rootView, id);
      if (stPrepare == null) {
        break missingId;
      }

      id = R.id.stPrepareMinus;
      ImageView stPrepareMinus = ViewBindings.findChildViewById(rootView, id);
      if (stPrepareMinus == null) {
        break missingId;
      }

      id = R.id.stPreparePlus;
      ImageView stPreparePlus = ViewBindings.findChildViewById(rootView, id);
      if (stPreparePlus == null) {
        break missingId;
      }

      id = R.id.stProgram;
      TextView stProgram = ViewBindings.findChildViewById(rootView, id);
      if (stProgram == null) {
        break missingId;
      }

      id = R.id.stProgramDay;
      TextView stProgramDay = ViewBindings.findChildViewById(rootView, id);
      if (stProgramDay == null) {
        break missingId;
      }

      id = R.id.stRest;
      TextView stRest = ViewBindings.findChildViewById(rootView, id);
      if (stRest == null) {
        break missingId;
      }

      id = R.id.stRestMinus;
      ImageView stRestMinus = ViewBindings.findChildViewById(rootView, id);
      if (stRestMinus == null) {
        break missingId;
      }

      id = R.id.stRestPlus;
      ImageView stRestPlus = ViewBindings.findChildViewById(rootView, id);
      if (stRestPlus == null) {
        break missingId;
      }

      id = R.id.stStart;
      Button stStart = ViewBindings.findChildViewById(rootView, id);
      if (stStart == null) {
        break missingId;
      }

      id = R.id.stStartL;
      LinearLayout stStartL = ViewBindings.findChildViewById(rootView, id);
      if (stStartL == null) {
        break missingId;
      }

      id = R.id.stStartStart;
      TextView stStartStart = ViewBindings.findChildViewById(rootView, id);
      if (stStartStart == null) {
        break missingId;
      }

      // The root is passed twice: once cast as rootView and once as the astParent local, which is
      // the same object.
      return new ActivityTrainStartBinding((ConstraintLayout) rootView, astParent, atsToolbar,
          atsTopBar, stActNum, stCalories, stCircles, stCirclesL, stCirclesMinus, stCirclesPlus,
          stDo, stDoL, stDoMinus, stDoPlus, stEditExercises, stEditExercisesLock, stExercisesImgs,
          stHard, stHardL, stHardMinus, stHardPlus, stHardWorkout, stLength, stPrepare,
          stPrepareMinus, stPreparePlus, stProgram, stProgramDay, stRest, stRestMinus, stRestPlus,
          stStart, stStartL, stStartStart);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so no throws clause is needed. A layout edit that drops an id
    // shows up at the first bind call rather than later as a null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
