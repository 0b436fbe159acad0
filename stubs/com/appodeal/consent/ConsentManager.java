// Stand-in for Appodeal's com.appodeal.consent.ConsentManager (ad consent; no consent is stored here).
package com.appodeal.consent;

import android.app.Activity;

public final class ConsentManager {
    private ConsentManager() {
    }

    public static void revoke(Activity activity) {
    }
}
