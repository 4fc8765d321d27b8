/*
 * On click, sets flag 106 on the logging context, logs the open-in-browser event, and reports
 * action 2 to the callbacks, where the close button reports action 1.
 */
package unnamed;

import android.view.View;

final class OpenInBrowserClickListener implements View.OnClickListener {
  final LoadingScreenFragment host;

  public OpenInBrowserClickListener(LoadingScreenFragment host) {
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    LoadingScreenFragment host = this.host;
    host.loggingContext.setFlag(106);
    host.eventLogger.log("IASupervisor.LoadingScreenFragment.openInBrowserButton");
    host.callbacks.onAction(2);
  }
}
