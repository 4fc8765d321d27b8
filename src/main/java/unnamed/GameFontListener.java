/*
 * Font result handler for GameLoadingFragment. A loaded typeface is stored as the fragment's
 * default and passed to showButtonsAfterFontLoad. On failure or timeout, the retry button is
 * hidden, the primary button is looked up and shown, and showButtonsAfterFontLoad receives null.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import com.google.android.instantapps.supervisor.R;

final class GameFontListener implements TypefaceListener {
   final GameLoadingFragment fragment;

   public GameFontListener(GameLoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void applyTypeface(Typeface typeface) {
      this.fragment.defaultTypeface = typeface;
      GameLoadingFragment.showButtonsAfterFontLoad(this.fragment, typeface);
   }

   @Override
   public final void showFallback() {
      this.fragment.textContainer.findViewById(R.id.lb_retry).setVisibility(View.GONE);
      this.fragment.primaryButton = (Button)this.fragment.textContainer.findViewById(R.id.primary_button);
      this.fragment.primaryButton.setVisibility(View.VISIBLE);
      GameLoadingFragment.showButtonsAfterFontLoad(this.fragment, null);
   }
}
