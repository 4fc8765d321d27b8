/*
 * The retry click hides and disables the fragment's retry button before calling onAccept, so a
 * disabled button can't be clicked again.
 */
package unnamed;

import android.view.View;

public final class RetryClickListener2 implements View.OnClickListener {
   public final LoadingFragment fragment;
   public final ConfirmationListener callbacks;

   public RetryClickListener2(LoadingFragment fragment, ConfirmationListener callbacks) {
      super();
      this.fragment = fragment;
      this.callbacks = callbacks;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.retryButton.setVisibility(View.INVISIBLE);
      this.fragment.retryButton.setEnabled(false);
      this.callbacks.onAccept();
   }
}
