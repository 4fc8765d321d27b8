/*
 * Decides on each call whether a one-off hygiene run is due, then asks the HygieneTask to
 * schedule. Nothing happens at all when DeviceCheck.shouldSkip() is true. Otherwise, with the flag
 * on and the stored deadline reached, it sets flag 1348 and enqueues unique work named
 * supervisorOneOffHygiene.
 */
package unnamed;

import com.google.android.instantapps.common.Clock;
import com.google.android.instantapps.common.Logger;
import com.google.android.instantapps.common.logging.odyssey.BaseLoggingContext;

// Enqueues a one-off hygiene run when the flag is on and the stored deadline has passed,
// then schedules hygiene.
public final class HygieneScheduler {
  private static final Logger logger = new Logger("WorkManagerBasedHygieneScheduler");
  private final HygienePrefs hygieneConfig;
  private final BaseLoggingContext loggingContext;
  private final HygieneTask hygieneTask;

  public final void runScheduledHygiene() {
    if (DeviceCheck.shouldSkip()) {
      return;
    }
    HygienePrefs hygienePrefs = hygieneConfig;
    if (((Boolean) hygienePrefs.flag.get()).booleanValue()) {
      long deadline = hygienePrefs.deadlineMillis.get();
      Clock clock = hygienePrefs.clock;
      // A deadline equal to now counts as due; e.g. a deadline of 5000 at current time 5000
      // enqueues.
      if (deadline <= System.currentTimeMillis()) {
        loggingContext.setFlag(1348);
        // The injected HygieneTask must be a WorkManagerCentralScheduler, or this cast throws
        // ClassCastException.
        WorkManagerCentralScheduler workManagerCentralScheduler = ((WorkManagerCentralScheduler)hygieneTask);
        workManagerCentralScheduler.listenForUpdates(workManagerCentralScheduler.workManager.enqueueUnique("supervisorOneOffHygiene", workManagerCentralScheduler.createOneOffHygieneWork()));
      }
    }
    hygieneTask.schedule();
  }

  @InjectConstructor
  public HygieneScheduler(HygienePrefs hygieneConfig, BaseLoggingContext loggingContext, HygieneTask hygieneTask) {
    this.hygieneConfig = hygieneConfig;
    this.loggingContext = loggingContext;
    this.hygieneTask = hygieneTask;
  }
}
