/*
 * Runnable that hands one InstallStatus snapshot to the session's installListener through onToken,
 * on whichever thread runs it.
 */
package unnamed;

/**
 * Notify listener of session progress update
 */
public final class StatusUpdateTask implements Runnable {
  public final InstallTask session;
  public final InstallStatus status;

  public StatusUpdateTask(
      InstallTask session, InstallStatus status) {
    this.session = session;
    this.status = status;
  }

  @Override
  public final void run() {
    InstallTask session = this.session;
    InstallStatus status = this.status;
    session.installListener.onToken(status);
  }
}
