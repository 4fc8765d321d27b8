/*
 * Child loading page with a progress bar, an animation and a header; it has two buttons that stay
 * hidden until a font result arrives. The parent reaches it through the AbstractLoadingFragment
 * hooks isReady, refresh, onRetry and onError, and setCallback wires the buttons to a
 * ConfirmationListener. createView has to run before setCallback, because the buttons are looked
 * up there.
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

public final class LoadingBodyFragment extends AbstractLoadingFragment {
  private boolean browserButtonHidden;

  View rootView;
  LoadingAnimationController animationController;
  LottieAnimationView animationView;

  Button primaryButton;
  Button secondaryButton;
  LoadingBodyHeaderView headerView;

  @Override
  public final View createView(LayoutInflater inflater, ViewGroup container) {
    rootView = inflateView(R.layout.loading_body, inflater, container);
    Bundle args = l;
    args.getClass();
    args.getString("categoryId");
    // When the parent had no url this is true, and the secondary button is then never shown.
    browserButtonHidden = args.getBoolean("hideBrowserButton");

    ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progress_bar);
    // The same bar is passed for both views; f() detaches them again with nulls.
    getDisplayState().attachViews(progressBar, progressBar);

    animationView = (LottieAnimationView) rootView.findViewById(R.id.lb_animation_view);
    animationController = tracker.create(animationView);
    animationController.selectAnimationConfig(3);
    animationController.ensureStarted();

    primaryButton = (Button) rootView.findViewById(R.id.opt_in_dialog_accept);
    secondaryButton = (Button) rootView.findViewById(R.id.secondary_button);
    headerView = ((LoadingBodyHeaderView) rootView.findViewById(R.id.lb_loading_header));
    // The header asks for the package and session id lazily through method references, so it sees
    // their values at call time.
    headerView.bind(this::getAppPackage, this::getSessionId, getLoggingContext(), getCallbacks());
    // Applies a title that onError stored before the view existed.
    headerView.setTitle(fragmentTitle);
    return rootView;
  }

  @Override
  public final void setCallback(ConfirmationListener callbacks) {
    primaryButton.setOnClickListener(new RetryClickListener(this, callbacks));
    secondaryButton.setOnClickListener(new ButtonClickListener(callbacks));
    // Both outcomes of the font request reach TypefaceCallback, which reveals the buttons through
    // getHost.
    presenter.requestFont("Google Sans:500", new TypefaceCallback(this));
  }

  public final void getHost() {
    primaryButton.setVisibility(View.VISIBLE);
    // The secondary button stays hidden when hideBrowserButton was set.
    if (!browserButtonHidden) {
      secondaryButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void f() {
    super.f();
    if (animationController != null) {
      animationController.clearAnimation();
    }
    getDisplayState().attachViews(null, null);
  }

  @Override
  public final boolean isLoading() {
    // Always true, so ReadyPredicate lets this fragment through in the parent's loading
    // subscription.
    return true;
  }

  /**
   * False until the view is created and the header itself reports ready.
   */
  @Override
  public final boolean isReady() {
    return (headerView != null) && (headerView.isReady());
  }

  @Override
  public final void refresh() {
    if (headerView != null) {
      headerView.setEnabled(false);
    }
  }

  @Override
  public final void onRetry() {
    if (headerView != null) {
      headerView.hideRetryButton();
    }
  }

  @Override
  public final void onError(String title) {
    // Stored so a later createView can apply it, and pushed to the header when it already exists.
    fragmentTitle = title;
    if (headerView != null) {
      headerView.setTitle(title);
    }
  }
}
