/*
 * On click, sets logging flag 106 and reports action 2 through the fragment's callbacks.
 */
package unnamed;

import android.view.View;

public final class ModeTwoClickListener implements View.OnClickListener {
   public final GameLoadingFragment fragment;

   public ModeTwoClickListener(GameLoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ChildLoadingFragment fragment = this.fragment;
      fragment.loggingContext.setFlag(106);
      fragment.callbacks.onAction(2);
   }
}
