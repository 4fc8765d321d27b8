/*
 * On click, asks the host's loading controller to reload, with no logging and no callback.
 */
package unnamed;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
  final LoadingScreenFragment host;

  public ReloadClickListener(LoadingScreenFragment host) {
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    host.loadingController.reload();
  }
}
