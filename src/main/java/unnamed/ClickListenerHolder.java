/*
 * Holds one click listener so AccountSettingsFragment can hand its retry listener to the error
 * LayoutAdapter.
 */
package unnamed;

import android.view.View;

public final class ClickListenerHolder {
   public final View.OnClickListener listener;

   public ClickListenerHolder(View.OnClickListener listener) {
      this.listener = listener;
   }
}
