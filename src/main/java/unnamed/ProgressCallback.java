package unnamed;

/**
 * Invoked once from setAnimatedProgress after the animator reports it has finished.
 */
interface ProgressCallback {

    /**
     * Called once a progress bar animation has completed.
     */
   void onProgressComplete();

}
