package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdServer;

/** Stand-in for the ad SDK's interstitial ad (see com.google.android.gms.ads.AdServer). */
public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        AdServer.load(adUnitId, loadCallback, new InterstitialAd());
    }

    /**
     * There is no setFullScreenContentCallback here, unlike the SDK's InterstitialAd, so a show
     * reports to no callback.
     */
    public void show(Activity activity) {
        AdServer.show(this, activity, null);
    }
}
