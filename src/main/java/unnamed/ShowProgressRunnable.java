/*
 * When run, makes the host's content view visible, but only while the host is still in phase 0; in
 * any later phase it does nothing.
 */
package unnamed;

import android.view.View;

final class ShowProgressRunnable implements Runnable {
  final LoadingScreenFragment host;

  public ShowProgressRunnable(LoadingScreenFragment host) {
    this.host = host;
  }

  @Override
  public final void run() {
    LoadingScreenFragment host = this.host;
    if (host.phase == 0) {
      host.contentView.setVisibility(View.VISIBLE);
    }
  }
}
