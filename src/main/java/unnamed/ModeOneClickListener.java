/*
 * On click, sets logging flag 107 and reports action 1 through the fragment's callbacks.
 */
package unnamed;

import android.view.View;

public final class ModeOneClickListener implements View.OnClickListener {
   public final GameLoadingFragment fragment;

   public ModeOneClickListener(GameLoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      ChildLoadingFragment fragment = this.fragment;
      fragment.loggingContext.setFlag(107);
      fragment.callbacks.onAction(1);
   }
}
