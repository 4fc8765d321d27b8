/*
 * Holds the popup menu shown from an anchor view and keeps its items in step with the current
 * state. showMenu builds a new PopupMenu each time, attaches item-click and dismiss listeners,
 * sets which items are enabled and visible, then shows it. menu is non-null only while a popup is
 * open; PopupDismissListener clears it. url decides whether the view-original item is visible.
 */
package unnamed;

import com.google.android.instantapps.supervisor.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.google.android.instantapps.common.clearcut.ClearcutCounters.ClearcutTimer;
import com.google.android.instantapps.common.logging.odyssey.LoggingContext;

/** <p>Stores and interacts with the overflow menu.
 */
public final class PageLauncher {
   private final View anchorView;
   public final Activity activity;
   public final Context context;
   private final ClearcutTimer listener;
   public final LoggingContext loggingContext;
   public String url;
   public PopupMenu menu;
   public final Navigator router;

   /**
    * Depends on PopupDismissListener clearing menu, so it reports false once the popup is
    * dismissed.
    */
   public final boolean isMenuShowing() {
      boolean showing;
      if (this.menu != null) {
         showing = true;
      } else {
         showing = false;
      }

      return showing;
   }

   /**
    * Does nothing when no timer was supplied.
    */
   public final void reportSelection(String reportValue) {
      if (this.listener == null) {
 
      } else {
         this.listener.incrementTo(reportValue);
      }
   }

   public PageLauncher(Context context, Navigator router, Activity activity, LoggingContext loggingContext, View anchorView, ClearcutTimer listener) {
      this.context = context;
      this.router = router;
      this.activity = activity;
      this.loggingContext = loggingContext;
      this.anchorView = anchorView;
      this.listener = listener;
   }

   /**
    * Creates a new popup on every call and replaces any earlier one. Both listeners and
    * updateMenuItems are set before show, so the popup opens with the correct item state. Logging
    * flag 2 marks the menu as shown.
    */
   final void showMenu(String reportValue, String secondaryValue, LoadingScreenCallbacks loadingScreenCallbacks) {
     this.menu = new PopupMenu(this.context, this.anchorView);
      this.menu.inflate(R.menu.wh_menu_loading_screen);
      this.menu.setOnMenuItemClickListener(new OverflowMenuItemClickListener(this, loadingScreenCallbacks, reportValue, secondaryValue));
      this.menu.setOnDismissListener(new PopupDismissListener(this));
      this.updateMenuItems(reportValue);
      this.menu.show();
      this.loggingContext.setFlag(2);
   }
   
   /**
    * Does nothing while no popup exists. Items missing from the menu are skipped. The report item
    * is enabled only when reportValue is non-null, and view-original is visible only when url is
    * non-empty.
    */
   final void updateMenuItems(String reportValue) {
      PopupMenu popupMenu = this.menu;
      if (popupMenu == null) {

      } else {
         // Looked up by a raw numeric resource id instead of a named R constant.
         MenuItem reportItem = popupMenu.getMenu().findItem(2131361907);
         if (reportItem != null) {
            boolean enabled;
            if (reportValue != null) {
               enabled = true;
            } else {
               enabled = false;
            }

            reportItem.setEnabled(enabled);
         }
         MenuItem viewOriginalItem = this.menu.getMenu().findItem(R.id.wh_menu_item_view_original);
         if (viewOriginalItem != null) {
            boolean visible;
            if (!TextUtils.isEmpty(this.url)) {
               visible = true;
            } else {
               visible = false;
            }
            viewOriginalItem.setVisible(visible);
         }

      }
   }

}
