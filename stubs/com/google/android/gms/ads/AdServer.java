package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the ad SDK's server, not the real SDK: every load is answered later on the main
 * looper. An empty ad unit id fails with code 1 (invalid request); otherwise the ad is served, or,
 * after a test's own call to setNoFill(true), it fails with code 3 (no fill). There is no ad
 * screen: show reports shown, then dismissed, or failed to show when there is no activity. Each
 * load and show is logged under the tag "AdServer".
 */
public final class AdServer {
    private static final String TAG = "AdServer";
    private static boolean noFill;

    private AdServer() {
    }

    public static void setNoFill(boolean noFill) {
        AdServer.noFill = noFill;
    }

    public static <T> void load(final String adUnitId, final AdLoadCallback<T> callback, final T ad) {
        Log.d(TAG, "load " + ad.getClass().getSimpleName() + " " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else if (noFill) {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public static void show(Object ad, Activity activity, FullScreenContentCallback callback) {
        if (activity == null) {
            if (callback != null) callback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity"));
            return;
        }
        Log.d(TAG, "show " + ad.getClass().getSimpleName());
        // The SDK reports dismissal only when the user closes the ad; here it follows the show at
        // once.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
