/*
 * On the more button, logs the click and, unless a menu is already showing, asks the overflow menu
 * to open for the screen's title, URL and callbacks.
 */
package unnamed;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
  final LoadingScreenFragment host;

  @Override
  public final void onClick(View view) {
    LoadingScreenFragment host = this.host;
    host.eventLogger.log("IASupervisor.LoadingScreenFragment.moreButton");
    if (host.isMenuShowing()) {
      return;
    }
    LoadingScreenFragment host2 = this.host;
    PageLauncher overflowMenu = host2.overflowMenu;
    // overflowMenu may be null, and then the click is only logged.
    if (overflowMenu != null) {
      String title = host2.getTitle();
      host2 = this.host;
      overflowMenu.showMenu(title, host2.url, host2.callbacks);
    }
  }

  public MoreClickListener(LoadingScreenFragment host) {
    this.host = host;
  }
}
