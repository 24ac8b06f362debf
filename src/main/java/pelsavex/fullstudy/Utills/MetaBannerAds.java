/*
 * Places Meta Audience Network ads and falls back to Google Mobile Ads. showmetabanner adds a
 * 50-dp Meta banner to its container at once. Only if Meta reports an error does it remove that
 * banner and load an adaptive AdMob banner into the second container. The Meta interstitial is
 * loaded into a static field that the getter reads, so callers start a load first and check for
 * null later.
 */
package pelsavex.fullstudy.Utills;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import pelsavex.fullstudy.R;

/**
 * Meta banners with an AdMob banner in their place when Meta has none, and the Meta interstitial.
 */
public class MetaBannerAds {
    private static InterstitialAd metaInterstitial;

    public static void showmetabanner(Activity activity, LinearLayout metaContainer, FrameLayout admobContainer,
                                      String metaPlacementId, String admobUnitId) {
        AdView metaBanner = new AdView(activity, metaPlacementId, AdSize.BANNER_HEIGHT_50);
        metaContainer.addView(metaBanner);
        metaBanner.loadAd(metaBanner.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Removing the failed banner empties the Meta container before the fallback fills
                // the AdMob one.
                metaContainer.removeView(metaBanner);
                showAdmobBanner(activity, admobContainer, admobUnitId);
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private static void showAdmobBanner(Activity activity, FrameLayout admobContainer, String admobUnitId) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(admobUnitId);
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        // The adaptive size takes the width in dp: 1080 pixels at density 2.625 gives 411.
        adView.setAdSize(com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (outMetrics.widthPixels / outMetrics.density)));
        admobContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The Meta interstitial loaded earlier, or null. */
    public static InterstitialAd getInterstialMeta(Context context) {
        // The context is not used. The result is whatever the last load callback left, which is
        // null before any load succeeds and after one fails.
        return metaInterstitial;
    }

    public static void loadmetaInterstial(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context, context.getString(R.string.metaInterstitial));
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                metaInterstitial = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The field is set only here, once loading has finished, so the getter never hands
                // out an ad that is still loading.
                metaInterstitial = interstitialAd;
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
