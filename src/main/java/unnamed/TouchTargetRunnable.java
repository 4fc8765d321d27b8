/*
 * Enlarges a small view's touch area to the minimum touch-target size. TouchTargetHelper posts it
 * to the container, so it runs after the view has its measured size. When the helper's flag is on,
 * it also adds an overlay to the container that marks the enlarged area.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class TouchTargetRunnable implements Runnable {
    
  public final TouchTargetHelper helper;
  public final View target;
  public final ViewGroup container;
  
  public TouchTargetRunnable(TouchTargetHelper helper, View target, ViewGroup container) {
      super();
      this.helper = helper;
      this.target = target;
      this.container = container;
  }
  
  @Override
  public final void run() {
      TouchTargetHelper helper = this.helper;
      View target = this.target;
      ViewGroup container = this.container;
      int minSize = target.getContext().getResources().getDimensionPixelSize(com.google.android.instantapps.common.loading.R.dimen.minimum_touch_target_size);
      // Half the shortfall on each side, rounded down, and never negative. Example: a minimum of
      // 48 and a width of 25 give (48-25)/2 = 11; a width of 60 gives 0.
      int insetX = Math.max((minSize - target.getWidth()) / 2, 0);
      int insetY = Math.max((minSize - target.getHeight()) / 2, 0);
      // A view that already meets the size in both directions is left alone and gets no overlay.
      if (insetX == 0) {
         if (insetY == 0) {
            return;
         }
      }

      if ((Boolean)helper.enabledFlag.get()) {
         // debug overlay marking the expanded touch area
         Rect hitRect = new Rect();
         target.getHitRect(hitRect);
         Rect expandedRect = new Rect(hitRect);
         expandedRect.left -= insetX;
         expandedRect.right += insetX;
         expandedRect.top -= insetY;
         expandedRect.bottom += insetY;
         if (target.getId() != -1) {
            target.getResources().getResourceName(target.getId());
         }

         hitRect.toShortString();
         expandedRect.toShortString();
         View overlay = new View(container.getContext());
         overlay.setBackgroundColor(Color.parseColor("#5500FFFF"));
         // Gives the overlay the enlarged size and places it at the enlarged top-left through its
         // margins.
         ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(expandedRect.width(), expandedRect.height());
         params.setMargins(expandedRect.left, expandedRect.top, 0, 0);
         container.addView(overlay, params);
      }

      // Passes insetX and insetY twice each, so opposite sides grow by the same amount.
      TouchAreaExpander.expand(target, container, insetX, insetY, insetX, insetY);
   }
}
