// Stand-in for Appodeal's com.appodeal.ads.nativead.NativeAdViewContentStream: an empty container, since no ad loads.
package com.appodeal.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.appodeal.ads.NativeAd;

public class NativeAdViewContentStream extends FrameLayout {
    public NativeAdViewContentStream(Context context) {
        super(context);
    }

    public NativeAdViewContentStream(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ad is ignored here; Appodeal's view fills itself from it.
     */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
