/*
 * Plain loading screen. createView inflates the layout, attaches the progress bar, binds the
 * header, starts or loads the Lottie animation depending on a warm start, and finds the retry
 * button. setCallback must come after createView, because it sets a listener on that button and
 * requests a font whose result reveals it. The remaining overrides forward readiness, refresh,
 * retry and title changes to the header when it exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.instantapps.common.loading.ui.LoadingBodyHeaderView;
import com.google.android.instantapps.supervisor.R;

public final class LoadingFragment extends AbstractLoadingFragment {
   View rootView;
   LoadingBodyHeaderView headerView;
   LoadingAnimationController animator;
   Button retryButton;
   LottieAnimationView animationView;

   @Override
   public final View createView(LayoutInflater inflater, ViewGroup container) {
      rootView = this.inflateView(2131558456, inflater, container);
      Bundle arguments = this.l;
      // getClass makes a missing arguments bundle fail here with a NullPointerException.
      arguments.getClass();
      arguments.getString("categoryId");
      boolean isWarmStart = arguments.getBoolean("isWarmStart");
      ProgressBar progressBar = (ProgressBar)rootView.findViewById(R.id.loading_progress_bar);
      // The same progress bar fills both view slots.
      getDisplayState().attachViews(progressBar, progressBar);
      animationView = (LottieAnimationView)rootView.findViewById(R.id.lb_animation_view);
      animator = tracker.create(animationView);
      animator.selectAnimationConfig(4);
      headerView = (LoadingBodyHeaderView)rootView.findViewById(R.id.lb_loading_header);
      headerView.bind(this::getAppPackage, this::getSessionId, getLoggingContext(), getCallbacks());
      headerView.setTitle(fragmentTitle);
      // A warm start calls ensureStarted right away. Otherwise the animation is loaded only while
      // loadState is still 0, and loadState is set to 2 first so it won't be loaded again.
      if (isWarmStart) {
         animator.ensureStarted();
      } else {
         LoadingAnimationController controller = animator;
         if (controller.loadState == 0) {
            controller.loadState = 2;
            controller.loadAnimation();
         }
      }

      retryButton = (Button)rootView.findViewById(R.id.lb_retry);
      return rootView;
   }

   @Override
   public final void setCallback(ConfirmationListener callbacks) {
      presenter.requestFont("Press Start 2P", new FontLoadListener(this));
      retryButton.setOnClickListener(new RetryClickListener2(this, callbacks));
   }

   /**
    * Clears the animation and detaches the progress bar from the display state. The animator can
    * be null if createView never ran.
    */
   @Override
   public final void onResumeUpdate() {
      super.onResumeUpdate();
      LoadingAnimationController animator = this.animator;
      if (animator != null) {
         animator.clearAnimation();
      }

      getDisplayState().attachViews(null, null);
   }

   @Override
   public final boolean isLoading() {
      // Always reports loading, whatever the view state.
      return true;
   }

   @Override
   public final boolean isReady() {
      LoadingBodyHeaderView headerView = this.headerView;
      // Not ready until createView has set the header and the header itself reports ready.
      return headerView != null && headerView.isReady();
   }

   @Override
   public final void refresh() {
      LoadingBodyHeaderView headerView = this.headerView;
      if (headerView != null) {
         headerView.setEnabled(false);
      }

   }

   @Override
   public final void onRetry() {
      LoadingBodyHeaderView headerView = this.headerView;
      if (headerView != null) {
         headerView.hideRetryButton();
      }

   }

   @Override
   public final void onError(String title) {
      // The title is stored first, so a header created later by createView still receives it.
      fragmentTitle = title;
      LoadingBodyHeaderView headerView = this.headerView;
      if (headerView != null) {
         headerView.setTitle(title);
      }

   }
}
