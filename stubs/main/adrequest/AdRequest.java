package adrequest;

import builders.AdRequestBuilder;

/** Stand-in for the ad SDK's ad request. */
public final class AdRequest {
    /**
     * Ignores the builder, unlike the ad SDK.
     */
    public AdRequest(AdRequestBuilder builder) {
    }
}
