/*
 * Bundles a download handler with a base logging context for injection. Both fields are public and
 * final, and the static logger is shared under the ArchiveDownloadTask tag.
 */
package unnamed;

import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

public final class ArchiveDownloadContext {
  public static final Logger LOGGER = new Logger("ArchiveDownloadTask");
  public final DownloadHandler handler;
  public final BaseLoggingContext loggingContext;

  @Injectable
  public ArchiveDownloadContext(DownloadHandler handler, BaseLoggingContext loggingContext) {
    this.handler = handler;
    this.loggingContext = loggingContext;
  }
}
