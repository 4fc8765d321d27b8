/*
 * Fetch callback for one font request. Failure (a, which logs the reason code) and success (b)
 * both go through takeListener. They act only if the timeout or a cancel hasn't already claimed
 * the listener: failure shows the fallback and success applies the typeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

final class TypefaceCallback2 extends FontRequestCallback {
   final DownloadableFontLoader fetcher;
   final AtomicReference callbackRef;
   final TypefaceListener listener;

   public TypefaceCallback2(DownloadableFontLoader fetcher, AtomicReference callbackRef, TypefaceListener listener) {
      super();
      this.fetcher = fetcher;
      this.callbackRef = callbackRef;
      this.listener = listener;
   }

   @Override
   public final void a(int reason) {
      DownloadableFontLoader.LOGGER.log("Failed to fetch typeface. reason = %d", reason);
      if (fetcher.takeListener(callbackRef) != null) {
         listener.showFallback();
      }

   }

   @Override
   public final void b(Typeface typeface) {
      TypefaceListener current = fetcher.takeListener(callbackRef);
      if (current != null) {
         SystemClock.uptimeMillis();
         current.applyTypeface(typeface);
      } else {
         SystemClock.uptimeMillis();
      }

   }
}
