/*
 * A one-method completion hook that passes no result or error to the listener.
 */
package unnamed;

/** Called once when the work it was handed to is finished (or given up). */
interface Callback {
   void onFinished();
}
