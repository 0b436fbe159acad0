/*
 * Gives typed access to the views of the activity_money layout so callers need no findViewById
 * calls of their own. Both inflate overloads build the tree from R.layout.activity_money and then
 * call bind. bind finds each required child by id, checking them in the order the fields are
 * declared, and passes them all to the private constructor. If any required view is absent, bind
 * throws a NullPointerException that names the resource, so a binding that was returned has every
 * field set. Apart from these final references the object holds no state, and it never looks its
 * views up again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import taltelin.mneck.R;

public final class ActivityMoneyBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the view that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and is assigned once in the constructor, and each one refers
   * to a view that bind found below rootView.
   */
  @NonNull
  public final AppBarLayout am2AppBar;

  @NonNull
  public final MaterialToolbar am2Toolbar;

  /**
   * findChildViewById returns its result as the declared type of the local in bind. If the layout
   * puts a view of another class on one of these ids, bind fails with a ClassCastException rather
   * than the missing-view message.
   */
  @NonNull
  public final ImageView amFeatureIcon1;

  @NonNull
  public final ImageView amFeatureIcon2;

  @NonNull
  public final ImageView amFeatureIcon3;

  @NonNull
  public final TextView amFeatureText11;

  @NonNull
  public final TextView amFeatureText12;

  @NonNull
  public final TextView amFeatureText21;

  @NonNull
  public final TextView amFeatureText22;

  @NonNull
  public final TextView amFeatureText31;

  @NonNull
  public final TextView amFeatureText32;

  /**
   * amL1, amL2 and amL3 each come with P, PM and Title text fields. bind looks up each
   * LinearLayout before its three TextViews, so when both are absent the container is the one
   * reported.
   */
  @NonNull
  public final LinearLayout amL1;

  @NonNull
  public final TextView amL1P;

  @NonNull
  public final TextView amL1PM;

  @NonNull
  public final TextView amL1Title;

  @NonNull
  public final LinearLayout amL2;

  @NonNull
  public final TextView amL2P;

  @NonNull
  public final TextView amL2PM;

  @NonNull
  public final TextView amL2Title;

  @NonNull
  public final LinearLayout amL3;

  @NonNull
  public final TextView amL3P;

  @NonNull
  public final TextView amL3PM;

  @NonNull
  public final TextView amL3Title;

  @NonNull
  public final LinearLayout amLoadingL;

  @NonNull
  public final TextView amPayComment;

  @NonNull
  public final TextView amPolicy;

  @NonNull
  public final TextView amRestore;

  @NonNull
  public final TextView amRules;

  @NonNull
  public final TextView amSocial;

  @NonNull
  public final Button amSubscribe;

  /**
   * Typed as plain View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View amSubscribeLayer;

  @NonNull
  public final TextView amTerms;

  @NonNull
  public final TextView amTitle;

  @NonNull
  public final TextView amTitle2;

  @NonNull
  public final ImageView amTopImg;

  /**
   * The m2 fields are looked up last, so one of them is reported as missing only when every am
   * lookup before it has succeeded.
   */
  @NonNull
  public final TextView m2Price;

  @NonNull
  public final LinearLayout m2PriceL;

  @NonNull
  public final ConstraintLayout m2SubL;

  /**
   * Private, so the only way to get an instance is through bind. It stores the arguments without
   * checking them and relies on bind having already rejected every null.
   */
  private ActivityMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout am2AppBar, @NonNull MaterialToolbar am2Toolbar,
      @NonNull ImageView amFeatureIcon1, @NonNull ImageView amFeatureIcon2,
      @NonNull ImageView amFeatureIcon3, @NonNull TextView amFeatureText11,
      @NonNull TextView amFeatureText12, @NonNull TextView amFeatureText21,
      @NonNull TextView amFeatureText22, @NonNull TextView amFeatureText31,
      @NonNull TextView amFeatureText32, @NonNull LinearLayout amL1, @NonNull TextView amL1P,
      @NonNull TextView amL1PM, @NonNull TextView amL1Title, @NonNull LinearLayout amL2,
      @NonNull TextView amL2P, @NonNull TextView amL2PM, @NonNull TextView amL2Title,
      @NonNull LinearLayout amL3, @NonNull TextView amL3P, @NonNull TextView amL3PM,
      @NonNull TextView amL3Title, @NonNull LinearLayout amLoadingL, @NonNull TextView amPayComment,
      @NonNull TextView amPolicy, @NonNull TextView amRestore, @NonNull TextView amRules,
      @NonNull TextView amSocial, @NonNull Button amSubscribe, @NonNull View amSubscribeLayer,
      @NonNull TextView amTerms, @NonNull TextView amTitle, @NonNull TextView amTitle2,
      @NonNull ImageView amTopImg, @NonNull TextView m2Price, @NonNull LinearLayout m2PriceL,
      @NonNull ConstraintLayout m2SubL) {
    this.rootView = rootView;
    this.am2AppBar = am2AppBar;
    this.am2Toolbar = am2Toolbar;
    this.amFeatureIcon1 = amFeatureIcon1;
    this.amFeatureIcon2 = amFeatureIcon2;
    this.amFeatureIcon3 = amFeatureIcon3;
    this.amFeatureText11 = amFeatureText11;
    this.amFeatureText12 = amFeatureText12;
    this.amFeatureText21 = amFeatureText21;
    this.amFeatureText22 = amFeatureText22;
    this.amFeatureText31 = amFeatureText31;
    this.amFeatureText32 = amFeatureText32;
    this.amL1 = amL1;
    this.amL1P = amL1P;
    this.amL1PM = amL1PM;
    this.amL1Title = amL1Title;
    this.amL2 = amL2;
    this.amL2P = amL2P;
    this.amL2PM = amL2PM;
    this.amL2Title = amL2Title;
    this.amL3 = amL3;
    this.amL3P = amL3P;
    this.amL3PM = amL3PM;
    this.amL3Title = amL3Title;
    this.amLoadingL = amLoadingL;
    this.amPayComment = amPayComment;
    this.amPolicy = amPolicy;
    this.amRestore = amRestore;
    this.amRules = amRules;
    this.amSocial = amSocial;
    this.amSubscribe = amSubscribe;
    this.amSubscribeLayer = amSubscribeLayer;
    this.amTerms = amTerms;
    this.amTitle = amTitle;
    this.amTitle2 = amTitle2;
    this.amTopImg = amTopImg;
    this.m2Price = m2Price;
    this.m2PriceL = m2PriceL;
    this.m2SubL = m2SubL;
  }

  /**
   * Implements ViewBinding with a return type narrowed to ConstraintLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root comes out detached and the inflater builds no layout
   * parameters for it from the layout's root element.
   */
  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that it can build layout parameters for the root, and
   * attachToRoot is always false. Attaching is done afterwards with addView, because an attaching
   * inflate returns the parent rather than the layout's own root, which bind needs.
   */
  @NonNull
  public static ActivityMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money, parent, false);
    // A caller that passes true must also pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated somewhere else, as long as its subtree holds every required id
   * and the view itself is a ConstraintLayout.
   */
  @NonNull
  public static ActivityMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The only other way out of this block is the return at its end, so reaching the code after
    // the block always means some lookup returned null.
    missingId: {
      id = R.id.am2AppBar;
      // findChildViewById searches the children of rootView and not rootView itself, so an id that
      // sat only on the root element would be reported as missing.
      AppBarLayout am2AppBar = ViewBindings.findChildViewById(rootView, id);
      if (am2AppBar == null) {
        break missingId;
      }

      id = R.id.am2Toolbar;
      MaterialToolbar am2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (am2Toolbar == null) {
        break missingId;
      }

      id = R.id.amFeatureIcon1;
      ImageView amFeatureIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureIcon1 == null) {
        break missingId;
      }

      id = R.id.amFeatureIcon2;
      ImageView amFeatureIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureIcon2 == null) {
        break missingId;
      }

      id = R.id.amFeatureIcon3;
      ImageView amFeatureIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureIcon3 == null) {
        break missingId;
      }

      id = R.id.amFeatureText11;
      TextView amFeatureText11 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureText11 == null) {
        break missingId;
      }

      id = R.id.amFeatureText12;
      TextView amFeatureText12 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureText12 == null) {
        break missingId;
      }

      id = R.id.amFeatureText21;
      TextView amFeatureText21 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureText21 == null) {
        break missingId;
      }

      id = R.id.amFeatureText22;
      TextView amFeatureText22 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureText22 == null) {
        break missingId;
      }

      id = R.id.amFeatureText31;
      TextView amFeatureText31 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureText31 == null) {
        break missingId;
      }

      id = R.id.amFeatureText32;
      TextView amFeatureText32 = ViewBindings.findChildViewById(rootView, id);
      if (amFeatureText32 == null) {
        break missingId;
      }

      id = R.id.amL1;
      LinearLayout amL1 = ViewBindings.findChildViewById(rootView, id);
      if (amL1 == null) {
        break missingId;
      }

      id = R.id.amL1P;
      TextView amL1P = ViewBindings.findChildViewById(rootView, id);
      if (amL1P == null) {
        break missingId;
      }

      id = R.id.amL1PM;
      TextView amL1PM = ViewBindings.findChildViewById(rootView, id);
      if (amL1PM == null) {
        break missingId;
      }

      id = R.id.amL1Title;
      TextView amL1Title = ViewBindings.findChildViewById(rootView, id);
      if (amL1Title == null) {
        break missingId;
      }

      id = R.id.amL2;
      LinearLayout amL2 = ViewBindings.findChildViewById(rootView, id);
      if (amL2 == null) {
        break missingId;
      }

      id = R.id.amL2P;
      TextView amL2P = ViewBindings.findChildViewById(rootView, id);
      if (amL2P == null) {
        break missingId;
      }

      id = R.id.amL2PM;
      TextView amL2PM = ViewBindings.findChildViewById(rootView, id);
      if (amL2PM == null) {
        break missingId;
      }

      id = R.id.amL2Title;
      TextView amL2Title = ViewBindings.findChildViewById(rootView, id);
      if (amL2Title == null) {
        break missingId;
      }

      id = R.id.amL3;
      LinearLayout amL3 = ViewBindings.findChildViewById(rootView, id);
      if (amL3 == null) {
        break missingId;
      }

      id = R.id.amL3P;
      TextView amL3P = ViewBindings.findChildViewById(rootView, id);
      if (amL3P == null) {
        break missingId;
      }

      id = R.id.amL3PM;
      TextView amL3PM = ViewBindings.findChildViewById(rootView, id);
      if (amL3PM == null) {
        break missingId;
      }

      id = R.id.amL3Title;
      TextView amL3Title = ViewBindings.findChildViewById(rootView, id);
      if (amL3Title == null) {
        break missingId;
      }

      id = R.id.amLoadingL;
      LinearLayout amLoadingL = ViewBindings.findChildViewById(rootView, id);
      if (amLoadingL == null) {
        break missingId;
      }

      id = R.id.amPayComment;
      TextView amPayComment = ViewBindings.findChildViewById(rootView, id);
      if (amPayComment == null) {
        break missingId;
      }

      id = R.id.amPolicy;
      TextView amPolicy = ViewBindings.findChildViewById(rootView, id);
      if (amPolicy == null) {
        break missingId;
      }

      id = R.id.amRestore;
      TextView amRestore = ViewBindings.findChildViewById(rootView, id);
      if (amRestore == null) {
        break missingId;
      }

      id = R.id.amRules;
      TextView amRules = ViewBindings.findChildViewById(rootView, id);
      if (amRules == null) {
        break missingId;
      }

      id = R.id.amSocial;
      TextView amSocial = ViewBindings.findChildViewById(rootView, id);
      if (amSocial == null) {
        break missingId;
      }

      id = R.id.amSubscribe;
      Button amSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (amSubscribe == null) {
        break missingId;
      }

      id = R.id.amSubscribeLayer;
      View amSubscribeLayer = ViewBindings.findChildViewById(rootView, id);
      if (amSubscribeLayer == null) {
        break missingId;
      }

      id = R.id.amTerms;
      TextView amTerms = ViewBindings.findChildViewById(rootView, id);
      if (amTerms == null) {
        break missingId;
      }

      id = R.id.amTitle;
      TextView amTitle = ViewBindings.findChildViewById(rootView, id);
      if (amTitle == null) {
        break missingId;
      }

      id = R.id.amTitle2;
      TextView amTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (amTitle2 == null) {
        break missingId;
      }

      id = R.id.amTopImg;
      ImageView amTopImg = ViewBindings.findChildViewById(rootView, id);
      if (amTopImg == null) {
        break missingId;
      }

      id = R.id.m2Price;
      TextView m2Price = ViewBindings.findChildViewById(rootView, id);
      if (m2Price == null) {
        break missingId;
      }

      id = R.id.m2PriceL;
      LinearLayout m2PriceL = ViewBindings.findChildViewById(rootView, id);
      if (m2PriceL == null) {
        break missingId;
      }

      // This is the last check; once it passes, every local holds a non-null view of its declared
      // type.
      id = R.id.m2SubL;
      ConstraintLayout m2SubL = ViewBindings.findChildViewById(rootView, id);
      if (m2SubL == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes only after all the lookups have succeeded. A root of
      // another class that holds every id therefore fails here with a ClassCastException.
      return new ActivityMoneyBinding((ConstraintLayout) rootView, am2AppBar, am2Toolbar,
          amFeatureIcon1, amFeatureIcon2, amFeatureIcon3, amFeatureText11, amFeatureText12,
          amFeatureText21, amFeatureText22, amFeatureText31, amFeatureText32, amL1, amL1P, amL1PM,
          amL1Title, amL2, amL2P, amL2PM, amL2Title, amL3, amL3P, amL3PM, amL3Title, amLoadingL,
          amPayComment, amPolicy, amRestore, amRules, amSocial, amSubscribe, amSubscribeLayer,
          amTerms, amTitle, amTitle2, amTopImg, m2Price, m2PriceL, m2SubL);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing am2Toolbar
    // is reported as the package name followed by :id/am2Toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller gets either a fully populated binding or an exception, never a
    // partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
