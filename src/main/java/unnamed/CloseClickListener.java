/*
 * On the close button, sets flag 107 on the host's logging context, logs the close event, and
 * reports action 1 to the loading-screen callbacks.
 */
package unnamed;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
  final LoadingScreenFragment host;

  public CloseClickListener(LoadingScreenFragment host) {
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    LoadingScreenFragment host = this.host;
    host.loggingContext.setFlag(107);
    host.eventLogger.log("IASupervisor.LoadingScreenFragment.closeButton");
    host.callbacks.onAction(1);
  }
}
