/*
 * Holds one constant content URI, and the class cannot be instantiated.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.instantapps.shared.DevManagerProviderConstants;

/**
 * The content provider a developer tool serves atom downloads from (the dev manager's authority).
 */
public final class AtomDownloadUris {
  public static final Uri baseUri =
      Uri.parse("content://" + DevManagerProviderConstants.AUTHORITY);

  private AtomDownloadUris() {}
}
