package builders;

/** Stand-in for the ad SDK's ad request builder. */
public final class AdRequestBuilder {
    public AdRequestBuilder(int version) {
    }
}
