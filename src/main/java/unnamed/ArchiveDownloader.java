/*
 * Fetches a URL over HttpURLConnection and copies the body into a file. It throws IOException both
 * for a status outside the 2xx range and for any failure in the transfer.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads an archive from its URL into a file, replacing what the file held. */
public final class ArchiveDownloader {
  @Inject
  public ArchiveDownloader() {
  }

  /**
   * Each call opens its own connection, and the finally block disconnects it on every path,
   * whether the call succeeds, gets a bad status, or the copy throws.
   */
  public void download(String downloadUrl, File destination) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
    try {
      int status = connection.getResponseCode();
      // Only 200 to 299 is accepted. For example, a 304 or a 404 throws before any byte reaches
      // the file, so the destination keeps what it held.
      if (status < 200 || status >= 300) {
        throw new IOException("Server returned status code " + status + " for " + downloadUrl);
      }
      InputStream in = connection.getInputStream();
      IoUtils2.copyToFile(in, destination);
    } finally {
      connection.disconnect();
    }
  }
}
