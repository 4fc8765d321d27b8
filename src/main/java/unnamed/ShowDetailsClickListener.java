/*
 * On click, asks the fragment's presenter to show its menu for the current request id and title,
 * passing the fragment's callbacks along.
 */
package unnamed;

import android.view.View;

public final class ShowDetailsClickListener implements View.OnClickListener {
   public final GameLoadingFragment fragment;

   public ShowDetailsClickListener(GameLoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      GameLoadingFragment fragment = this.fragment;
      fragment.presenter.showMenu(fragment.getRequestId(), fragment.currentTitle, fragment.callbacks);
   }
}
