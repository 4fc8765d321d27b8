/*
 * Maps the overflow menu's item ids to actions on the loading screen and its PageLauncher; the
 * report and help values are fixed when the listener is built.
 */
package unnamed;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.google.android.instantapps.supervisor.R;

/**
 * Handles the items of the loading screen's overflow menu: "view original" opens the link in the
 * browser (action 2 of the loading screen), "report" records the selection with the app title and
 * opens the help page for the link.
 */
public final class OverflowMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  private final PageLauncher controller;
  private final LoadingScreenCallbacks callbacks;
  private final String reportValue;
  private final String secondaryValue;

  public OverflowMenuItemClickListener(PageLauncher controller, LoadingScreenCallbacks callbacks,
      String reportValue, String secondaryValue) {
    this.controller = controller;
    this.callbacks = callbacks;
    this.reportValue = reportValue;
    this.secondaryValue = secondaryValue;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    int id = item.getItemId();
    // Returning true consumes the click so the popup does not pass it on.
    if (id == R.id.wh_menu_item_view_original) {
      callbacks.onAction(2);
      return true;
    }
    if (id == R.id.wh_menu_item_report) {
      // The selection is recorded with reportValue before the help page opens; the help page gets
      // secondaryValue and null as its last argument.
      controller.reportSelection(reportValue);
      controller.router.launchHelp(controller.activity, secondaryValue, null);
      return true;
    }
    // Any other id is left unhandled by returning false.
    return false;
  }
}
