/*
 * Fetches downloadable fonts from the Google Play services font provider and delivers each result
 * to its TypefaceListener at most once. Each request wraps its listener in an AtomicReference held
 * in pendingRequests. The fetch callback and a 500 ms timeout both go through takeListener, so
 * whichever arrives first gets the listener and the other gets null. The fetch runs on a dedicated
 * "Fonts" handler thread, while the timeout is posted on the caller's looper. cancelPending clears
 * every outstanding reference, so no later result or fallback reaches those listeners.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import com.google.android.instantapps.common.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public final class DownloadableFontLoader {
   public static final Logger LOGGER = new Logger("DownloadableFont");
   private final Handler handler;
   private final Context context;
   /**
    * Filled on the first request with two lists of decoded certificate bytes and reused
    * afterwards. Guarded by its own lock, separate from this object's lock.
    */
   private final List fontCertificates = new ArrayList<>();
   private final Set pendingRequests = new HashSet<>();

   @Inject
   public DownloadableFontLoader(Context context) {
      super();
      this.context = context;
      HandlerThread thread = new HandlerThread("Fonts");
      thread.start();
      this.handler = new Handler(thread.getLooper());
   }

   /**
    * Nulls every pending reference before clearing the set, so callbacks still in flight find
    * nothing in takeListener.
    */
   final synchronized void cancelPending() {
      for (AtomicReference reference : (Set<AtomicReference>) pendingRequests) {
         reference.set(null);
      }

      pendingRequests.clear();
   }

   public final synchronized void requestFont(String fontName, TypefaceListener callback) {
      AtomicReference callbackRef = new AtomicReference<>(callback);
      pendingRequests.add(callbackRef);
      List certificates;
      // Only the first request decodes both string arrays. Later requests pass the same cached
      // list of two lists to the font request.
      synchronized(fontCertificates) {
         if (!fontCertificates.isEmpty()) {
            certificates = fontCertificates;
         } else {
            Resources resources = context.getResources();
            List certs1 = new ArrayList<>();
            String[] certStrings = resources.getStringArray(2130903042);
            for (String cert : certStrings) {
               certs1.add(Base64.decode(cert, 0));
            }

            fontCertificates.add(certs1);
            List certs2 = new ArrayList<>();
            certStrings = resources.getStringArray(2130903041);
            for (String cert : certStrings) {
               certs2.add(Base64.decode(cert, 0));
            }

            fontCertificates.add(certs2);
            certificates = fontCertificates;
         }
      }

      FontRequestCompat request = new FontRequestCompat("com.google.android.gms.fonts", "com.google.android.gms", fontName, certificates);
      SystemClock.uptimeMillis();
      Context context = this.context;
      TypefaceCallback2 cb = new TypefaceCallback2(this, callbackRef, callback);
      Handler handler = this.handler;
      FontRequestCallbackAdapter fetchCallback = new FontRequestCallbackAdapter(cb);
      HandlerExecutor exec = new HandlerExecutor(handler);
      // The fetch result reaches TypefaceCallback2 through the adapter, running on the "Fonts"
      // handler thread.
      FontsContractCompat.a(context.getApplicationContext(), request, 0, exec, fetchCallback);
      // Falls back to the default font if nothing arrived within 500 ms.
      Looper looper = Looper.myLooper();
      // The caller must be on a thread with a Looper, because the timeout handler is built from
      // Looper.myLooper().
      new Handler(looper).postDelayed(new FontFetchTimeout(this, callbackRef, callback), 500L);
   }

   // Hands out the listener only once per request; later callers get null.
   public final TypefaceListener takeListener(AtomicReference callbackRef) {
      TypefaceListener listener;
      boolean removed;
      synchronized(this) {
         listener = (TypefaceListener)callbackRef.getAndSet(null);
         removed = pendingRequests.remove(callbackRef);
      }

      // A false result means cancelPending or an earlier caller already claimed this request, so
      // null is returned.
      if (removed) {
         return listener;
      }

      return null;
   }
}
