package builders;

/** Stand-in for the ad SDK's ad request builder. */
public final class AdRequestBuilder {
    public final int version;

    public AdRequestBuilder(int version) {
        this.version = version;
    }
}
