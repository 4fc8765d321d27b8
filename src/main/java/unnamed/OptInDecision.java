package unnamed;

/**
 * Describes the decisions made by an {@link OptInPolicy}.
 */
public final class OptInDecision {
    /**
     * Whether the opt-in flow should be allowed to run at this point and prompt the user.
     */
    public final boolean promptAllowed;

    /**
     * True if the user has declined opt-in enough times that this should be presented to them as a
     * "last chance".
     */
    public final boolean finalAttempt;

    /**
     * SharedPrefsOptInPolicy only sets finalAttempt together with promptAllowed, and
     * OptInPolicyWrapper sets both true.
     */
    public OptInDecision(boolean promptAllowed, boolean finalAttempt) {
        this.promptAllowed = promptAllowed;
        this.finalAttempt = finalAttempt;
    }

}
