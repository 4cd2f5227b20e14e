package com.google.android.gms.ads;

/** Stand-in for the ad SDK's error (see AdServer): a code and a message. */
public class AdError {
    /**
     * This stub has no getters, unlike the SDK's AdError, which exposes getCode and getMessage.
     */
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
