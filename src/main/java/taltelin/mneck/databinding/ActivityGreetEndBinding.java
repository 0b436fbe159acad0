/*
 * Turns the activity_greet_end layout into an object with 44 typed public fields plus its
 * ConstraintLayout root. inflate builds the view tree and hands its root to bind. bind looks up
 * every ID in a fixed order and stops at the first one not found, throwing a NullPointerException
 * that names it. Only when all 44 are found does bind call the private constructor, which copies
 * each view into its field. Callers read the fields directly and never re-run the lookups, so each
 * field stays tied to the tree it was found in.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;
import taltelin.mneck.presentation.onboarding.ObEndProgress;

/**
 * Holding an instance keeps the root and all 44 views reachable, so a reference kept past the life
 * of the view tree also keeps that tree in memory.
 */
public final class ActivityGreetEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ObEndProgress comes from the onboarding package; the view at this ID must be that class or a
   * subclass of it, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final ObEndProgress obEndCountdown;

  /**
   * A TextView, unlike obEndDonePreview1 to obEndDonePreview3, which are ConstraintLayouts; the
   * names differ only by the trailing digit.
   */
  @NonNull
  public final TextView obEndDonePreview;

  /**
   * Its children Img, Img1 to Img4 and Text are separate fields, but bind finds them from the
   * root, not from this container. Their IDs therefore have to be distinct across the whole
   * layout: if an ID occurs twice, the lookup returns whichever match it reaches first.
   */
  @NonNull
  public final ConstraintLayout obEndDonePreview1;

  @NonNull
  public final ImageView obEndDonePreview1Img;

  @NonNull
  public final ImageView obEndDonePreview1Img1;

  @NonNull
  public final ImageView obEndDonePreview1Img2;

  @NonNull
  public final ImageView obEndDonePreview1Img3;

  @NonNull
  public final ImageView obEndDonePreview1Img4;

  @NonNull
  public final TextView obEndDonePreview1Text;

  /**
   * Same shape as obEndDonePreview1: one ConstraintLayout, five ImageViews and one TextView.
   * Adding or removing a view in one block means matching edits to the field, the constructor and
   * bind.
   */
  @NonNull
  public final ConstraintLayout obEndDonePreview2;

  @NonNull
  public final ImageView obEndDonePreview2Img;

  @NonNull
  public final ImageView obEndDonePreview2Img1;

  @NonNull
  public final ImageView obEndDonePreview2Img2;

  @NonNull
  public final ImageView obEndDonePreview2Img3;

  @NonNull
  public final ImageView obEndDonePreview2Img4;

  @NonNull
  public final TextView obEndDonePreview2Text;

  /**
   * Third block of the same shape; its last view, obEndDonePreview3Text, is followed by
   * obEndDonePreviewMore, which belongs to no block.
   */
  @NonNull
  public final ConstraintLayout obEndDonePreview3;

  @NonNull
  public final ImageView obEndDonePreview3Img;

  @NonNull
  public final ImageView obEndDonePreview3Img1;

  @NonNull
  public final ImageView obEndDonePreview3Img2;

  @NonNull
  public final ImageView obEndDonePreview3Img3;

  @NonNull
  public final ImageView obEndDonePreview3Img4;

  @NonNull
  public final TextView obEndDonePreview3Text;

  @NonNull
  public final TextView obEndDonePreviewMore;

  @NonNull
  public final TextView obEndGoals;

  @NonNull
  public final ImageView obEndImg;

  @NonNull
  public final Button obEndNext;

  /**
   * Typed as plain View, so any widget class placed at this ID passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View obEndNextLayer;

  /**
   * obEndPrepare, obEndPros and obEndTop are all ConstraintLayouts, so a layout change that swaps
   * one for another container class breaks the lookup here.
   */
  @NonNull
  public final ConstraintLayout obEndPrepare;

  @NonNull
  public final TextView obEndProgressNumber;

  @NonNull
  public final ConstraintLayout obEndPros;

  /**
   * In each of the groups L1x, L2x and L3x, the first view (L11, L21, L31) is an ImageView and the
   * other two are TextViews; the lookups in bind expect that pattern.
   */
  @NonNull
  public final ImageView obEndProsL11;

  @NonNull
  public final TextView obEndProsL12;

  @NonNull
  public final TextView obEndProsL13;

  @NonNull
  public final ImageView obEndProsL21;

  @NonNull
  public final TextView obEndProsL22;

  @NonNull
  public final TextView obEndProsL23;

  @NonNull
  public final ImageView obEndProsL31;

  @NonNull
  public final TextView obEndProsL32;

  @NonNull
  public final TextView obEndProsL33;

  /**
   * The only NestedScrollView here; views inside it are still found from the root like all the
   * others.
   */
  @NonNull
  public final NestedScrollView obEndReady;

  @NonNull
  public final ConstraintLayout obEndTop;

  @NonNull
  public final ImageView obEndTopImg;

  @NonNull
  public final TextView obEndTopText1;

  /**
   * Parameter order must match the argument order in bind. Many neighbouring parameters share a
   * type, so swapping two ImageViews or two TextViews still compiles but wires a view to the wrong
   * field.
   */
  private ActivityGreetEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObEndProgress obEndCountdown, @NonNull TextView obEndDonePreview,
      @NonNull ConstraintLayout obEndDonePreview1, @NonNull ImageView obEndDonePreview1Img,
      @NonNull ImageView obEndDonePreview1Img1, @NonNull ImageView obEndDonePreview1Img2,
      @NonNull ImageView obEndDonePreview1Img3, @NonNull ImageView obEndDonePreview1Img4,
      @NonNull TextView obEndDonePreview1Text, @NonNull ConstraintLayout obEndDonePreview2,
      @NonNull ImageView obEndDonePreview2Img, @NonNull ImageView obEndDonePreview2Img1,
      @NonNull ImageView obEndDonePreview2Img2, @NonNull ImageView obEndDonePreview2Img3,
      @NonNull ImageView obEndDonePreview2Img4, @NonNull TextView obEndDonePreview2Text,
      @NonNull ConstraintLayout obEndDonePreview3, @NonNull ImageView obEndDonePreview3Img,
      @NonNull ImageView obEndDonePreview3Img1, @NonNull ImageView obEndDonePreview3Img2,
      @NonNull ImageView obEndDonePreview3Img3, @NonNull ImageView obEndDonePreview3Img4,
      @NonNull TextView obEndDonePreview3Text, @NonNull TextView obEndDonePreviewMore,
      @NonNull TextView obEndGoals, @NonNull ImageView obEndImg, @NonNull Button obEndNext,
      @NonNull View obEndNextLayer, @NonNull ConstraintLayout obEndPrepare,
      @NonNull TextView obEndProgressNumber, @NonNull ConstraintLayout obEndPros,
      @NonNull ImageView obEndProsL11, @NonNull TextView obEndProsL12,
      @NonNull TextView obEndProsL13, @NonNull ImageView obEndProsL21,
      @NonNull TextView obEndProsL22, @NonNull TextView obEndProsL23,
      @NonNull ImageView obEndProsL31, @NonNull TextView obEndProsL32,
      @NonNull TextView obEndProsL33, @NonNull NestedScrollView obEndReady,
      @NonNull ConstraintLayout obEndTop, @NonNull ImageView obEndTopImg,
      @NonNull TextView obEndTopText1) {
    // No null checks are needed here, because bind only reaches the constructor after every lookup
    // has returned a view.
    this.rootView = rootView;
    this.obEndCountdown = obEndCountdown;
    this.obEndDonePreview = obEndDonePreview;
    this.obEndDonePreview1 = obEndDonePreview1;
    this.obEndDonePreview1Img = obEndDonePreview1Img;
    this.obEndDonePreview1Img1 = obEndDonePreview1Img1;
    this.obEndDonePreview1Img2 = obEndDonePreview1Img2;
    this.obEndDonePreview1Img3 = obEndDonePreview1Img3;
    this.obEndDonePreview1Img4 = obEndDonePreview1Img4;
    this.obEndDonePreview1Text = obEndDonePreview1Text;
    this.obEndDonePreview2 = obEndDonePreview2;
    this.obEndDonePreview2Img = obEndDonePreview2Img;
    this.obEndDonePreview2Img1 = obEndDonePreview2Img1;
    this.obEndDonePreview2Img2 = obEndDonePreview2Img2;
    this.obEndDonePreview2Img3 = obEndDonePreview2Img3;
    this.obEndDonePreview2Img4 = obEndDonePreview2Img4;
    this.obEndDonePreview2Text = obEndDonePreview2Text;
    this.obEndDonePreview3 = obEndDonePreview3;
    this.obEndDonePreview3Img = obEndDonePreview3Img;
    this.obEndDonePreview3Img1 = obEndDonePreview3Img1;
    this.obEndDonePreview3Img2 = obEndDonePreview3Img2;
    this.obEndDonePreview3Img3 = obEndDonePreview3Img3;
    this.obEndDonePreview3Img4 = obEndDonePreview3Img4;
    this.obEndDonePreview3Text = obEndDonePreview3Text;
    this.obEndDonePreviewMore = obEndDonePreviewMore;
    this.obEndGoals = obEndGoals;
    this.obEndImg = obEndImg;
    this.obEndNext = obEndNext;
    this.obEndNextLayer = obEndNextLayer;
    this.obEndPrepare = obEndPrepare;
    this.obEndProgressNumber = obEndProgressNumber;
    this.obEndPros = obEndPros;
    this.obEndProsL11 = obEndProsL11;
    this.obEndProsL12 = obEndProsL12;
    this.obEndProsL13 = obEndProsL13;
    this.obEndProsL21 = obEndProsL21;
    this.obEndProsL22 = obEndProsL22;
    this.obEndProsL23 = obEndProsL23;
    this.obEndProsL31 = obEndProsL31;
    this.obEndProsL32 = obEndProsL32;
    this.obEndProsL33 = obEndProsL33;
    this.obEndReady = obEndReady;
    this.obEndTop = obEndTop;
    this.obEndTopImg = obEndTopImg;
    this.obEndTopText1 = obEndTopText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params, and the returned View is
    // the layout root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_greet_end, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetEndBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each break jumps past the return to the code after the block, with id holding the ID that
    // was just tried. For example, if obEndDonePreview1Img2 and obEndGoals are both missing, the
    // first break happens at obEndDonePreview1Img2, so only that name appears in the message.
    missingId: {
      id = R.id.obEndCountdown;
      // findChildViewById infers its return type from this variable, so a view of another class at
      // this ID throws a ClassCastException here instead of breaking to the NullPointerException.
      ObEndProgress obEndCountdown = ViewBindings.findChildViewById(rootView, id);
      if (obEndCountdown == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview;
      TextView obEndDonePreview = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview == null) {
        break missingId;
      }

      // Lookups follow the field declaration order, and that order decides which ID is reported
      // when several are missing at once.
      id = R.id.obEndDonePreview1;
      ConstraintLayout obEndDonePreview1 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview1 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview1Img;
      ImageView obEndDonePreview1Img = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview1Img == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview1Img1;
      ImageView obEndDonePreview1Img1 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview1Img1 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview1Img2;
      ImageView obEndDonePreview1Img2 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview1Img2 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview1Img3;
      ImageView obEndDonePreview1Img3 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview1Img3 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview1Img4;
      ImageView obEndDonePreview1Img4 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview1Img4 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview1Text;
      TextView obEndDonePreview1Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview1Text == null) {
        break missingId;
      }

      // From here to obEndDonePreview3Text, the second and third blocks repeat the first block's
      // lookup order: container, Img, Img1 to Img4, then Text.
      id = R.id.obEndDonePreview2;
      ConstraintLayout obEndDonePreview2 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview2 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview2Img;
      ImageView obEndDonePreview2Img = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview2Img == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview2Img1;
      ImageView obEndDonePreview2Img1 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview2Img1 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview2Img2;
      ImageView obEndDonePreview2Img2 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview2Img2 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview2Img3;
      ImageView obEndDonePreview2Img3 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview2Img3 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview2Img4;
      ImageView obEndDonePreview2Img4 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview2Img4 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview2Text;
      TextView obEndDonePreview2Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview2Text == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview3;
      ConstraintLayout obEndDonePreview3 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview3 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview3Img;
      ImageView obEndDonePreview3Img = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview3Img == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview3Img1;
      ImageView obEndDonePreview3Img1 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview3Img1 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview3Img2;
      ImageView obEndDonePreview3Img2 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview3Img2 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview3Img3;
      ImageView obEndDonePreview3Img3 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview3Img3 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview3Img4;
      ImageView obEndDonePreview3Img4 = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview3Img4 == null) {
        break missingId;
      }

      id = R.id.obEndDonePreview3Text;
      TextView obEndDonePreview3Text = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreview3Text == null) {
        break missingId;
      }

      // This and the next lookup are TextViews; a view of another class at either ID fails the
      // cast, not the null check.
      id = R.id.obEndDonePreviewMore;
      TextView obEndDonePreviewMore = ViewBindings.findChildViewById(rootView, id);
      if (obEndDonePreviewMore == null) {
        break missingId;
      }

      id = R.id.obEndGoals;
      TextView obEndGoals = ViewBindings.findChildViewById(rootView, id);
      if (obEndGoals == null) {
        break missingId;
      }

      id = R.id.obEndImg;
      ImageView obEndImg = ViewBindings.findChildViewById(rootView, id);
      if (obEndImg == null) {
        break missingId;
      }

      // Button extends TextView, so a plain TextView placed at this ID would fail the cast here
      // even though it could show the same text.
      id = R.id.obEndNext;
      Button obEndNext = ViewBindings.findChildViewById(rootView, id);
      if (obEndNext == null) {
        break missingId;
      }

      id = R.id.obEndNextLayer;
      View obEndNextLayer = ViewBindings.findChildViewById(rootView, id);
      if (obEndNextLayer == null) {
        break missingId;
      }

      id = R.id.obEndPrepare;
      ConstraintLayout obEndPrepare = ViewBindings.findChildViewById(rootView, id);
      if (obEndPrepare == null) {
        break missingId;
      }

      id = R.id.obEndProgressNumber;
      TextView obEndProgressNumber = ViewBindings.findChildViewById(rootView, id);
      if (obEndProgressNumber == null) {
        break missingId;
      }

      id = R.id.obEndPros;
      ConstraintLayout obEndPros = ViewBindings.findChildViewById(rootView, id);
      if (obEndPros == null) {
        break missingId;
      }

      // The nine L lookups run row by row, L11 to L33, so a missing L21 is reported before a
      // missing L13 is ever checked? No: L13 is checked first, because the order is L11, L12, L13,
      // L21 and so on.
      id = R.id.obEndProsL11;
      ImageView obEndProsL11 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL11 == null) {
        break missingId;
      }

      id = R.id.obEndProsL12;
      TextView obEndProsL12 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL12 == null) {
        break missingId;
      }

      id = R.id.obEndProsL13;
      TextView obEndProsL13 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL13 == null) {
        break missingId;
      }

      id = R.id.obEndProsL21;
      ImageView obEndProsL21 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL21 == null) {
        break missingId;
      }

      id = R.id.obEndProsL22;
      TextView obEndProsL22 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL22 == null) {
        break missingId;
      }

      id = R.id.obEndProsL23;
      TextView obEndProsL23 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL23 == null) {
        break missingId;
      }

      id = R.id.obEndProsL31;
      ImageView obEndProsL31 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL31 == null) {
        break missingId;
      }

      id = R.id.obEndProsL32;
      TextView obEndProsL32 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL32 == null) {
        break missingId;
      }

      id = R.id.obEndProsL33;
      TextView obEndProsL33 = ViewBindings.findChildViewById(rootView, id);
      if (obEndProsL33 == null) {
        break missingId;
      }

      id = R.id.obEndReady;
      // Expects exactly a NestedScrollView or a subclass; a plain ScrollView at this ID throws a
      // ClassCastException.
      NestedScrollView obEndReady = ViewBindings.findChildViewById(rootView, id);
      if (obEndReady == null) {
        break missingId;
      }

      id = R.id.obEndTop;
      ConstraintLayout obEndTop = ViewBindings.findChildViewById(rootView, id);
      if (obEndTop == null) {
        break missingId;
      }

      id = R.id.obEndTopImg;
      ImageView obEndTopImg = ViewBindings.findChildViewById(rootView, id);
      if (obEndTopImg == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means all 44 views were found and none of
      // the breaks fired.
      id = R.id.obEndTopText1;
      TextView obEndTopText1 = ViewBindings.findChildViewById(rootView, id);
      if (obEndTopText1 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout runs only after every lookup has succeeded, so a
      // wrong root class is reported only when no ID is missing. The argument list mirrors the
      // constructor's parameter order one to one.
      return new ActivityGreetEndBinding((ConstraintLayout) rootView, obEndCountdown,
          obEndDonePreview, obEndDonePreview1, obEndDonePreview1Img, obEndDonePreview1Img1,
          obEndDonePreview1Img2, obEndDonePreview1Img3, obEndDonePreview1Img4,
          obEndDonePreview1Text, obEndDonePreview2, obEndDonePreview2Img, obEndDonePreview2Img1,
          obEndDonePreview2Img2, obEndDonePreview2Img3, obEndDonePreview2Img4,
          obEndDonePreview2Text, obEndDonePreview3, obEndDonePreview3Img, obEndDonePreview3Img1,
          obEndDonePreview3Img2, obEndDonePreview3Img3, obEndDonePreview3Img4,
          obEndDonePreview3Text, obEndDonePreviewMore, obEndGoals, obEndImg, obEndNext,
          obEndNextLayer, obEndPrepare, obEndProgressNumber, obEndPros, obEndProsL11, obEndProsL12,
          obEndProsL13, obEndProsL21, obEndProsL22, obEndProsL23, obEndProsL31, obEndProsL32,
          obEndProsL33, obEndReady, obEndTop, obEndTopImg, obEndTopText1);
    }
    // id still holds the ID whose lookup failed, because each assignment to id comes just before
    // its lookup. getResourceName turns it into the package:type/entry form, which makes the
    // message readable without the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
