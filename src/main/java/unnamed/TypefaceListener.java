/*
 * Callbacks for one font request: apply the fetched typeface, or show the fallback.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceListener {
   void applyTypeface(Typeface typeface);

   void showFallback();
}
