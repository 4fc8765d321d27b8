/*
 * Cleans up when a session's install future ends. On success or failure it removes the session id
 * from the queue's sessions map and frees the package name, so a new request for that package is
 * accepted. Failures are also logged.
 */
package unnamed;

final class SessionTaskCallback implements TaskCallback {
  final InstallQueue queue;
  final Integer sessionId;
  final String packageName;

  public SessionTaskCallback(InstallQueue queue, Integer sessionId, String packageName) {
    this.queue = queue;
    this.sessionId = sessionId;
    this.packageName = packageName;
  }

  @Override
  public final void onFailure(Throwable e) {
    InstallQueue.LOGGER.error(
            e, "Failed to execute task for session %s, package: %s", sessionId,
            packageName);
    queue.sessions.remove(sessionId);
    queue.activePackages.remove(packageName);
  }

  @Override
  public final void onSuccess(Object o) {
    Void result = (Void) o;
    queue.sessions.remove(sessionId);
    queue.activePackages.remove(packageName);
  }
}
