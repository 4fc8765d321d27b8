/*
 * Parses a fixed content URI once at class load and shares it as a constant.
 */
package unnamed;

import android.net.Uri;

public final class HintApiUris {
  public static final Uri hintApiUri;

  static {
    hintApiUri = Uri.parse("content://com.google.android.finsky.instantapps.HintApiContentProvider");
  }
}
