/*
 * Binds the ads_native layout, a LinearLayout root holding one required NativeAdViewNewsFeed from
 * the imported ads library. inflate builds the root and passes it to bind, which finds that single
 * child by id and throws NullPointerException naming the id if it is absent.
 */
package taltelin.mneck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appodeal.ads.nativead.NativeAdViewNewsFeed;

import taltelin.mneck.R;

public final class AdsNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup searches below the root, never the root itself, so this view must be a descendant
   * of the LinearLayout.
   */
  @NonNull
  public final NativeAdViewNewsFeed fhAdsHome;

  private AdsNativeBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdViewNewsFeed fhAdsHome) {
    this.rootView = rootView;
    this.fhAdsHome = fhAdsHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdsNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and attached by hand below, so bind gets the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.ads_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsNativeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.fhAdsHome;
      NativeAdViewNewsFeed fhAdsHome = ViewBindings.findChildViewById(rootView, id);
      if (fhAdsHome == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root type changes, even
      // when fhAdsHome is present.
      return new AdsNativeBinding((LinearLayout) rootView, fhAdsHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
