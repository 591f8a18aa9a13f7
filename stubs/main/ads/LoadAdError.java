package ads;

/** Stand-in for the ad SDK's load error. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
