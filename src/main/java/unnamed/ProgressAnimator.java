/*
 * Posts itself on the main thread about every 33 ms. Each run sends the owner a cap that grows
 * linearly with the time since the animator was built.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** Smoothly animates progress to 100.
 */
final class ProgressAnimator implements Runnable {
   /**
    * Once set, run stops posting itself.
    */
   public boolean finished;
   public final Handler handler;
   final ProgressController owner;
   private final long startTime;

   @Override
   public final void run() {
      if (this.finished) {

      } else {
         long elapsed = SystemClock.elapsedRealtime() - this.startTime;
         // done after 300 ms
         if (elapsed >= 300L) {
            // Set before the final update so that setAnimatedProgress sees a finished animator,
            // drops it and calls onProgressComplete. Example: at 150 ms the cap is 150*100/300 =
            // 50.
            this.finished = true;
            this.owner.setAnimatedProgress(100);
            return;
         }
         // elapsed_time * 100 / 300 = progress
         this.owner.setAnimatedProgress((int)(elapsed * 100L / 300L));
         // 33 ms, roughly 30 frames per second
         this.handler.postDelayed(this, 33L);
      }
   }

   public ProgressAnimator(ProgressController owner) {
      this.owner = owner;
      this.handler = new Handler(Looper.getMainLooper());
      this.startTime = SystemClock.elapsedRealtime();
      this.finished = false;
   }
}
