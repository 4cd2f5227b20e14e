package com.google.android.gms.ads;

/** Stand-in for the ad SDK's entry point (see AdServer): it keeps the configuration that is set. */
public class MobileAds {
    /**
     * This stub has no initialize, unlike the SDK's MobileAds; it only keeps the request
     * configuration.
     */
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        MobileAds.requestConfiguration = requestConfiguration;
    }
}
