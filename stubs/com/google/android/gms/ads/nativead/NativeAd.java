package com.google.android.gms.ads.nativead;

/** Stand-in for the ad SDK's native ad (see com.google.android.gms.ads.AdServer). */
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;

    /**
     * The SDK's NativeAd is abstract with no public constructor; this stub is built directly with
     * its three texts.
     */
    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** The stand-in holds nothing that needs releasing. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
