// Stand-in for the Appodeal ad SDK (com.appodeal.ads.Appodeal): an ad service that is not reachable
// here, so no ad ever loads and no callback ever fires.
package com.appodeal.ads;

public final class Appodeal {
    private Appodeal() {
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
    }
}
