/*
 * Drives a progress bar from fractional targets and rescales them so the bar shows only progress
 * made since it appeared. setTargetProgress records the target; while hidden it only moves the
 * baseline. showWithFade reveals the bar and, for determinate progress, starts a ProgressAnimator
 * whose growing cap limits the shown value for 300 ms. Every state change passes through
 * updateViews, which does nothing until attachViews supplies the views. ProgressEventLogger
 * records taps and progress, and dismiss, cancel, complete and reaching 100 each request a flush.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.instantapps.common.logging.odyssey.LoggingContext;
import com.google.android.instantapps.common.phenotype.SafePhenotypeFlag;

public final class ProgressController {
   private ProgressAnimator animator;
   int fadeDurationMs;
   private boolean finished;
   boolean indeterminate = true;
   boolean visible;
   int max;
   /**
    * Ceiling from the animator: it starts at 100, is reset to 0 when an animation starts and
    * climbs back to 100.
    */
   private int maxProgress;
   int progress;
   private View progressView;
   private ProgressBar progressBar;
   final ProgressEventLogger eventLogger;
   private final ProgressCallback listener;
   /**
    * Target fraction when the bar was last hidden; shown progress is measured from here.
    */
   private float startProgress;
   private int stepProgress;
   private float targetProgress;

   /**
    * Visibility 0 is VISIBLE and 4 is INVISIBLE. A positive fadeDurationMs starts a fade-in once
    * and is then set to -1, so later updates do not restart it.
    */
   private void updateViews() {
      if (this.progressBar != null && this.progressView != null) {
         this.progressBar.setMax(this.max);
         this.progressBar.setIndeterminate(this.indeterminate);
         this.progressBar.setProgress(this.progress);
         View view = this.progressView;
         byte visibility;
         if (this.visible) {
            visibility = 0;
         } else {
            visibility = 4;
         }

         view.setVisibility(visibility);
         if (this.fadeDurationMs > 0) {
            this.progressView.setAlpha(0.0F);
            this.progressView.animate().alpha(1.0F).setDuration((long)this.fadeDurationMs).start();
            this.fadeDurationMs = -1;
         }

      }
   }

   public final boolean isHidden() {
      boolean hidden;
      if (!this.visible) {
         hidden = true;
      } else {
         hidden = false;
      }

      return hidden;
   }

   /**
    * While hidden, the target becomes the new baseline and progress is 0. While visible, the
    * progress is rescaled over the part left after the baseline. Example: start 0.4 and target 0.7
    * give (0.3*100)/0.6 = 50, which is then capped by maxProgress. Reaching 100 requests flush
    * reason 2.
    */
   final void setTargetProgress(float targetProgress) {
      this.indeterminate = false;
      this.max = 100;
      this.targetProgress = targetProgress;
      if (this.isHidden()) {
         this.startProgress = targetProgress;
         this.progress = 0;

      } else {
         this.visible = true;
         float start = this.startProgress;
         // progress made since the bar was shown, scaled to 0..100
         this.stepProgress = Math.round((targetProgress - start) * 100.0F / (1.0F - start));
         this.progress = Math.min(this.stepProgress, this.maxProgress);
         this.eventLogger.recordBatch(this.progress);
         if (this.progress >= 100) {
            this.eventLogger.flushLog(2);
         }

      }
      this.updateViews();
   }

   final void show() {
      this.showWithFade(0);
   }

   /**
    * Sets finished so showWithFade never shows the bar again, and requests flush reason 3.
    */
   final void dismiss() {
      this.visible = false;
      this.updateViews();
      this.finished = true;
      this.eventLogger.flushLog(3);
   }

   /**
    * Hides the bar without setting finished, so it can be shown again. Requests flush reason 4.
    */
   final void cancel() {
      this.visible = false;
      this.updateViews();
      this.eventLogger.flushLog(4);
   }

   final void logVisible() {
      this.eventLogger.flushLog(5);
   }

   final void showWithFade(int fadeDuration) {
      if (this.finished) {

      } else if (this.isHidden() && (double)this.targetProgress < 0.99D) {
         this.visible = true;
         this.eventLogger.recordTap();
         if (fadeDuration > 0) {
            this.fadeDurationMs = fadeDuration;
         }

         // visible is already true here, so setTargetProgress(startProgress) takes the visible
         // branch and yields step 0. The new animator then raises the cap from 0.
         if (!this.indeterminate) {
            ProgressAnimator newAnimator = new ProgressAnimator(this);
            this.animator = newAnimator;
            newAnimator.owner.setAnimatedProgress(0);
            newAnimator.handler.postDelayed(newAnimator, 33L);
            this.setTargetProgress(this.startProgress);
         }

         this.updateViews();
      }
   }

   final boolean isAnimating() {
      boolean animating;
      if (this.animator != null) {
         animating = true;
      } else {
         animating = false;
      }

      return animating;
   }

   /**
    * Jumps straight to 100 without regard to the animator cap, records 100 and requests flush
    * reason 2.
    */
   final void complete() {
      this.indeterminate = false;
      this.max = 100;
      this.progress = 100;
      this.updateViews();
      this.eventLogger.recordBatch(100);
      this.eventLogger.flushLog(2);
   }

   /**
    * Called by the animator each frame. When the animator is finished, the reference is cleared
    * first, so onProgressComplete fires once for each animation.
    */
   public final void setAnimatedProgress(int maxProgress) {
      this.maxProgress = maxProgress;
      ProgressAnimator currentAnimator = this.animator;
      if (currentAnimator != null && currentAnimator.finished) {
         this.animator = null;
         this.listener.onProgressComplete();
      }

      this.progress = Math.min(this.stepProgress, this.maxProgress);
      this.updateViews();
   }

   /**
    * Views may arrive after state changes; the current state is applied to them at once.
    */
   public final void attachViews(View progressView, ProgressBar progressBar) {
      this.progressView = progressView;
      this.progressBar = progressBar;
      this.updateViews();
   }

   public ProgressController(ProgressCallback listener, LoggingContext loggingContext, SafePhenotypeFlag enabledFlag, SafePhenotypeFlag incrementFlag) {
      this.listener = listener;
      // Both flags are read once here, so later flag changes do not reach this controller.
      this.eventLogger = new ProgressEventLogger(loggingContext, (Boolean)enabledFlag.get(), (Integer)incrementFlag.get());
      this.startProgress = 0.0F;
      this.stepProgress = 0;
      this.maxProgress = 100;
   }
}
