package com.google.android.gms.ads;

/** Stand-in for the ad SDK's request configuration (see AdServer): the maximum content rating. */
public class RequestConfiguration {
    public static final String MAX_AD_CONTENT_RATING_PG = "PG";
    /**
     * This stub has no getMaxAdContentRating, unlike the SDK, so the rating set here can't be read
     * back.
     */
    private final String maxAdContentRating;

    RequestConfiguration(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {
        private String maxAdContentRating;

        public Builder setMaxAdContentRating(String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating);
        }
    }
}
