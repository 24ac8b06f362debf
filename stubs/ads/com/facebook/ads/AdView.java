// Stand-in for the Meta Audience Network SDK, which no registry here serves: only the members this
// project calls, and no ad ever fills.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner layout that stays empty, so it measures 0: each load reports no fill to its listener. */
public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (config.listener != null) {
            config.listener.onError(this, AdError.NO_FILL);
        }
    }

    public void destroy() {
    }

    public static class AdViewLoadConfig {
        AdListener listener;
    }

    public static class AdViewLoadConfigBuilder {
        private final AdViewLoadConfig config = new AdViewLoadConfig();

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            config.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return config;
        }
    }
}
