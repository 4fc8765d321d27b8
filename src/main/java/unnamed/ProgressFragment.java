/*
 * A ChildLoadingFragment that shows only a progress bar. It inflates the progress layout, which
 * may start hidden, and fades the content in on showContent. The bar is filled either by a
 * fraction or straight to completion. Most other updates do nothing, and the session ID and
 * details are always null. Once showProgress marks loading complete, showContent no longer changes
 * visibility.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import com.google.android.instantapps.supervisor.R;

public final class ProgressFragment extends ChildLoadingFragment {
  ProgressBar progressBar;
  boolean loadingComplete;
  View contentView;

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container) {
    // Set on every view creation, so showContent fades in unless something clears the flag
    // afterwards.
    animateEnabled = true;
    View view = inflater.inflate(R.layout.app_loading_screen_progress, container, false);
    contentView = view;
    progressBar = (ProgressBar) contentView.findViewById(R.id.supervisor_progress);
    if (isInitiallyHidden()) {
      contentView.setVisibility(View.INVISIBLE);
    }
    return contentView;
  }

  @Override
  public final void showContent() {
    // Returns early when loading is finished or the content is already visible, so repeated calls
    // don't restart the fade.
    if (loadingComplete || isShowing()) {
      return;
    }
    contentView.setVisibility(View.VISIBLE);
    if (animateEnabled) {
      Animation fade = AnimationUtils.loadAnimation(getContext(), R.anim.app_supervisor_fadein);
      contentView.startAnimation(fade);
    }
  }

  @Override
  public final void onErrorReported(int title, String subtitle) {}

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // The logging component must be set before super.onCreate, which builds the logging context
    // from it; in the reverse order that call would find loggingComponent unset.
    synchronized (SupervisorComponentHolder.class) {
      AppSupervisorComponent component = SupervisorComponentHolder.component;
      loggingComponent = ((ServicesComponent) component).getLoggingComponent();
    }

    super.onCreate(savedInstanceState);
  }

  @Override
  public final String getSessionId() {
    return null;
  }

  @Override
  public final void showProgress() {
    // Fills the bar to 100 of 100 and notifies onShow; this flag also blocks later showContent
    // calls.
    loadingComplete = true;
    ProgressBar progress = progressBar;
    progress.setIndeterminate(false);
    progress.setMax(100);
    progress.setProgress(100);
    callbacks.onShow();
  }

  @Override
  public final void hideProgress() {}

  @Override
  public final void setTitle(String title) {}

  @Override
  public final void setDetails(AtomReference details) {}

  @Override
  public final void setProgress(int progress) {}

  @Override
  public final void setIcon(Bitmap icon) {}

  @Override
  public final void setIndeterminate(boolean indeterminate) {}

  @Override
  public final void reset() {}

  @Override
  public final void setProgressFraction(float fraction) {
    progressBar.setIndeterminate(false);
    // A maximum of Integer.MAX_VALUE gives fine resolution. For example, the max becomes
    // 2147483648 as a float, so a fraction of 0.5 gives 1073741824. A fraction of 1 or more rounds
    // to Integer.MAX_VALUE, because Math.round clamps.
    progressBar.setMax(Integer.MAX_VALUE);
    int progress = Math.round((float) progressBar.getMax() * fraction);
    progressBar.setProgress(progress);
  }

  @Override
  public final void setSubtitle(String subtitle) {}

  @Override
  public final void setMessage(String message) {}

  @Override
  public final boolean isShowing() {
    // Only View.VISIBLE counts, so the INVISIBLE state set by isInitiallyHidden reads as not
    // showing.
    return contentView.getVisibility() == View.VISIBLE;
  }

  @Override
  public final int getEnterAnimation() {
    return R.anim.app_supervisor_fadein;
  }

  @Override
  public final AtomReference getDetails() {
    return null;
  }
}
