package com.google.android.gms.ads;

/** Stand-in for the ad SDK's load error (see AdServer). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
