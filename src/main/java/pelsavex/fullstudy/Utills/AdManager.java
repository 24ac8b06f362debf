/*
 * Loads a Google Mobile Ads interstitial into a static field that every AdManager shares, so a
 * load started from one activity serves later ones. The load is asynchronous. Right after
 * construction the getter returns null until onAdLoaded runs, and a failed load leaves null so
 * that the next constructor call tries again.
 */
package pelsavex.fullstudy.Utills;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import pelsavex.fullstudy.R;

/**
 * Keeps one AdMob interstitial loaded for the screens that show one before the reader.
 */
public class AdManager {
    private static InterstitialAd interstitialAd;

    public AdManager(Activity activity) {
        // Skips the request while an ad is held, so making one AdManager per screen does not
        // reload a ready ad.
        if (interstitialAd == null) {
            InterstitialAd.load(activity, activity.getString(R.string.admobInterstitial), new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            interstitialAd = null;
                        }
                    });
        }
    }

    /** The loaded interstitial, or null while none is loaded. */
    public InterstitialAd getAdInterstialAdmob() {
        return interstitialAd;
    }
}
