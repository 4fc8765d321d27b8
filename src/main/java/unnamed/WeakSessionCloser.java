/*
 * Closes a session by cancelling it. It holds the InstallTask only weakly, so the closer does not
 * keep it alive; if the task was already collected, close does nothing.
 */
package unnamed;

import java.lang.ref.WeakReference;

final class WeakSessionCloser implements ClosableResource {
  private final WeakReference sessionRef;

  public WeakSessionCloser(InstallTask installTask) {
    this.sessionRef = new WeakReference(installTask);
  }

  @Override
  public final void close() {
    InstallTask installTask = (InstallTask) this.sessionRef.get();
    if (installTask != null) {
      installTask.cancel();
    }
  }
}
