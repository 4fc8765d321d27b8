/*
 * Receives the outcome of a pre-launch lookup, either a failure or a result.
 */
package unnamed;

public interface PreLaunchCallback {
   void onFailure(Exception exception);

   void onSuccess(PreLaunchResult result);
}
