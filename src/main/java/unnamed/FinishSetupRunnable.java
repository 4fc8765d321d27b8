/*
 * Runnable posted at the end of AtomDownloadCallback.onComplete that shows a warning for the
 * chosen atom on the current view, and does nothing when no view is attached.
 */
package unnamed;

public final class FinishSetupRunnable implements Runnable {
  public final AtomDownloadCallback callback;

  public final AtomReference atom;
  public FinishSetupRunnable(AtomDownloadCallback callback, AtomReference atom) {
    this.callback = callback;
    this.atom = atom;

  }

  @Override
  public void run() {
    AtomDownloadCallback callback = this.callback;
    AtomReference atom = this.atom;
    PreLaunchView view = callback.supervisor.getCurrentActivity();
    if (view != null) {
      view.showWarning(atom);
    }
  }
}
