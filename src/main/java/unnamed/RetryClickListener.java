/*
 * Accept-button handler: it hides and disables both buttons before calling onAccept, so a second
 * click cannot send another accept.
 */
package unnamed;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
  public final LoadingBodyFragment fragment;
  public final ConfirmationListener callbacks;

  public RetryClickListener(LoadingBodyFragment fragment, ConfirmationListener callbacks) {
    this.fragment = fragment;
    this.callbacks = callbacks;
  }

  @Override
  public final void onClick(View view) {
    LoadingBodyFragment fragment = this.fragment;
    fragment.primaryButton.setVisibility(View.INVISIBLE);
    fragment.secondaryButton.setVisibility(View.INVISIBLE);
    fragment.primaryButton.setEnabled(false);
    fragment.secondaryButton.setEnabled(false);
    this.callbacks.onAccept();
  }
}
