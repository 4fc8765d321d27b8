/*
 * Reports a launch outcome back to the supervisor by posting a ContinueLaunchRunnable that carries
 * the success flag.
 */
package unnamed;

final class LaunchStateHandler {
  final StartAtomCallback owner;
  public LaunchStateHandler(StartAtomCallback owner) {
    this.owner = owner;
  }

  public void dispatchLaunchResult(boolean success) {
    owner.supervisor.postRunnable(new ContinueLaunchRunnable(this, success));
  }
}
