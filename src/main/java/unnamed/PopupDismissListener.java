/*
 * Dismiss listener that clears the PageLauncher's menu reference and logs the dismissal.
 */
package unnamed;

import android.widget.PopupMenu;

public final class PopupDismissListener implements PopupMenu.OnDismissListener {
    
    public final PageLauncher overflowController;

    public PopupDismissListener(PageLauncher overflowController) {
        super();
        this.overflowController = overflowController;
    }

    @Override
    public final void onDismiss(PopupMenu popupMenu) {
        PageLauncher controller = overflowController;
        // The identity check keeps the dismissal of an older, already replaced popup from clearing
        // the newer menu reference or logging flag 3.
        if (controller.menu == popupMenu) {
            controller.loggingContext.setFlag(3);
            controller.menu = null;
        }
    }
}
