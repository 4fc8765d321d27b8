package unnamed;

public interface DownloadListener {

  /**
   * Called from finish, and from DownloadTimeoutRunnable when status is 4.
   */
  void onSpeedUpdated();

  /**
   * Called to notify of finished processing state.
   */
  void onFinished();
}
