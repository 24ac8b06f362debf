// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// project calls, and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
