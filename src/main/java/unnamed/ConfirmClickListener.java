/*
 * On the confirm button, tells the callbacks the screen is hiding and logs flag 105 and the
 * confirm event. It then hides the button, progress indicator and views, and either finishes
 * loading in phase 3 or shows the display state and runs onLoadingFinished.
 */
package unnamed;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
  final LoadingScreenFragment host;

  @Override
  public final void onClick(View v) {
    host.callbacks.onHide();
    host.loggingContext.setFlag(105);
    host.eventLogger.log("IASupervisor.LoadingScreenFragment.confirmButton");
    host.buttonView.setVisibility(View.INVISIBLE);
    LoadingScreenFragment.hideProgressIndicator(host);
    host.hideViews();
    LoadingScreenFragment host = this.host;
    if (host.phase == 3) {
      host.finishLoading();
      // Unlike the completion button, neither branch calls loadingController.complete.
      return;
    }
    host.displayState.show();
    host.onLoadingFinished();
  }

  public ConfirmClickListener(LoadingScreenFragment host) {
    this.host = host;
  }
}
