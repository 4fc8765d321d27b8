package unnamed;

/**
 * Receives the user's answer to the opt-in prompt; OptInDirector implements it.
 */
public interface OptInListener {

    /**
     * User accepted opt-in.
     */
    void onAccepted();

    /**
     * User declined opt-in.
     */
    void onDeclined();

}
