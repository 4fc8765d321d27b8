/*
 * Looks up the HygieneTask from the owner's provider only when run is called, then asks it to
 * schedule.
 */
package unnamed;

// Runnable that schedules hygiene through the owner's HygieneTask.
public final class HygieneRunner implements Runnable {
  public final ActivityInjector owner;

  public HygieneRunner(ActivityInjector owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    ActivityInjector activityInjector = owner;
    HygieneTask hygieneTask = (HygieneTask) activityInjector.hygieneTask.get();
    hygieneTask.schedule();
  }
}
