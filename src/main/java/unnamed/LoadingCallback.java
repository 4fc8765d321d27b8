/*
 * Declares the two callbacks through which a loading screen's answer is delivered.
 */
package unnamed;

/** Hears the answer to a loading screen's question: confirmed or declined. */
public interface LoadingCallback {
  void onConfirm();

  void onDecline();
}
