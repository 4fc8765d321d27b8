/*
 * On the completion button, hides the button, progress indicator and views, then either finishes
 * loading in phase 3 or shows the display state and runs onLoadingFinished, and in both cases
 * completes the loading controller.
 */
package unnamed;

import android.view.View;

final class CompleteClickListener implements View.OnClickListener {
  final LoadingScreenFragment host;

  @Override
  public final void onClick(View v) {
    host.buttonView.setVisibility(View.INVISIBLE);
    LoadingScreenFragment.hideProgressIndicator(host);
    host.hideViews();
    LoadingScreenFragment host = this.host;
    if (host.phase == 3) {
      host.finishLoading();
    } else {
      host.displayState.show();
      host.onLoadingFinished();
    }
    host.loadingController.complete();
  }

  public CompleteClickListener(LoadingScreenFragment host) {
    this.host = host;
  }
}
