package ads;

/** Stand-in for the ad SDK's ad error. */
public class AdError {
    public final int code;
    public final String message;

    /**
     * Keeps no domain, unlike the ad SDK's AdError.
     */
    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError " + code + ": " + message;
    }
}
