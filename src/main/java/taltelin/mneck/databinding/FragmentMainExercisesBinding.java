/*
 * Wraps fragment_main_exercises, whose root is a FrameLayout holding one required RecyclerView,
 * faList. Both inflate overloads pass the inflated root to bind, which looks up faList. bind
 * returns the binding when faList is found and throws, naming the id, when it is not.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taltelin.mneck.R;

public final class FragmentMainExercisesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView faList;

  private FragmentMainExercisesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView faList) {
    this.rootView = rootView;
    this.faList = faList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached by hand below when
    // asked, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_main_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainExercisesBinding bind(@NonNull View rootView) {
    int id;
    // This is a single lookup, so a break always carries R.id.faList to the reporting code after
    // the block.
    missingId: {
      id = R.id.faList;
      RecyclerView faList = ViewBindings.findChildViewById(rootView, id);
      if (faList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; passing a root of another type, such as one from a
      // different layout, throws ClassCastException.
      return new FragmentMainExercisesBinding((FrameLayout) rootView, faList);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
