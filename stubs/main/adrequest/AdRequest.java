package adrequest;

import builders.AdRequestBuilder;

/** Stand-in for the ad SDK's ad request. */
public final class AdRequest {
    public final int version;

    public AdRequest(AdRequestBuilder builder) {
        this.version = builder.version;
    }
}
