/*
 * Click handler whose only action, on any click, is calling onDecline on the confirmation listener
 * passed to its constructor.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
  public final ConfirmationListener callbacks;

  public ButtonClickListener(ConfirmationListener callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public final void onClick(View view) {
    callbacks.onDecline();
  }
}
