package unnamed;

/**
 * OptInDirector calls reset when an accept or final-decline result has c() true. It calls
 * recordDecline once per user decline.
 */
public interface OptInPolicy {

    /**
     * Gets a {@link OptInDecision}, which tells the caller whether the opt in process should be run
     * at this point, whether this is the "last chance" to opt in
     */
    OptInDecision getDecision();

    /**
     * Called once the {@link OptInDirector} has loaded the eligible accounts and the flow is ready
     * to be shown.
     */
    void onStart();

    /**
     * Informs the policy that we've received a record of an opt-in decline. Returns true if the
     * user should not be asked to opt in again.
     */
    boolean recordDecline();

    /**
     * Resets the policy to an initial state.
     */
    void reset();

}
