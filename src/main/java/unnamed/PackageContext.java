/*
 * Holds the Context whose package manager DownloadHandler uses to parse downloaded archives.
 */
package unnamed;

import android.content.Context;

public final class PackageContext {
  public final Context context;

  public PackageContext(Context context) {
    this.context = context;
  }
}
