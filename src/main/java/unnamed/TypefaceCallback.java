/*
 * Font-request listener: the loaded typeface is applied to both buttons, and on the fallback path
 * the buttons are revealed without it.
 */
package unnamed;

import android.graphics.Typeface;

final class TypefaceCallback implements TypefaceListener {
  final LoadingBodyFragment fragment;

  public TypefaceCallback(LoadingBodyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void applyTypeface(Typeface typeface) {
    fragment.primaryButton.setTypeface(typeface);
    fragment.secondaryButton.setTypeface(typeface);
    fragment.getHost();
  }

  @Override
  public final void showFallback() {
    fragment.getHost();
  }
}
