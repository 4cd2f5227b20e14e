package com.google.android.gms.ads;

/** Stand-in for the ad SDK's full screen ad callback (see AdServer). */
public abstract class FullScreenContentCallback {
    /**
     * The SDK's callback also has onAdImpression and onAdClicked, which this stub lacks.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
