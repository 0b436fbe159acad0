/*
 * Binds the activity_greet_start layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up a Button, a LinearLayout and a TextView by id
 * and stores them with the root ConstraintLayout. bind can also be called directly on a tree
 * inflated elsewhere. Each field is set once in the private constructor, so a binding refers to
 * views of only one tree.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class ActivityGreetStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button agsButtonNext;

  @NonNull
  public final LinearLayout agsParent;

  @NonNull
  public final TextView agsPrivacy;

  private ActivityGreetStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button agsButtonNext, @NonNull LinearLayout agsParent,
      @NonNull TextView agsPrivacy) {
    this.rootView = rootView;
    this.agsButtonNext = agsButtonNext;
    this.agsParent = agsParent;
    this.agsPrivacy = agsPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit that
    // parent without adding the view. The add happens on the next line, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_greet_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetStartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    missingId: {
      id = R.id.agsButtonNext;
      Button agsButtonNext = ViewBindings.findChildViewById(rootView, id);
      if (agsButtonNext == null) {
        break missingId;
      }

      id = R.id.agsParent;
      LinearLayout agsParent = ViewBindings.findChildViewById(rootView, id);
      if (agsParent == null) {
        break missingId;
      }

      id = R.id.agsPrivacy;
      TextView agsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (agsPrivacy == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityGreetStartBinding((ConstraintLayout) rootView, agsButtonNext, agsParent,
          agsPrivacy);
    }
    // Reached only through a break. getResourceName turns the integer id into a readable name such
    // as taltelin.mneck:id/agsPrivacy, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
