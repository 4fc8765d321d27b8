/*
 * Sends the request at once. The null cancellation signal means it cannot be cancelled, and the
 * answer reaches the callback on the executor's handler thread.
 */
package unnamed;

import android.content.Context;
import android.provider.FontsContract;

/**
 * Requests a downloadable font from its provider (FontsContractCompat.requestFont, under its
 * minified name), through the platform's FontsContract.
 */
public final class FontsContractCompat {
  private FontsContractCompat() {}

  public static void a(Context context, FontRequestCompat request, int style,
      HandlerExecutor executor, FontRequestCallbackAdapter callback) {
    FontsContract.requestFonts(context, request.request, executor.handler, null, callback);
  }
}
