package com.google.android.gms.ads;

/** Stand-in for the ad SDK's load callback (see AdServer). */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
