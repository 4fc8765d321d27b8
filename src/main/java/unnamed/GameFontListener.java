package unnamed;

import android.graphics.Typeface;
import android.widget.Button;
import com.google.android.instantapps.supervisor.R;

/**
 * On success the typeface is kept for re-inflation later. On fallback the retry view is hidden and
 * the primary button is shown with no typeface.
 */
final class GameFontListener implements TypefaceListener {
   final GameLoadingFragment fragment;

   public GameFontListener(GameLoadingFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void applyTypeface(Typeface typeface) {
      GameLoadingFragment fragment = this.fragment;
      fragment.defaultTypeface = typeface;
      GameLoadingFragment.showButtonsAfterFontLoad(fragment, typeface);
   }

   @Override
   public final void showFallback() {
      this.fragment.textContainer.findViewById(R.id.lb_retry).setVisibility(8);
      GameLoadingFragment fragment = this.fragment;
      fragment.primaryButton = (Button)fragment.textContainer.findViewById(R.id.primary_button);
      this.fragment.primaryButton.setVisibility(0);
      GameLoadingFragment.showButtonsAfterFontLoad(this.fragment, null);
   }
}
