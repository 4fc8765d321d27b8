/*
 * Callable that sets flag 1308, calls supervisor.launch() and then completes
 * supervisor.initialStatus. It completes it with null at once when the session service holds no
 * process records. Otherwise it asks gmsApi to clear running instant-app state, and
 * ClearStateCallback settles the status.
 */
package unnamed;

import com.google.android.instantapps.supervisor.ProcessRecordManagerImpl;

import java.util.concurrent.Callable;

public final class ClearStateCallable implements Callable<Void> {
  public final LaunchController supervisor;

  public ClearStateCallable(LaunchController supervisor) {
    this.supervisor = supervisor;
  }

  @Override
  public Void call() {
    LaunchController supervisor = this.supervisor;
    supervisor.loggingContext.setFlag(1308);
    supervisor.launch();
    // Clearing is requested only when at least one process record exists.
    if (!((ProcessRecordManagerImpl)supervisor.sessionService.get()).isEmpty()) {
      supervisor.gmsApi.clearRunningInstantAppsState(new ClearStateCallback(supervisor));
    } else {
      supervisor.initialStatus.complete(null);
    }
    return null;
  }
}
