package unnamed;

public interface HasOptInDirector {
    /**
     * Exposes the OptInDirector that runs the opt-in flow.
     */
    OptInDirector getDirector();
}
