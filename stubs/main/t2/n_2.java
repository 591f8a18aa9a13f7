package t2;

/** Stand-in for the ad SDK's result type; nothing reads a member of it. */
public class n_2 {
}
