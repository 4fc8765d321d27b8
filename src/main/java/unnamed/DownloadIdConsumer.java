/*
 * Callback that receives download ids one at a time, as forEachDownloadId passes them.
 */
package unnamed;

public interface DownloadIdConsumer {
  void accept(long downloadId);
}
