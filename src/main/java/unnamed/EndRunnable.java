/*
 * Runnable that holds its listener and reads the listener's parent, view and completion when it
 * runs, not when it is built.
 */
package unnamed;

/**
 * Posted by AnimationEndListener when the animation has ended: ends the parent's transition of the
 * view, then signals completion.
 */
final class EndRunnable implements Runnable {
   final AnimationEndListener listener;

   public EndRunnable(AnimationEndListener listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      // The transition ends before finish is called, so completion is signalled only afterwards.
      listener.parent.endViewTransition(listener.view);
      listener.completion.finish();
   }
}
