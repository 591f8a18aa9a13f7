package G1;

/** Stand-in for the ad SDK's mediation listener type. */
public interface j_2 {
}
