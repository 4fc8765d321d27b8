package unnamed;

/**
 * Informs the current activity that the atom has been loaded
 */
public final class ReadyNotifier implements Runnable {
  public final AtomLoadCallback owner;

  @Override
  public final void run() {
    // The activity may be gone by the time this runs; then nobody is notified.
    PreLaunchView view = owner.controller.getCurrentActivity();
    if (view != null) {
      view.onPrelaunchReady();
    }
  }

  public ReadyNotifier(AtomLoadCallback atomLoadCallback) {
    this.owner = atomLoadCallback;
  }
}
