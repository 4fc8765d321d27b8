/*
 * Runs when the 500 ms font timeout fires. If takeListener still returns a listener, no result has
 * arrived, so the stored listener shows its fallback. Otherwise the fetch callback or a cancel has
 * already handled the request.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FontFetchTimeout implements Runnable {
   public final DownloadableFontLoader fetcher;
   public final AtomicReference callbackRef;
   public final TypefaceListener listener;

   public FontFetchTimeout(DownloadableFontLoader fetcher, AtomicReference callbackRef, TypefaceListener listener) {
      super();
      this.fetcher = fetcher;
      this.callbackRef = callbackRef;
      this.listener = listener;
   }

   @Override
   public final void run() {
      DownloadableFontLoader fetcher = this.fetcher;
      AtomicReference callbackRef = this.callbackRef;
      TypefaceListener listener = this.listener;
      if (fetcher.takeListener(callbackRef) != null) {
         listener.showFallback();
      }

   }
}
