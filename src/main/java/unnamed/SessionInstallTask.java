/*
 * Callable submitted by SessionCreateCallback that runs the session's install and returns null
 * when it completes.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SessionInstallTask implements Callable {
  public final InstallTask session;

  public SessionInstallTask(InstallTask session) {
    this.session = session;
  }

  @Override
  public final Object call() {
    session.install();
    return null;
  }
}
