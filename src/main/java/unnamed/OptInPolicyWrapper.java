package unnamed;

/**
 * Wraps {@link OptInPolicy#getDecision()} to override the result.
 */
final class OptInPolicyWrapper implements OptInPolicy {

    final OptInDecision decision;

    final OptInPolicy delegate;

    /**
     * getDecision never consults the delegate. recordDecline forwards but always returns true, so
     * every decline takes OptInDirector's final-decline path.
     */
    public OptInPolicyWrapper(OptInDecision decision, OptInPolicy optInPolicy) {
        this.decision = decision;
        this.delegate = optInPolicy;
    }

    @Override
    public final OptInDecision getDecision() {
        return this.decision;
    }

    @Override
    public final void onStart() {
        this.delegate.onStart();
    }

    @Override
    public final void reset() {
        this.delegate.reset();
    }

    @Override
    public final boolean recordDecline() {
        this.delegate.recordDecline();
        return true;
    }
}
