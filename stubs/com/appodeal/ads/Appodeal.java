// Stand-in for the Appodeal ad SDK (com.appodeal.ads.Appodeal): an ad service that is not reachable
// here, so no ad ever loads, nothing is shown and no callback ever fires.
package com.appodeal.ads;

import android.app.Activity;
import java.util.Collections;
import java.util.List;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int NATIVE = 512;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static List<NativeAd> getNativeAds(int count) {
        return Collections.emptyList();
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
    }
}
