// Stand-in for Appodeal's com.appodeal.ads.NativeAd (a loaded native ad; none exists here).
package com.appodeal.ads;

public interface NativeAd {
}
