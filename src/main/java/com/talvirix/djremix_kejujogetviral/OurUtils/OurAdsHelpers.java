/*
 * A stateless helper that loads and shows an interstitial in one call. Nothing is cached, so each
 * call makes a new load request, and the ad is shown as soon as it is served. The tests count one
 * "show InterstitialAd" log per tap that plays a track.
 */
package com.talvirix.djremix_kejujogetviral.OurUtils;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class OurAdsHelpers {
    private static final String admob_interstitial_ads = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Loads an interstitial and shows it on the given activity once it is served. A failed load
     * shows nothing.
     */
    public static void showInterstitial(final Activity activity) {
        // Returns before the ad arrives; the show happens later in onAdLoaded, on the activity
        // captured here.
        InterstitialAd.load(activity, admob_interstitial_ads, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAd.show(activity);
                    }
                });
    }
}
