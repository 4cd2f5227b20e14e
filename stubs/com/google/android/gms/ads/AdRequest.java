package com.google.android.gms.ads;

/** Stand-in for the ad SDK's request (see AdServer): the stand-in server serves no keywords. */
public class AdRequest {
    public static class Builder {
        /**
         * The keyword is dropped; the SDK's AdRequest.Builder keeps it for the request.
         */
        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
