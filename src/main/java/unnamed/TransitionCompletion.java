/*
 * A package-private callback; finish is its only signal and carries no arguments.
 */
package unnamed;

/** Told when a fragment view's exit animation or transition has finished. */
interface TransitionCompletion {
   void finish();
}
