/*
 * Font result handler for LoadingFragment. A loaded typeface makes the retry button visible in
 * that font, while a failure or timeout just makes it visible.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

final class FontLoadListener implements TypefaceListener {
   final LoadingFragment fragment;

   public FontLoadListener(LoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void applyTypeface(Typeface typeface) {
      fragment.retryButton.setVisibility(View.VISIBLE);
      fragment.retryButton.setTypeface(typeface);
   }

   @Override
   public final void showFallback() {
      fragment.retryButton.setVisibility(View.VISIBLE);
   }
}
