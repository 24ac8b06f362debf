// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this
// project calls, and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner layout that stays empty, so it measures 0: a load never fills it. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
        // no fill: the view keeps no ad
    }
}
