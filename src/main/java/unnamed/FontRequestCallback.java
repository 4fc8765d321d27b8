/*
 * Both methods do nothing by default, so a subclass overrides only the outcome it cares about.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * Hears the outcome of a downloadable font request (the support library's FontRequestCallback,
 * its methods minified): a(reason) on failure, b(typeface) on success.
 */
public abstract class FontRequestCallback {
  public void a(int reason) {}

  public void b(Typeface typeface) {}
}
