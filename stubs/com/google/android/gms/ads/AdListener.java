package com.google.android.gms.ads;

/** Stand-in for the ad SDK's listener of an AdLoader (see AdServer). */
public abstract class AdListener {
    /**
     * The SDK's AdListener also has onAdOpened, onAdClosed, onAdClicked and onAdImpression; this
     * stub has only these two.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
