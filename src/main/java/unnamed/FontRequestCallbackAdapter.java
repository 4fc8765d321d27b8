/*
 * The platform calls these overrides on the handler given to requestFonts, and each passes its
 * argument straight on, the typeface to b and the failure reason to a.
 */
package unnamed;

import android.graphics.Typeface;
import android.provider.FontsContract;

/** Passes the platform's answer to a font request on to its {@link FontRequestCallback}. */
public final class FontRequestCallbackAdapter extends FontsContract.FontRequestCallback {
  private final FontRequestCallback callback;

  public FontRequestCallbackAdapter(FontRequestCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onTypefaceRetrieved(Typeface typeface) {
    callback.b(typeface);
  }

  @Override
  public final void onTypefaceRequestFailed(int reason) {
    callback.a(reason);
  }
}
